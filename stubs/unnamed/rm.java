// Stand-in name for libgdx's scene2d Drawable (letter members as used by the game). Region is the
// drawable the skin and images hand out, so every drawable the game reads back is an rm.
package unnamed;

public interface rm extends com.badlogic.gdx.scenes.scene2d.utils.Drawable {
    default void a(mk batch, float x, float y, float width, float height) { draw(batch, x, y, width, height); }

    // libgdx's TextureRegionDrawable answering to rm and Drawable.
    class Region extends com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable implements Drawable {
        public Region(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }
    }
}
