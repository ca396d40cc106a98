// Stand-in name for libgdx's BitmapFont; holds the letter members that Font and ml answer to too.
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class BitmapFont extends com.badlogic.gdx.graphics.g2d.BitmapFont {
    public BitmapFont() { super(); }
    public BitmapFont(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { super(data, pageRegions, integer); }

    public float g() { return getLineHeight(); }
    public void a(com.badlogic.gdx.graphics.Color color) { setColor(color); }
    public com.badlogic.gdx.graphics.g2d.GlyphLayout a(com.badlogic.gdx.graphics.g2d.Batch batch, CharSequence text, float x, float y) { return draw(batch, text, x, y); }
    public com.badlogic.gdx.graphics.g2d.GlyphLayout a(com.badlogic.gdx.graphics.g2d.Batch batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) { return draw(batch, text, x, y, targetWidth, halign, wrap); }
    /** The first page region; jr's font loader makes a loaded font's pages mw regions. */
    public mw e() { return (mw) getRegion(); }
}
