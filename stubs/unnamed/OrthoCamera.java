// Stand-in name for libgdx's OrthographicCamera as CheckersScreen creates it (see lr).
package unnamed;

public class OrthoCamera extends ma {
}
