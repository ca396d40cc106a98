// Stand-in name for libgdx's Batch under its own word: the same letter members as mk.
package unnamed;

public interface Batch extends mk {
}
