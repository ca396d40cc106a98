// Stand-in name for libgdx's Vector3.
package unnamed;

public class ps extends com.badlogic.gdx.math.Vector3 {
    public ps a(float x, float y, float z) { set(x, y, z); return this; }
}
