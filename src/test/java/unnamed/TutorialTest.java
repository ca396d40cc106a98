package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first launch's tutorial: swipes, skip, next, play. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void firstLaunchTutorial() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            CheckersScreen game = app.game;
            assertTrue(app.shown(TutorialScreen.class));
            assertTrue(app.activity.ads.isBannerVisible()); // the tutorial asks for the banner, no full-screen ad
            assertFalse(app.activity.ads.isShowing());
            TutorialScreen tutorial = app.onGame(() -> {
                for (com.badlogic.gdx.scenes.scene2d.Actor a : game.stage.getActors())
                    if (a instanceof TutorialScreen) return (TutorialScreen) a;
                return null;
            });
            Table howToPage = (Table) AppHarness.field(tutorial, "howToPage");
            Image play = (Image) AppHarness.field(tutorial, "playButton");

            app.swipe(360, 500, 360, 900); // an upward swipe turns no page
            app.frames(30);
            assertTrue((Boolean) AppHarness.field(tutorial, "firstPageShown"));
            app.swipe(560, 640, 160, 640); // a swipe left turns to the second page, one right back
            GamePlayTest.until(app, () -> !(Boolean) AppHarness.field(tutorial, "firstPageShown"));
            assertEquals(0f, howToPage.getX(), 0f);
            app.swipe(160, 640, 560, 640);
            GamePlayTest.until(app, () -> (Boolean) AppHarness.field(tutorial, "firstPageShown"));
            assertEquals(720f, howToPage.getX(), 0f);

            app.taps(603, 172, 603, 172); // next, tapped twice: the second page slides in once, play takes next's place
            GamePlayTest.until(app, () -> !(Boolean) AppHarness.field(tutorial, "firstPageShown")); // set after the slide
            assertEquals(0f, howToPage.getX(), 0f);
            assertFalse((Boolean) AppHarness.field(tutorial, "firstPageShown"));
            assertTrue(play.isVisible());
            app.tap(603, 172); // play
            GamePlayTest.until(app, () -> !app.shown(TutorialScreen.class)); // closes after its press
            assertFalse(app.shown(TutorialScreen.class));

            app.onGame(() -> { new TutorialScreen(game).showCentered(game.stage); });
            app.frames(5);
            app.tap(115, 172); // skip
            GamePlayTest.until(app, () -> !app.shown(TutorialScreen.class));
            assertFalse(app.shown(TutorialScreen.class));
            assertFalse(game.isFirstTimeLaunched());
        }
    }
}
