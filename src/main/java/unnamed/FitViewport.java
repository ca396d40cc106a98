package unnamed;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;



/**
 * A {@link Viewport} that uses a {@link ScaleMode} to scale the world size to the screen and centers
 * the result on the screen.
 */
public class FitViewport extends Viewport {

  /**
   * Decides the size of the viewport on screen; centering is done here.
   */
  private Scaling scaling;

  /**
   * Creates a new viewport using the given {@link ViewCamera}.
   */
  public FitViewport(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
    this.scaling = scaling;
    // The world size must be set before update, which scales it to the screen.
    setWorldSize(worldWidth, worldHeight);
    setCamera(camera);
  }

  @Override
  public void update (int screenWidth, int screenHeight, boolean centerCamera) {
    // With the stretch mode the result is the whole screen, so both offsets below come out 0.
    Vector2 scaled = scaling.apply(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
    int viewportWidth = Math.round(scaled.x);
    int viewportHeight = Math.round(scaled.y);
    // Integer division puts any odd leftover pixel on the right or top. For example, a screen 1001
    // wide and a viewport 1000 wide give an offset of 0.
    setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);
    apply(centerCamera);
  }
}
