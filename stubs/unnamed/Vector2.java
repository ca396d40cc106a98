// Stand-in name for libgdx's Vector2 under its own word (letter members in pr).
package unnamed;

public class Vector2 extends pr {
}
