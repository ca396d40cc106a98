// Stand-in name for libgdx's scene2d Table under its own word (Window, BaseScreen): rc's letter members,
// plus draw and drawBackground taking the game's Batch, reached from rc's draw.
package unnamed;

public class Table extends rc {
    public Table() { super(); }
    public Table(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) { super(skin); }

    @Override public void a(mk batch, float parentAlpha) { draw((Batch) batch, parentAlpha); }
    public void draw(Batch batch, float parentAlpha) { super.a(batch, parentAlpha); }
    @Override protected void drawBackground(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha, float x, float y) { a((Batch) batch, parentAlpha, x, y); }
    protected void a(Batch batch, float parentAlpha, float x, float y) { super.drawBackground(batch, parentAlpha, x, y); }
}
