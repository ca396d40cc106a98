// Stand-in name for libgdx's MathUtils (a final class, so static delegates).
package unnamed;

import com.badlogic.gdx.math.MathUtils;

public final class pl {
	private pl() {
	}

	public static float a(float start, float end) { return MathUtils.random(start, end); }
	public static boolean a() { return MathUtils.randomBoolean(); }
	public static boolean e(float chance) { return MathUtils.randomBoolean(chance); }
}
