// Stand-in name for libgdx's HdpiUtils.glViewport.
package unnamed;

import com.badlogic.gdx.graphics.glutils.HdpiUtils;

public class GlViewport extends HdpiUtils {
    public static void set(int x, int y, int width, int height) { glViewport(x, y, width, height); }
}
