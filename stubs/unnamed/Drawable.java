// Stand-in name for libgdx's scene2d Drawable under its own word: the same letter members as rm.
package unnamed;

public interface Drawable extends rm {
}
