// Stand-in name for libgdx's scene2d Label as RatePopup names it (real member names); TextStyle is its LabelStyle.
package unnamed;

public class TextBlock extends qz {
    public TextBlock(CharSequence text, TextStyle style) { super(text, style); }

    // Stand-in name for libgdx's Label.LabelStyle under RatePopup's word.
    public static class TextStyle extends qz.a {
        public TextStyle(com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) { super(font, fontColor); }
    }
}
