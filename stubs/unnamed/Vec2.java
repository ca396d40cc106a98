// Stand-in name for libgdx's Vector2 as the project's Viewport names it (served member names).
package unnamed;

public class Vec2 extends Vector2 {
}
