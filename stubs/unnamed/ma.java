// Stand-in name for libgdx's OrthographicCamera (see lr).
package unnamed;

public class ma extends ViewCamera {
}
