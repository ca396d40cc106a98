// Stand-in name for libgdx's Vector2.
package unnamed;

public class pr extends com.badlogic.gdx.math.Vector2 {
    public pr a(float x, float y) { set(x, y); return this; }
}
