// Replacement joining the project's own Viewport (FitViewport) to libgdx's scene2d Stage, which takes a
// served Viewport: it hands update and apply on to the project's viewport and copies the bounds it
// works out, so the Stage's unproject and scissors see the same screen bounds.
package unnamed;

public class ServedViewport extends com.badlogic.gdx.utils.viewport.Viewport {
    private final Viewport own;

    public ServedViewport(Viewport own) {
        this.own = own;
        setCamera(own.getCamera());
        setWorldSize(own.getWorldWidth(), own.getWorldHeight());
    }

    @Override public void apply(boolean centerCamera) { own.apply(centerCamera); }

    @Override public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        own.update(screenWidth, screenHeight, centerCamera);
        setWorldSize(own.getWorldWidth(), own.getWorldHeight());
        setScreenBounds(own.getScreenX(), own.getScreenY(), own.getScreenWidth(), own.getScreenHeight());
    }
}
