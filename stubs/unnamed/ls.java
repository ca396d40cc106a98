// Stand-in name for libgdx's Color: the letter members and the named colours the game uses
// (a clear, b black, c white, e gray, s yellow, z red), each its own instance so changing one
// leaves libgdx's constants alone.
package unnamed;

public class ls extends com.badlogic.gdx.graphics.Color {
    public static final Color a = new Color(CLEAR);
    public static final Color b = new Color(BLACK);
    public static final Color c = new Color(WHITE);
    public static final Color e = new Color(GRAY);
    public static final Color s = new Color(YELLOW);
    public static final Color z = new Color(RED);

    public ls(float r, float g, float b, float a) { super(r, g, b, a); }
    public ls(com.badlogic.gdx.graphics.Color color) { super(color); }

    public static Color a(String hex) { return new Color(valueOf(hex)); }
    public ls a(com.badlogic.gdx.graphics.Color color) { set(color); return this; }
    public ls a(float r, float g, float b, float a) { set(r, g, b, a); return this; }
    public ls b(com.badlogic.gdx.graphics.Color color) { mul(color); return this; }
}
