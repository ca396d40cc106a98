// Stand-in name for libgdx's scene2d Actions under its own word: the same letter statics as qh.
package unnamed;

public class Actions extends qh {
}
