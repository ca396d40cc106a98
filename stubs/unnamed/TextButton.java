// Stand-in name for libgdx's scene2d TextButton (real member names); ButtonStyle is its TextButtonStyle.
// Its label is a qz so every actor a hit can find answers to the letter names.
package unnamed;

public class TextButton extends com.badlogic.gdx.scenes.scene2d.ui.TextButton implements Actor {
    public TextButton(String text, ButtonStyle style) { super(text, style); }

    @Override protected com.badlogic.gdx.scenes.scene2d.ui.Label newLabel(String text, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style) { return new qz(text, style); }

    // Stand-in name for libgdx's TextButton.TextButtonStyle.
    public static class ButtonStyle extends com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle {
        public ButtonStyle(com.badlogic.gdx.scenes.scene2d.utils.Drawable up, com.badlogic.gdx.scenes.scene2d.utils.Drawable down, com.badlogic.gdx.scenes.scene2d.utils.Drawable checked, com.badlogic.gdx.graphics.g2d.BitmapFont font) { super(up, down, checked, font); }
    }
}
