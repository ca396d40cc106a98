// Stand-in name for libgdx's scene2d ActorGestureListener under its own word: served touchDown calls
// a(InputEvent, x, y, pointer, button), whose default is the served one.
package unnamed;

public class ActorGestureListener extends rh {
    @Override public void touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) { a((InputEvent) event, x, y, pointer, button); }
    public void a(InputEvent event, float x, float y, int pointer, int button) { super.touchDown(event, x, y, pointer, button); }
}
