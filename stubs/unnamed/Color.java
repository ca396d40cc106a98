// Stand-in name for libgdx's Color under its own word (members and named colours in ls).
package unnamed;

public class Color extends ls {
    public Color(float r, float g, float b, float a) { super(r, g, b, a); }
    public Color(com.badlogic.gdx.graphics.Color color) { super(color); }
}
