/*
 * Drives the rating popup through its stored gate, a preferences file named after a package that
 * holds a first-seen time, a launch count and a show flag. The store helper writes those values on
 * the game thread before a launch or a simulated start, and the launches and asking helpers read
 * them back, so each step can check how the popup changed them. The first test follows the app's
 * own package across two launches and several simulated starts: the star picker, Later, Confirm at
 * and below the threshold, and No. The second builds a popup for a separate package, checks each
 * gate condition case by case, then swaps the platform type through a proxy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rating popup asked once per start (CheckersScreen.onMenuShown) and its gate. */
@RunWith(RobolectricTestRunner.class)
public class RatePopupTest {
    static final String PKG = "com.veldenex.crossover";
    /**
     * One day in milliseconds, 86,400,000, used for the stored first-seen times.
     */
    static final long DAY = TimeUnit.DAYS.toMillis(1);

    /** Sets the gate's stored first-seen time (days ago), launch count and show flag, as RatePopup stores them. */
    static void store(AppHarness app, String pkg, long daysAgo, long launches, Boolean show) throws Exception {
        app.onGame(() -> {
            Preferences prefs = Gdx.app.getPreferences(pkg + "_dialog.prefs");
            // daysAgo is taken in milliseconds, so 4 * DAY stores a first-seen time four days
            // before now, and each key is prefixed with the package.
            prefs.putLong(pkg + "_dialog.days", System.currentTimeMillis() - daysAgo).putLong(pkg + "_dialog.launches", launches);
            // A null show leaves the stored flag as it is, so a popup that stopped asking stays
            // stopped.
            if (show != null) prefs.putBoolean(pkg + "_dialog.show", show);
            // Flushed so that the next launch, start or gate check reads the new values.
            prefs.flush();
        });
    }

    static long launches(AppHarness app) throws Exception {
        // The default of -1 tells a count that was never stored apart from any real count.
        return app.onGame(() -> Gdx.app.getPreferences(PKG + "_dialog.prefs").getLong(PKG + "_dialog.launches", -1));
    }

    static boolean asking(AppHarness app) throws Exception {
        // The default is true: with no flag stored, the popup still asks.
        return app.onGame(() -> Gdx.app.getPreferences(PKG + "_dialog.prefs").getBoolean(PKG + "_dialog.show", true));
    }

    static Actor popup(AppHarness app) throws Exception {
        return app.find(a -> a instanceof RatePopup);
    }

    static void press(AppHarness app, String text) throws Exception {
        // Matches the whole label; assertNotNull reports the missing label by name before any tap.
        Actor button = app.find(a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(text));
        assertNotNull(text, button);
        app.tap(button, button.getWidth() / 2, button.getHeight() / 2);
    }

    /** The next start's popup set-up and ask (as LoadingScreen calls them), after the stored launch count is set. */
    static void nextStart(AppHarness app, long launches, Boolean show) throws Exception {
        store(app, PKG, 4 * DAY, launches, show);
        // Same order as at a real start: the set-up first, then the ask; the three frames let the
        // popup be added and laid out.
        app.onGame(() -> { app.game.onAssetsLoaded(); app.game.onMenuShown(); });
        app.frames(3);
    }

    @Test
    public void asksOnceItsDaysAndLaunchesPassAndSendsTheRating() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            assertNull(popup(app)); // the first start only records the day and counts itself
            assertEquals(1, launches(app));
            // Written inside the first launch, so the second launch finds 5 stored launches and a
            // first-seen time four days back.
            store(app, PKG, 4 * DAY, 5, true);
        }
        try (AppHarness app = AppHarness.launch()) {
            // That launch counts itself, 5 becoming 6, and, its days and launches having passed,
            // shows the popup.
            assertNotNull(popup(app));
            assertEquals(6, launches(app));
            StarRating stars = (StarRating) app.find(a -> a instanceof StarRating);
            // Taps at x 30, 420 and 200 give 1, 5 and 3 stars, so each tap sets the count rather
            // than adding to it.
            app.tap(stars, 30, 50);
            assertEquals(1, stars.getStarCount());
            app.tap(stars, 420, 50);
            assertEquals(5, stars.getStarCount());
            app.tap(stars, 200, 50);
            assertEquals(3, stars.getStarCount());
            app.back(); // back closes it (and nothing else) as Later does: it will ask again
            assertNull(popup(app));
            assertNull(app.find(a -> a instanceof ExitConfirmScreen));
            assertTrue(asking(app));
            // The stored count is 7 and the flag is left as it is, so the popup shows again and
            // Later can be pressed.
            nextStart(app, 7, null);
            press(app, "Ask me later");
            assertNull(popup(app));
            assertNull(shadowOf(app.activity).getNextStartedActivity());
            assertTrue(asking(app));

            // Asked again in the same start, Confirm at the threshold (3 stars) opens the store page once and
            // stops the asking.
            store(app, PKG, 4 * DAY, 9, true);
            // Only the ask is called; the set-up done earlier in this start is reused.
            app.onGame(() -> app.game.onMenuShown());
            app.frames(3);
            stars = (StarRating) app.find(a -> a instanceof StarRating);
            app.tap(stars, 200, 50);
            press(app, "Confirm");
            assertNull(popup(app));
            Intent store = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + PKG, store.getDataString());
            // A second poll returning null shows the store page was started only once.
            assertNull(shadowOf(app.activity).getNextStartedActivity());
            assertFalse(asking(app));
            nextStart(app, 11, null); // 11 launches pass, but it no longer asks
            assertNull(popup(app));
            // Launches are still counted after the asking stopped: 11 becomes 12.
            assertEquals(12, launches(app));

            // Below the threshold: the feedback dialog, whose Yes sends an email.
            nextStart(app, 13, true);
            stars = (StarRating) app.find(a -> a instanceof StarRating);
            // Two stars, one below the threshold of 3, so Confirm leads to the feedback dialog and
            // not the store.
            app.tap(stars, 100, 50);
            assertEquals(2, stars.getStarCount());
            press(app, "Confirm");
            press(app, "Yes");
            assertNull(popup(app));
            Intent mail = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:feedback@mail.example", mail.getDataString());
            assertEquals("Feedback CrossOver", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertFalse(asking(app));

            // No closes it, sends nothing and stops the asking.
            nextStart(app, 15, true);
            press(app, "No, sorry");
            assertNull(popup(app));
            assertNull(shadowOf(app.activity).getNextStartedActivity());
            assertFalse(asking(app));
        }
    }

    @Test
    public void gateNeedsItsDaysLaunchesAndPlatform() throws Exception {
        try (AppHarness app = AppHarness.launch()) {
            String pkg = "gate.test";
            RatePopup.RatePopupBuilder builder = app.onGame(
                    () -> new RatePopup.RatePopupBuilder("Gate", pkg, app.game.font40, app.game.font30).fillDefaults());
            long[][] cases = { // days ago (ms), stored launches, shown?
                    {3 * DAY - 60000, 5, 0}, {3 * DAY + 60000, 4, 0}, {3 * DAY + 60000, 6, 0},
                    {3 * DAY + 60000, 5, 1}};
            // Only three days plus a minute together with 5 stored launches shows the popup; a
            // minute short of three days, or 4 or 6 launches, does not. Each check counts one
            // launch whether or not it shows.
            for (long[] c : cases) {
                store(app, pkg, c[0], c[1], true);
                assertEquals(c[1] + " launches", c[2] == 1, app.onGame(() -> builder.showIfReady(app.game.stage, false)));
                assertEquals(c[2] == 1, popup(app) != null);
                // Any shown popup is dismissed so that the next case starts with none on the
                // stage.
                app.onGame(() -> app.game.stage.getActors().forEach(a -> { if (a instanceof RatePopup) ((RatePopup) a).dismiss(); }));
                assertEquals(c[1] + 1, (long) app.onGame(() -> Gdx.app.getPreferences(pkg + "_dialog.prefs").getLong(pkg + "_dialog.launches", 0)));
            }
            // Only Android and Desktop ask; another platform neither shows nor counts a launch.
            store(app, pkg, 4 * DAY, 5, true);
            // The proxy answers getType with iOS and passes every other call to the real
            // application; finally puts the real one back before other game-thread code runs.
            boolean shown = app.onGame(() -> {
                Application real = Gdx.app;
                Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
                        (proxy, m, args) -> m.getName().equals("getType") ? Application.ApplicationType.iOS : m.invoke(real, args));
                try {
                    return builder.showIfReady(app.game.stage, false);
                } finally {
                    Gdx.app = real;
                }
            });
            assertFalse(shown);
            // The count stays at 5: on this platform the gate neither shows nor counts.
            assertEquals(5L, (long) app.onGame(() -> Gdx.app.getPreferences(pkg + "_dialog.prefs").getLong(pkg + "_dialog.launches", 0)));
        }
    }
}
