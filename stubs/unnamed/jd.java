// Stand-in name for libgdx's Gdx: static holders whose members read com.badlogic.gdx.Gdx at call time.
package unnamed;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

public class jd {
	public static final AppHub a = AppHub.hub;
	public static final Graphics b = new Graphics();
	public static final Input d = new Input();
	public static final jb e = new jb();
	public static final jk f = new jk();
	public static final Gl g = new Gl(false);

	/** Gdx.graphics. */
	public static class Graphics {
		public boolean a() { return com.badlogic.gdx.Gdx.graphics.isGL30Available(); }
		public float f() { return getDeltaTime(); }
		public float getDeltaTime() { return com.badlogic.gdx.Gdx.graphics.getDeltaTime(); }
	}

	/** Gdx.input. */
	public static class Input {
		public void a(InputProcessor processor) { com.badlogic.gdx.Gdx.input.setInputProcessor(processor); }
		public void setCatchBackKey(boolean catchBack) { com.badlogic.gdx.Gdx.input.setCatchBackKey(catchBack); }
	}

	/** Gdx.gl, or Gdx.gl30 when made with true. */
	public static class Gl {
		private final boolean gl30;
		Gl(boolean gl30) { this.gl30 = gl30; }
		private GL20 gl() { return gl30 ? com.badlogic.gdx.Gdx.gl30 : com.badlogic.gdx.Gdx.gl; }
		public void glClearColor(float r, float g, float b, float a) { gl().glClearColor(r, g, b, a); }
		public void glClear(int mask) { gl().glClear(mask); }
		public void glEnable(int cap) { gl().glEnable(cap); }
		public void glDisable(int cap) { gl().glDisable(cap); }
		public void glBlendFunc(int sfactor, int dfactor) { gl().glBlendFunc(sfactor, dfactor); }
	}
}
