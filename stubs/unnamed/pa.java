// Stand-in name for libgdx's ShapeRenderer; pa.a stands for ShapeRenderer.ShapeType.
package unnamed;

import com.badlogic.gdx.math.Matrix4;

public class pa extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
    /** The shape types the game names, as the served ShapeType constants. */
    public interface a {
        ShapeType Filled = ShapeType.Filled;
    }

    public void a(Matrix4 matrix) { setProjectionMatrix(matrix); }
    public void a(ShapeType type) { begin(type); }
    public void a(com.badlogic.gdx.graphics.Color color) { setColor(color); }
    public com.badlogic.gdx.graphics.Color a() { return getColor(); }
    public void b(float x, float y, float width, float height) { rect(x, y, width, height); }
    public void a(float x, float y, float radius) { circle(x, y, radius); }
    public void a(float x, float y, float radius, float start, float degrees) { arc(x, y, radius, start, degrees); }
    public void e() { end(); }
}
