// Stand-in name for libgdx's Rectangle (also what a sprite's d() bounds come back as).
package unnamed;

import com.badlogic.gdx.math.Rectangle;

public class Rect extends Rectangle {
    public Rect(Rectangle rect) { super(rect); }

    public boolean a(float x, float y) { return contains(x, y); }
}
