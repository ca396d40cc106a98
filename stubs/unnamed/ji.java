// Stand-in name for libgdx's InputProcessor: each served method calls its letter one.
package unnamed;

import com.badlogic.gdx.InputProcessor;

public interface ji extends InputProcessor {
	@Override default boolean keyDown(int keycode) { return a(keycode); }
	default boolean a(int keycode) { return false; }
	@Override default boolean keyUp(int keycode) { return b(keycode); }
	default boolean b(int keycode) { return false; }
	@Override default boolean keyTyped(char character) { return a(character); }
	default boolean a(char character) { return false; }
	@Override default boolean touchDown(int screenX, int screenY, int pointer, int button) { return a(screenX, screenY, pointer, button); }
	default boolean a(int screenX, int screenY, int pointer, int button) { return false; }
	@Override default boolean touchUp(int screenX, int screenY, int pointer, int button) { return b(screenX, screenY, pointer, button); }
	default boolean b(int screenX, int screenY, int pointer, int button) { return false; }
	@Override default boolean touchCancelled(int screenX, int screenY, int pointer, int button) { return false; }
	@Override default boolean touchDragged(int screenX, int screenY, int pointer) { return a(screenX, screenY, pointer); }
	default boolean a(int screenX, int screenY, int pointer) { return false; }
	@Override default boolean mouseMoved(int screenX, int screenY) { return a(screenX, screenY); }
	default boolean a(int screenX, int screenY) { return false; }
	@Override default boolean scrolled(float amountX, float amountY) { return c((int) amountY); }
	default boolean c(int amount) { return false; }
}
