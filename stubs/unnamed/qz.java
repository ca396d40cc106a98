// Stand-in name for libgdx's scene2d Label; qz.a is its LabelStyle.
package unnamed;

public class qz extends com.badlogic.gdx.scenes.scene2d.ui.Label implements Actor {
    public qz(CharSequence text, com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style) { super(text, style); }

    // Stand-in name for libgdx's Label.LabelStyle.
    public static class a extends com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle {
        public a(com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) { super(font, fontColor); }
    }
}
