// Stand-in name for libgdx's scene2d Image under its own word: qy's letter members, plus draw taking
// the game's Batch, reached from qy's draw.
package unnamed;

public class Image extends qy {
    public Image(com.badlogic.gdx.scenes.scene2d.utils.Drawable drawable) { super(drawable); }
    public Image(com.badlogic.gdx.graphics.Texture texture) { super(texture); }
    public Image(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }

    @Override public void a(mk batch, float parentAlpha) { draw((Batch) batch, parentAlpha); }
    public void draw(Batch batch, float parentAlpha) { super.a(batch, parentAlpha); }
}
