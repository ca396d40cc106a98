// Stand-in name for libgdx's scene2d Actor under its own word: the same letter members as pz.
package unnamed;

public interface Actor extends pz {
}
