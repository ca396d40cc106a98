// Stand-in name for libgdx's Camera. The game's one camera is orthographic and is read under lr,
// ViewCamera, ma and OrthoCamera, so this holds the members for all four on an OrthographicCamera.
package unnamed;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class lr extends OrthographicCamera {
    /** The same Matrix4 object as combined, which update() rewrites in place. */
    public final Matrix4 f = combined;

    public Vector3 a(Vector3 screenCoords) { return unproject(screenCoords); }
}
