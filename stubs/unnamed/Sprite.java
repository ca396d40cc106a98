// Stand-in name for libgdx's scene2d Image as RatePopup and UndoShopScene name it (real member names);
// made from a drawable, texture, region, or a button's up drawable.
package unnamed;

public class Sprite extends Image {
    public Sprite(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) { super(drawable); }
    public Sprite(com.badlogic.gdx.graphics.Texture texture) { super(texture); }
    public Sprite(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }
    public Sprite(Button button) { super(button.getStyle().up); }
}
