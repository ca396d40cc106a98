// Stand-in name for libgdx's scene2d Image (letter members as used by the game).
package unnamed;

public class qy extends com.badlogic.gdx.scenes.scene2d.ui.Image implements Actor {
    public qy() { super(); }
    public qy(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) { super(drawable); }
    public qy(com.badlogic.gdx.graphics.Texture texture) { super(new rm.Region(new com.badlogic.gdx.graphics.g2d.TextureRegion(texture))); }
    public qy(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(new rm.Region(region)); }

    @Override public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) { a((mk) batch, parentAlpha); }
    public void a(mk batch, float parentAlpha) { super.draw(batch, parentAlpha); }
    public rm D() { return (rm) getDrawable(); }
}
