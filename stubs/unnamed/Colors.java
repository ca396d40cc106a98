// Stand-in name for libgdx's Color as RatePopup parses it from hex (Color.valueOf).
package unnamed;

public class Colors extends Color {
    public Colors(com.badlogic.gdx.graphics.Color color) { super(color); }

    public static Colors parse(String hex) { return new Colors(valueOf(hex)); }
}
