// Stand-in name for libgdx's Gdx with its real field names (app, gl, graphics, input), read at call time.
package unnamed;

public final class Env {
	public static final AppHub app = jd.a;
	public static final jd.Gl gl = jd.g;
	public static final jd.Graphics graphics = jd.b;
	public static final jd.Input input = jd.d;

	private Env() {
	}
}
