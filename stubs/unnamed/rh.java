// Stand-in name for libgdx's scene2d ActorGestureListener: served fling and touchUp call a and b, whose
// defaults are the served ones.
package unnamed;

public class rh extends com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener {
    @Override public void fling(com.badlogic.gdx.scenes.scene2d.InputEvent event, float velocityX, float velocityY, int button) { a((qd) event, velocityX, velocityY, button); }
    public void a(qd event, float velocityX, float velocityY, int button) { super.fling(event, velocityX, velocityY, button); }
    @Override public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) { b((qd) event, x, y, pointer, button); }
    public void b(qd event, float x, float y, int pointer, int button) { super.touchUp(event, x, y, pointer, button); }
}
