// Stand-in name for libgdx's Camera as the project's Viewport names it (see lr).
package unnamed;

public class ViewCamera extends lr {
}
