package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings panel's choices are stored by CheckersScreen and survive a relaunch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void togglesAndChoicesAreStoredAndSurviveRelaunch() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            app.back(); // the first launch's tutorial
            MenuTest.menuInPlace(app);
            app.tap(360, 660); // single player (the panel shows after the button's 0.4 s press)
            GamePlayTest.until(app, () -> app.shown(SettingsScreen.class));
            assertTrue(app.shown(SettingsScreen.class));

            app.tap(197, 765); // white side
            app.tap(310, 535); // hard
            app.tap(555, 745); // sound off
            app.tap(555, 681); // music off
            app.tap(553, 617); // undo off
            CheckersScreen game = app.game;
            assertFalse(game.isPlayAsBlack());
            assertEquals("hard", game.getDifficulty());
            assertFalse(game.isSoundStatus());
            assertFalse(game.isMusicStatus());
            assertFalse(game.music.isPlaying());
            assertFalse(game.isUndoStatus());
        }
        try (AppHarness app = AppHarness.launch()) {
            CheckersScreen game = app.game;
            assertFalse(app.shown(TutorialScreen.class));
            assertFalse(game.isPlayAsBlack());
            assertEquals("hard", game.getDifficulty());
            assertFalse(game.isSoundStatus());
            assertFalse(game.isMusicStatus());
            assertFalse(game.music.isPlaying());
            assertFalse(game.isUndoStatus());
        }
    }
}
