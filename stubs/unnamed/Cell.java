// Stand-in name for libgdx's scene2d Table Cell: a thin wrapper (Table takes its cells from a private
// pool), with the letter members and the real names the game calls, each handing back this wrapper.
package unnamed;

public class Cell {
    private final com.badlogic.gdx.scenes.scene2d.ui.Cell<?> cell;

    Cell(com.badlogic.gdx.scenes.scene2d.ui.Cell<?> cell) { this.cell = cell; }

    public Cell a(float width) { cell.width(width); return this; }
    public Cell b(float height) { cell.height(height); return this; }
    public Cell c(float space) { cell.space(space); return this; }
    public Cell a() { cell.fill(); return this; }
    public Cell b() { cell.expand(); return this; }
    public Cell width(float width) { cell.width(width); return this; }
    public Cell height(float height) { cell.height(height); return this; }
    public Cell center() { cell.center(); return this; }
    public Cell expand() { cell.expand(); return this; }
    public Cell padTop(float padTop) { cell.padTop(padTop); return this; }
    public Cell padBottom(float padBottom) { cell.padBottom(padBottom); return this; }
    public Cell align(int align) { cell.align(align); return this; }
    public void row() { cell.row(); }
}
