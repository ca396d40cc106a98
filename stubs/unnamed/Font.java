// Stand-in name for libgdx's BitmapFont under the word CheckersScreen's fields use (members in BitmapFont).
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Font extends BitmapFont {
    public Font() { super(); }
    public Font(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { super(data, pageRegions, integer); }
}
