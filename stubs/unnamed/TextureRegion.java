// Stand-in name for libgdx's TextureRegion under its own word: the same object kind as mw.
package unnamed;

public class TextureRegion extends mw {
    public TextureRegion(com.badlogic.gdx.graphics.Texture texture) { super(texture); }
}
