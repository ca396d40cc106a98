// Stand-in name for libgdx's Pixmap.
package unnamed;

public class Pixmap extends com.badlogic.gdx.graphics.Pixmap {
    public Pixmap(int width, int height, Format format) { super(width, height, format); }

    public void a(Blending blending) { setBlending(blending); }
    public void a(com.badlogic.gdx.graphics.Color color) { setColor(color); }
    public void a() { fill(); }
    public void d() { dispose(); }
}
