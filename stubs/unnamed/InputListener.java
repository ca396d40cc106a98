// Stand-in name for libgdx's scene2d InputListener: each served callback calls its letter one, whose
// default is the served one (scrolled keeps the old int amount).
package unnamed;

public class InputListener extends com.badlogic.gdx.scenes.scene2d.InputListener {
    @Override public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) { return a((InputEvent) event, x, y, pointer, button); }
    public boolean a(InputEvent event, float x, float y, int pointer, int button) { return super.touchDown(event, x, y, pointer, button); }
    @Override public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) { b((InputEvent) event, x, y, pointer, button); }
    public void b(InputEvent event, float x, float y, int pointer, int button) { super.touchUp(event, x, y, pointer, button); }
    @Override public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) { a((InputEvent) event, x, y, pointer); }
    public void a(InputEvent event, float x, float y, int pointer) { super.touchDragged(event, x, y, pointer); }
    @Override public boolean mouseMoved(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) { return a((InputEvent) event, x, y); }
    public boolean a(InputEvent event, float x, float y) { return super.mouseMoved(event, x, y); }
    @Override public boolean scrolled(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, float amountX, float amountY) { return b((InputEvent) event, x, y, (int) amountY); }
    public boolean b(InputEvent event, float x, float y, int amount) { return super.scrolled(event, x, y, 0, amount); }
    @Override public boolean keyDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, int keycode) { return a((InputEvent) event, keycode); }
    public boolean a(InputEvent event, int keycode) { return super.keyDown(event, keycode); }
    @Override public boolean keyUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, int keycode) { return b((InputEvent) event, keycode); }
    public boolean b(InputEvent event, int keycode) { return super.keyUp(event, keycode); }
    @Override public boolean keyTyped(com.badlogic.gdx.scenes.scene2d.InputEvent event, char character) { return a((InputEvent) event, character); }
    public boolean a(InputEvent event, char character) { return super.keyTyped(event, character); }
}
