// Stand-in name for libgdx's TextureRegion.
package unnamed;

public class mw extends com.badlogic.gdx.graphics.g2d.TextureRegion {
    public mw(com.badlogic.gdx.graphics.Texture texture) { super(texture); }
    public mw(com.badlogic.gdx.graphics.g2d.TextureRegion region) { super(region); }

    /** split, with every cell an mw. */
    public mw[][] a(int tileWidth, int tileHeight) {
        com.badlogic.gdx.graphics.g2d.TextureRegion[][] cells = split(tileWidth, tileHeight);
        mw[][] out = new mw[cells.length][];
        for (int r = 0; r < cells.length; r++) {
            out[r] = new mw[cells[r].length];
            for (int c = 0; c < cells[r].length; c++) out[r][c] = new mw(cells[r][c]);
        }
        return out;
    }
    public int s() { return getRegionWidth(); }
    public int t() { return getRegionHeight(); }
    /** The texture; every texture the game reaches through a region is an md (jr loads them as md). */
    public md p() { return (md) getTexture(); }
}
