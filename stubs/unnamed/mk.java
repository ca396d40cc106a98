// Stand-in name for libgdx's Batch: the letter members the game calls, as defaults handing on to the served ones.
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

public interface mk extends com.badlogic.gdx.graphics.g2d.Batch {
    default void a() { begin(); }
    default void b() { end(); }
    default void a(Matrix4 projection) { setProjectionMatrix(projection); }
    default void a(int srcFunc, int dstFunc) { setBlendFunction(srcFunc, dstFunc); }
    default com.badlogic.gdx.graphics.Color c() { return getColor(); }
    default void a(float r, float g, float b, float a) { setColor(r, g, b, a); }
    default void a(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) { draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation); }
    default void a(Texture texture, float x, float y, float width, float height) { draw(texture, x, y, width, height); }
}
