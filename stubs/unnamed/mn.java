// Stand-in name for libgdx's GlyphLayout.
package unnamed;

public class mn extends com.badlogic.gdx.graphics.g2d.GlyphLayout {
    public void a(com.badlogic.gdx.graphics.g2d.BitmapFont font, CharSequence text) { setText(font, text); }
}
