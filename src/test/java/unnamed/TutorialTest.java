package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first launch's tutorial (skip, next, play) and the help page's back. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void firstLaunchTutorialAndHelpBack() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            CheckersScreen game = app.game;
            assertTrue(app.shown(TutorialScreen.class));
            TutorialScreen tutorial = app.onGame(() -> {
                for (com.badlogic.gdx.scenes.scene2d.Actor a : game.viewport.getActors())
                    if (a instanceof TutorialScreen) return (TutorialScreen) a;
                return null;
            });
            rc howToPage = (rc) AppHarness.field(tutorial, "howToPage");
            qy play = (qy) AppHarness.field(tutorial, "playButton");

            app.tap(603, 172); // next: the second page slides in, play takes next's place
            GamePlayTest.until(app, () -> !(Boolean) AppHarness.field(tutorial, "firstPageShown")); // set after the slide
            assertEquals(0f, howToPage.getX(), 0f);
            assertFalse((Boolean) AppHarness.field(tutorial, "firstPageShown"));
            assertTrue(play.isVisible());
            app.tap(603, 172); // play
            GamePlayTest.until(app, () -> !app.shown(TutorialScreen.class)); // closes after its press
            assertFalse(app.shown(TutorialScreen.class));

            app.onGame(() -> { new TutorialScreen(game).showCentered(game.viewport); });
            app.frames(5);
            app.tap(115, 172); // skip
            GamePlayTest.until(app, () -> !app.shown(TutorialScreen.class));
            assertFalse(app.shown(TutorialScreen.class));
            assertFalse(game.isFirstTimeLaunched());

            MenuTest.menuInPlace(app);
            app.tap(50, 1235); // help, then back closes it
            GamePlayTest.until(app, () -> app.shown(HowToPlayScreen.class));
            assertTrue(app.shown(HowToPlayScreen.class));
            app.back();
            assertFalse(app.shown(HowToPlayScreen.class));
            assertFalse(app.shown(ExitConfirmScreen.class));
        }
    }
}
