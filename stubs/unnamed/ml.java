// Stand-in name for libgdx's BitmapFont as the asset manager loads it; also a Font and a BitmapFont.
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class ml extends Font {
    public ml() { super(); }
    /** For the font loader, so every loaded font is an ml. */
    public ml(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { super(data, pageRegions, integer); }
}
