// Stand-in name for libgdx's scene2d InputEvent under its own word: the object gdx's pool hands out.
package unnamed;

public class InputEvent extends qd {
}
