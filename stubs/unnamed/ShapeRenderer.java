// Stand-in name for libgdx's ShapeRenderer under its own word (letter members in pa).
package unnamed;

public class ShapeRenderer extends pa {
}
