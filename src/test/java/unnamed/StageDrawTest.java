package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 3: screens draw through libgdx's SpriteBatch and scene2d stage; a tap on a settings toggle reaches it. */
@RunWith(RobolectricTestRunner.class)
public class StageDrawTest {

    @Test
    public void screensDrawThroughBatchAndStageAndTapsReachToggles() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            CheckersScreen game = app.game;
            SpriteBatch sceneBatch = (SpriteBatch) game.viewport.getBatch();
            app.back(); // the tutorial
            MenuTest.menuInPlace(app);
            int menuCalls = game.stage.totalRenderCalls;
            app.frames(3);
            assertTrue(game.stage.totalRenderCalls > menuCalls); // the menu's sprites
            int menuFrameCalls = app.onGame(() -> sceneBatch.renderCalls);

            app.tap(360, 660); // single player: the settings panel on the stage (after the button's 0.4 s press)
            GamePlayTest.until(app, () -> app.shown(SettingsScreen.class));
            app.frames(2);
            // The panel's box, its dimmed backdrop and toggles add flushes to each frame of the stage's batch.
            int settingsFrameCalls = app.onGame(() -> sceneBatch.renderCalls);
            assertTrue(settingsFrameCalls > menuFrameCalls);

            // The actor at the sound toggle's place is the toggle; a listener added to it hears the tap.
            Actor toggle = app.onGame(() -> game.viewport.hit(555, 745, true));
            assertEquals(530f, toggle.getX(), 0f);
            assertEquals(720f, toggle.getY(), 0f);
            AtomicInteger clicks = new AtomicInteger();
            app.onGame(() -> toggle.addListener(new ClickListener() { // on the loop, which walks the listeners
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    clicks.incrementAndGet();
                }
            }));
            app.tap(555, 745);
            assertEquals(1, clicks.get());
            assertFalse(game.isSoundStatus());
        }
    }
}
