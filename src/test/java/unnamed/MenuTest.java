package unnamed;

import static unnamed.AppHarness.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The loading bar, the menu's music, its buttons and its back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Waits until the menu's slide-in has ended (the last button is in place). */
    static void menuInPlace(AppHarness app) throws Exception {
        Sprite multi = (Sprite) field(app.game.menuScreen, "multiPlayerButton");
        app.waitUntil(() -> multi.getX() == 112.5f);
    }

    @Test
    public void loadsToMenuAndItsButtonsReachTheirCalls() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            CheckersScreen game = app.game;
            // The loading screen again from its start, its bar read every frame until the menu shows.
            List<Float> progress = new ArrayList<>();
            app.onGame(() -> {
                game.setScreen(new LoadingScreen(game));
                new Runnable() {
                    public void run() {
                        try {
                            if (!(game.getScreen() instanceof LoadingScreen)) return;
                            progress.add((Float) field(field(game.getScreen(), "progressBar"), "progress"));
                        } catch (Exception e) { throw new RuntimeException(e); }
                        Gdx.app.postRunnable(this);
                    }
                }.run();
            });
            // Read on the loop: setScreen sets the screen before its show() runs.
            GamePlayTest.until(app, () -> app.onGame(() -> game.getScreen() instanceof MenuScreen));
            assertEquals(0f, progress.get(0), 0f);
            for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) >= progress.get(i - 1));
            assertTrue(progress.get(progress.size() - 1) > 90);
            assertTrue(game.music.isPlaying());

            menuInPlace(app);
            app.tap(666, 1102); // music on -> off (the buttons act after their 0.4 s press tween)
            app.waitUntil(() -> !game.music.isPlaying());
            assertFalse(game.isMusicStatus());
            assertFalse(game.music.isPlaying());
            app.tap(666, 1102); // and on again
            app.waitUntil(() -> game.music.isPlaying());
            assertTrue(game.isMusicStatus());
            assertTrue(game.music.isPlaying());

            app.tap(666, 1168); // share (started on the main looper)
            app.waitUntil(() -> Shadows.shadowOf(app.activity).peekNextStartedActivity() != null);
            Intent chooser = Shadows.shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());

            app.tap(666, 1036); // no ads: asked, not paid
            app.waitUntil(() -> !app.activity.billing.requests().isEmpty());
            assertEquals(List.of("no_ads"), app.activity.billing.requests());
            assertFalse(game.isNoAdsPurchased());

            app.tap(50, 1235); // help
            GamePlayTest.until(app, () -> app.shown(HowToPlayScreen.class));
            assertTrue(app.shown(HowToPlayScreen.class));
            app.back(); // closes the help page
            assertFalse(app.shown(HowToPlayScreen.class));
            assertFalse(app.shown(ExitConfirmScreen.class));

            app.back(); // on the menu: the exit prompt, whose yes ends the app
            assertTrue(app.shown(ExitConfirmScreen.class));
            app.tap(270, 520); // acts after its 0.4 s press, then finishes on the main looper
            app.waitUntil(() -> app.activity.isFinishing());
            assertTrue(app.activity.isFinishing());
        }
    }
}
