// Stand-in name for libgdx's scene2d Actor (letter members as used by the game). Every actor adapter
// extends a served actor class and implements this, so the defaults hand on to the served Actor.
package unnamed;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public interface pz {
    private com.badlogic.gdx.scenes.scene2d.Actor self() { return (com.badlogic.gdx.scenes.scene2d.Actor) this; }

    boolean addListener(EventListener listener);
    boolean removeListener(EventListener listener);
    float getHeight();

    default Actor f() { return (Actor) self().getParent(); }
    default Stage e() { return (Stage) self().getStage(); }
    default boolean a(Actor actor) { return self().isDescendantOf((com.badlogic.gdx.scenes.scene2d.Actor) actor); }
    default Object i() { return self().getUserObject(); }
    default String y() { return self().getName(); }
    default com.badlogic.gdx.graphics.Color x() { return self().getColor(); }
    default void a(String name) { self().setName(name); }
    default void a(Object userObject) { self().setUserObject(userObject); }
    default void a(boolean visible) { self().setVisible(visible); }
    default void a(float x, float y) { self().setPosition(x, y); }
    default void b(float x) { self().setX(x); }
    default void c(float y) { self().setY(y); }
    default void a(float x, float y, float width, float height) { self().setBounds(x, y, width, height); }
    default void c(float width, float height) { self().setSize(width, height); }
    default void d(float width) { self().setWidth(width); }
    default void e(float height) { self().setHeight(height); }
    default float j() { return self().getX(); }
    default float k() { return self().getY(); }
    default float l() { return self().getWidth(); }
    default float m() { return self().getHeight(); }
    default float n() { return self().getTop(); }
    default float o() { return self().getRight(); }
    default float u() { return self().getScaleX(); }
    default float v() { return self().getScaleY(); }
    default float w() { return self().getRotation(); }
    default void d(float originX, float originY) { self().setOrigin(originX, originY); }
    default void c(int alignment) { self().setOrigin(alignment); }
    default void e(float scaleX, float scaleY) { self().setScale(scaleX, scaleY); }
    default void a(Action action) { self().addAction(action); }
    default void b() { self().clearActions(); }
    default boolean a() { return self().remove(); }
    default boolean a(EventListener listener) { return self().addListener(listener); }
    default boolean b(EventListener listener) { return self().removeListener(listener); }
    default boolean c(EventListener listener) { return self().addCaptureListener(listener); }
    default boolean d(EventListener listener) { return self().removeCaptureListener(listener); }
    default void a(com.badlogic.gdx.scenes.scene2d.Touchable touchable) { self().setTouchable(touchable); }
    default com.badlogic.gdx.scenes.scene2d.Touchable g() { return self().getTouchable(); }
    default void z() { self().toFront(); }
    default Vector2 a(Vector2 stageCoords) { return self().stageToLocalCoordinates(stageCoords); }
}
