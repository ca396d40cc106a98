// Stand-in name for libgdx's GlyphLayout under its own word; the layouts a BitmapFontCache makes are these.
package unnamed;

public class GlyphLayout extends mn {
}
