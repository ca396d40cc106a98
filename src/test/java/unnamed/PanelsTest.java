package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The exit confirmation, game-over and congratulation panels. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    /** The image of the open panel drawn with the skin's region of that name. */
    static Image image(AppHarness app, Class<?> panel, String region) throws Exception {
        Object drawable = app.onGame(() -> app.game.skin.getDrawable(region));
        return (Image) app.find(a -> a instanceof Image && ((Image) a).getDrawable() == drawable && panel.isInstance(a.getParent()));
    }

    /** Stage coordinates of the actor's middle. */
    static float[] middle(Actor a) {
        return new float[] {a.getX() + a.getWidth() / 2, a.getY() + a.getHeight() / 2};
    }

    static boolean open(AppHarness app, Class<?> panel) throws Exception {
        return app.find(panel::isInstance) != null;
    }

    /** Whether an interstitial is on the ad stand-in; the viewer closes it. */
    static boolean interstitial(AppHarness app) throws Exception {
        boolean shown = app.activity.ads.isShowing();
        app.activity.ads.close(false);
        return shown;
    }

    @Test
    public void exitGameOverAndCongratsPanelsLayOutReactAndClose() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            app.back(); // the first launch's tutorial, closed into an interstitial
            assertTrue(interstitial(app));

            // Exit: the box in the middle; taps on the bar's band or inside the box keep it, one outside closes it.
            app.back();
            Image box = image(app, ExitConfirmScreen.class, "box");
            assertEquals(360, middle(box)[0], 0.5f);
            assertEquals(640, middle(box)[1], 0.5f);
            Image wrong = image(app, ExitConfirmScreen.class, "wrong");
            assertEquals(400, wrong.getX(), 0);
            app.tap(600, 310);
            app.tap(360, 640);
            assertTrue(open(app, ExitConfirmScreen.class));
            app.tap(360, 1250);
            assertFalse(open(app, ExitConfirmScreen.class));
            assertFalse(interstitial(app));

            // Its "wrong" closes it after its press, then the interstitial; so does back.
            app.back();
            wrong = image(app, ExitConfirmScreen.class, "wrong");
            app.tap(middle(wrong)[0], middle(wrong)[1]);
            GamePlayTest.until(app, () -> !open(app, ExitConfirmScreen.class)); // acts after its 0.4 s press
            assertFalse(open(app, ExitConfirmScreen.class));
            assertTrue(interstitial(app));
            app.back();
            app.back();
            assertFalse(open(app, ExitConfirmScreen.class));
            assertTrue(interstitial(app));
            assertFalse(app.activity.isFinishing());

            // After a paid no-ads purchase the prompt's "no" shows no interstitial, a tutorial no banner.
            app.activity.billing.grant("no_ads");
            app.tap(666, 1036);
            GamePlayTest.until(app, () -> app.game.isNoAdsPurchased());
            app.back();
            wrong = image(app, ExitConfirmScreen.class, "wrong");
            app.tap(middle(wrong)[0], middle(wrong)[1]);
            GamePlayTest.until(app, () -> !open(app, ExitConfirmScreen.class));
            assertFalse(interstitial(app));
            app.onGame(() -> new TutorialScreen(app.game));
            assertFalse(app.activity.ads.isBannerVisible());

            // Congratulations: centred, Done below; back closes it.
            app.onGame(() -> new CongratsScreen(app.game).showCentered(app.game.stage));
            Image congrats = image(app, CongratsScreen.class, "congrats");
            assertEquals(640, middle(congrats)[1], 0.5f);
            assertEquals(485, image(app, CongratsScreen.class, "done-button").getY(), 0);
            app.back();
            assertFalse(open(app, CongratsScreen.class));

            // Game over in a game against the cpu, the cpu winning: its flag, its name and the second splash;
            // back leaves it open.
            GamePlayTest.startFromMenu(app, true);
            app.onGame(() -> app.game.gameScreen.showGameOver(false, "cpu"));
            GamePlayTest.until(app, () -> open(app, GameOverScreen.class)); // shown 0.3 s later
            assertTrue(ShadowLog.getLogsForTag("AndroidLauncher").stream()
                    .anyMatch(l -> l.msg.equals("flag cpu_wins_game_on_medium_level_against_cpu = true")));
            Image board = image(app, GameOverScreen.class, "pause-board");
            assertEquals(550, board.getWidth(), 0);
            assertEquals(640, middle(board)[1], 0.5f);
            assertNotNull(image(app, GameOverScreen.class, "cpu (3)"));
            assertNotNull(image(app, GameOverScreen.class, "splash-token-2"));
            assertNull(image(app, GameOverScreen.class, "you1"));
            app.back();
            assertTrue(open(app, GameOverScreen.class));

            // The loading bar, panels and their titles leave the named colours as they are.
            assertEquals(List.of("00000000", "000000ff", "ff0000ff"), List.of(Color.CLEAR.toString(), Color.BLACK.toString(), Color.RED.toString()));
        }
    }
}
