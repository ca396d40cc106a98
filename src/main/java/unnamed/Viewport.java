package unnamed;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Manages a {@link ViewCamera} to maintain a virtual world size independent of screen size.
 */
public abstract class Viewport {

  /**
   * Must be set with setCamera before apply or project is called.
   */
  private Camera camera;
  private float worldWidth, worldHeight;
  /**
   * All four stay 0 until setScreenBounds runs, so applying earlier gives a zero-size GL viewport.
   */
  private int screenX, screenY, screenWidth, screenHeight;
  /**
   * Reused by project to avoid allocating; calls on one instance must not overlap.
   */
  private final Vector3 tmpVector = new Vector3();

  /**
   * Sets the GL viewport to the screen bounds and updates the camera with the world size.
   * @param centerCamera If true, the camera is moved to the center of the world.
   */
  public void apply(final boolean centerCamera) {
    // The GL viewport and the unproject bounds use the same four values, so input mapping matches
    // what is drawn.
    HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
    camera.viewportWidth = worldWidth;
    camera.viewportHeight = worldHeight;
    if (centerCamera) {
      // A 720 by 1280 world puts the camera at (360, 640).
      camera.position.set(worldWidth / 2, worldHeight / 2, 0);
    }
    // Must follow the size and position changes, or the matrices keep the old projection.
    camera.update();
  }

  /**
   * Applies the viewport. Subclasses that override this method compute the screen bounds from the screen size
   * before calling {@link #apply(boolean)}.
   */
  public void update(final int screenWidth, final int screenHeight, final boolean centerCamera) {
    apply(centerCamera);
  }

  /**
   * Transforms the specified position from screen coordinates to world coordinates.
   * @return The vector that was passed in, transformed to world coordinates.
   * @see ViewCamera#unproject(Vec3, int, int, int, int)
   */
  public Vector2 project(final Vector2 worldCoords) {
    // z is set to 1 before unprojecting.
    tmpVector.set(worldCoords.x, worldCoords.y, 1);
    camera.unproject(tmpVector, screenX, screenY, screenWidth, screenHeight);
    // The argument is overwritten and returned; no new vector is made.
    worldCoords.set(tmpVector.x, tmpVector.y);
    return worldCoords;
  }

  /**
   * @see Scissors#calculateScissors(ViewCamera, int, int, int, int, Matrix4, Rect, Rect)
   */
  public void calculateScissors(final Matrix4 batchTransform, final Rectangle area, final Rectangle scissor) {
    ScissorStack.calculateScissors(camera, screenX, screenY, screenWidth, screenHeight, batchTransform, area, scissor);
  }

  // -- glViewport and camera --

  /**
   * @return The camera that controls the projection.
   */
  public Camera getCamera() {
    return camera;
  }

  /**
   * @param camera the camera whose projection this viewport controls.
   */
  public void setCamera(final Camera camera) {
    this.camera = camera;
  }

  // -- World size and screen bounds --

  /**
   * Returns the width of the current world coordinate system.
   * @see ViewCamera#viewportWidth
   */
  public float getWorldWidth() {
    return worldWidth;
  }

  /**
   * Returns the height of the current world coordinate system.
   * @see ViewCamera#viewportHeight
   */
  public float getWorldHeight() {
    return worldHeight;
  }

  /**
   * Sets the size of the current world coordinate system.
   */
  public void setWorldSize(final float worldWidth, final float worldHeight) {
    this.worldWidth = worldWidth;
    this.worldHeight = worldHeight;
  }

  /**
   * Returns the left pixel coordinate of the viewport.
   */
  public int getScreenX() {
    return screenX;
  }

  /**
   * Returns the bottom pixel coordinate of the viewport.
   */
  public int getScreenY() {
    return screenY;
  }

  /**
   * Returns the width of the viewport in pixels.
   */
  public int getScreenWidth() {
    return screenWidth;
  }

  /**
   * Returns the height of the viewport in pixels.
   */
  public int getScreenHeight() {
    return screenHeight;
  }

  /**
   * Sets the bounds of the viewport in pixels.
   */
  public void setScreenBounds(final int screenX, final int screenY, final int screenWidth, final int screenHeight) {
    this.screenX = screenX;
    this.screenY = screenY;
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
  }
}
