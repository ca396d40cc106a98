// Stand-in name for libgdx's Screen: each served method calls its letter one.
package unnamed;

import com.badlogic.gdx.Screen;

public interface jm extends Screen {
	@Override default void show() { a(); }
	default void a() { }
	@Override default void render(float delta) { a(delta); }
	default void a(float delta) { }
	@Override default void resize(int width, int height) { b(width, height); }
	default void b(int width, int height) { }
	@Override default void pause() { b(); }
	default void b() { }
	@Override default void resume() { c(); }
	default void c() { }
	@Override default void hide() { d(); }
	default void d() { }
	@Override default void dispose() { }
}
