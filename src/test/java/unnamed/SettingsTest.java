package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5: the settings panel's choices are stored by CheckersScreen and survive a relaunch. */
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

    /** A missing setting reads as its default; the getters write it, except sound's and music's. */
    @Test
    public void storedDefaults() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            CheckersScreen game = app.game;
            app.onGame(() -> {
                Preferences prefs = Gdx.app.getPreferences("my_checkers_preferences");
                String[] written = {"playasblack", "difficulty", "showlegalmove", "undostatus",
                        "checkers_purchased_undo_count"};
                for (String key : written) assertFalse(key, prefs.contains(key));
                assertTrue(game.isPlayAsBlack());
                assertEquals("easy", game.getDifficulty());
                assertTrue(game.isShowLegalMove());
                assertTrue(game.isUndoStatus());
                assertEquals(0, game.getUndoCount());
                for (String key : written) assertTrue(key, prefs.contains(key));

                assertTrue(game.isSoundStatus());
                assertTrue(game.isMusicStatus());
                assertFalse(prefs.contains("soundStatus"));
                assertFalse(prefs.contains("musicStatus"));
                // Both were read (and written) as the menu and its first-launch tutorial showed.
                assertFalse(game.isNoAdsPurchased());
                assertFalse(game.isFirstTimeLaunched());
            });
        }
    }
}
