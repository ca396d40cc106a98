// Stand-in name for libgdx's Vector3 as the project's Viewport names it (served member names).
package unnamed;

public class Vec3 extends ps {
}
