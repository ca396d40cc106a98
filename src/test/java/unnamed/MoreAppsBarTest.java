/*
 * Runs the app against a local HTTP server that the JDK's HTTP client reaches through the proxy
 * system properties, so the bar's list requests and icon downloads all land in one handler that
 * records them and answers as down or up. With the server down, the test lets the menu's bar fail
 * three times and checks that it falls back to the bundled icons. With the server up, it checks
 * that the exit screen's bar shows the downloaded icons, starts the right intents and logs click
 * flags. It then checks that a second exit screen sends no new request. The helpers find the bar's
 * icons by walking the stage's actor tree on the game thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The more-apps bar's list from its server (apps.example, served here through a proxy setting). */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsBarTest {
    /**
     * Two entries: chess2 is marked for more-apps and rummy2 for the exit screen, so the exit bar
     * later shows only rummy2 while both icons are still downloaded.
     */
    static final String LIST = "[{app_name:chess2,pkg:p.chess2,icon_url:\"http://icons.example/i/chess2.png\",click_url:\"http://x.example/chess2\",is_forMoreApps:true},"
            + "{app_name:rummy2,pkg:p.rummy2,icon_url:\"http://icons.example/i/rummy2\",click_url:\"http://x.example/rummy2\",is_forExitScreen:true}]";

    /** The icons (by name, left to right) of the bar on the owner screen (null: the menu's, on the stage itself). */
    static Map<String, Actor> icons(AppHarness app, Class<?> owner) throws Exception {
        // Runs on the game thread so the actor tree is read between frames. With an owner class,
        // the last stage actor of that class becomes the search root; with null, the stage's root
        // group is searched.
        return app.onGame(() -> {
            Map<String, Actor> icons = new LinkedHashMap<>();
            Actor screen = app.game.stage.getRoot();
            for (Actor a : app.game.stage.getActors()) if (owner != null && owner.isInstance(a)) screen = a;
            // Only direct children that are a MoreAppsBar are walked, so images in other tables on
            // that screen are never collected.
            for (Actor a : ((Group) screen).getChildren())
                if (a instanceof MoreAppsBar) collect(a, icons);
            return icons;
        });
    }

    static void collect(Actor a, Map<String, Actor> icons) {
        // An icon is a named Image whose parent is a Table; the LinkedHashMap keeps depth-first
        // discovery order, which the assertions compare as the bar's order.
        if (a instanceof Image && a.getName() != null && a.getParent() instanceof Table) icons.put(a.getName(), a);
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) collect(c, icons);
    }

    static void tapIcon(AppHarness app, Class<?> owner, String name) throws Exception {
        // An unknown name gives a null icon, and the tap then fails the test with a
        // NullPointerException.
        Actor icon = icons(app, owner).get(name);
        app.tap(icon, icon.getWidth() / 2, icon.getHeight() / 2);
    }

    static void waitForExitBar(AppHarness app) throws Exception {
        // At least two icons are needed, since the exit bar shows rummy2 plus the more-apps icon
        // once its list has arrived.
        GamePlayTest.until(app, () -> icons(app, ExitConfirmScreen.class).size() >= 2);
    }

    static boolean logged(String text) {
        // Compares whole messages under the AndroidLauncher tag, so the flag text must match
        // exactly.
        return ShadowLog.getLogsForTag("AndroidLauncher").stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void showsItsServersListOrTheBundledIconsAfterThreeFailures() throws Exception {
        // Written on the server's handler thread and read on the test thread, hence a concurrent
        // list.
        List<String> requests = new CopyOnWriteArrayList<>();
        AtomicBoolean up = new AtomicBoolean();
        // Every icon request is answered with the bundled ludo image, so each download yields a
        // valid PNG.
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/icons/ludo.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean icon = ex.getRequestURI().getPath().startsWith("/i/");
            // Only the list path and paths under /i/ are counted; other requests are answered but
            // not recorded.
            if (icon || ex.getRequestURI().getPath().equals("/more_app_bar.php")) requests.add(ex.getRequestURI().toString());
            // Down: an error status (with a list for body) first, then pages that are no list.
            boolean error = !up.get() && requests.size() == 1;
            byte[] body = error ? "[]".getBytes() : !up.get() ? "<html>down</html>".getBytes() : icon ? png : LIST.getBytes();
            ex.sendResponseHeaders(error ? 503 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Port 0 let the system choose a free port, which is read back here; the properties are
        // cleared in finally so later tests connect directly.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try (AppHarness app = AppHarness.launch()) {
            app.back(); // the first launch's tutorial
            // The menu's bar: its server fails three times, so it shows the bundled icons.
            app.waitUntil(() -> requests.size() >= 3);
            // The third answer reaches the bar on the request's thread, then the loop: wait for its icons.
            GamePlayTest.until(app, () -> !icons(app, null).isEmpty());
            assertEquals(3, requests.stream().filter(r -> r.contains("more_app_bar.php?pkg=com.example.crossover")).count());
            // The fallback shows the bundled icons in this fixed order, ending with more-apps.
            assertEquals(List.of("chess", "rummy", "roulette", "ludo", "more-apps"), List.copyOf(icons(app, null).keySet()));
            tapIcon(app, null, "chess");
            assertTrue(logged("flag CHESS_CLICKED = true"));
            assertEquals("http://short.example/chess", shadowOf(app.activity).getNextStartedActivity().getDataString());

            // The exit screen's bar: the list its server returns, its icons downloaded, the exit ones shown.
            up.set(true);
            app.back();
            waitForExitBar(app);
            assertEquals(List.of("rummy2", "more-apps"), List.copyOf(icons(app, ExitConfirmScreen.class).keySet()));
            File dir = new File(app.activity.getFilesDir(), "downloadedIcons");
            assertTrue(new File(dir, "rummy2.png").isFile() && new File(dir, "chess2.png").isFile());
            tapIcon(app, ExitConfirmScreen.class, "rummy2");
            assertTrue(logged("flag RUMMY2_CLICKED = true"));
            Intent promo = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, promo.getAction());
            assertEquals("http://x.example/rummy2", promo.getDataString());
            tapIcon(app, ExitConfirmScreen.class, "more-apps");
            assertTrue(logged("flag MORE_APPS_CLICKED = true") && logged("event game: end"));
            // The more-apps icon only logs its flag and the game-end event; it starts no activity.
            assertNull(shadowOf(app.activity).getNextStartedActivity());

            // Kept for the day: the next exit screen asks its server nothing.
            int asked = requests.size();
            app.back();
            // This back closes the exit screen; the next back opens a fresh one.
            assertNull(app.find(a -> a instanceof ExitConfirmScreen));
            app.back();
            waitForExitBar(app);
            // An unchanged count shows the new bar reused the list and the icons stored earlier.
            assertEquals(asked, requests.size());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }
}
