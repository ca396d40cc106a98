package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;
import java.lang.reflect.Proxy;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import org.junit.Test;

/** The project's FitViewport (stretch scaling): screen bounds, GL viewport, camera and unprojection. */
public class ViewportTest {

    private static Vector2 unproject(Viewport viewport, float x, float y) {
        Vector2 v = new Vector2();
        v.set(x, y);
        return viewport.project(v);
    }

    @Test
    public void stretchesTheWorldOverAScreenOfOtherShapeAndUnprojectsTouches() {
        GdxNativesLoader.load(); // the camera's matrices
        int[] glViewport = new int[4];
        int[] screen = {1000, 1000}; // the camera unprojects from the top of the screen
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return screen[0]; }
            @Override public int getHeight() { return screen[1]; }
            @Override public int getBackBufferWidth() { return screen[0]; }
            @Override public int getBackBufferHeight() { return screen[1]; }
        };
        Gdx.gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (gl, call, args) -> {
            if (call.getName().equals("glViewport")) {
                for (int i = 0; i < 4; i++) glViewport[i] = (Integer) args[i];
            }
            return null;
        });
        OrthographicCamera camera = new OrthographicCamera();
        FitViewport viewport = new FitViewport(Scaling.stretch, 720f, 1280f, camera);

        // A square screen would letterbox a 720x1280 world under a fit; stretch fills it all.
        viewport.update(1000, 1000, true);
        assertArrayEquals(new int[] {0, 0, 1000, 1000}, new int[] {viewport.getScreenX(), viewport.getScreenY(),
                viewport.getScreenWidth(), viewport.getScreenHeight()});
        assertArrayEquals(new int[] {0, 0, 1000, 1000}, glViewport);
        assertEquals(720f, camera.viewportWidth, 0f);
        assertEquals(1280f, camera.viewportHeight, 0f);
        assertEquals(360f, camera.position.x, 0f);
        assertEquals(640f, camera.position.y, 0f);

        // Screen y runs down from the top; world y up from the bottom.
        Vector2 centre = unproject(viewport, 500, 500);
        assertEquals(360f, centre.x, 0.01f);
        assertEquals(640f, centre.y, 0.01f);
        Vector2 topLeft = unproject(viewport, 0, 0);
        assertEquals(0f, topLeft.x, 0.01f);
        assertEquals(1280f, topLeft.y, 0.01f);
        Vector2 point = unproject(viewport, 250, 750);
        assertEquals(180f, point.x, 0.01f);
        assertEquals(320f, point.y, 0.01f);

        // Without centring, a moved camera stays where it is and the world shifts under the touch.
        camera.position.set(0, 0, 0);
        screen[0] = 360;
        screen[1] = 640;
        viewport.update(360, 640, false);
        assertArrayEquals(new int[] {0, 0, 360, 640}, glViewport);
        assertEquals(0f, camera.position.x, 0f);
        Vector2 moved = unproject(viewport, 180, 320);
        assertEquals(0f, moved.x, 0.01f);
        assertEquals(0f, moved.y, 0.01f);
    }
}
