/*
 * Feeds push messages straight into MyGcmListenerService.onMessageReceived and checks what it
 * produces. A normal message becomes a notification that opens the app or a link, with an optional
 * downloaded picture. An ad message becomes a dialog holding a WebView, with no notification.
 * Because the image is fetched off the calling thread, notifications are found by polling the
 * shadow notification manager for their title.
 */
package com.veldenex.crossover.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import com.veldenex.crossover.AndroidLauncher;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Push messages reaching MyGcmListenerService. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * One created service for each test, with the notification manager taken from its context.
     */
    private final MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
    private final NotificationManager manager =
            (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    private static Bundle message(String... pairs) {
        Bundle data = new Bundle();
        // Arguments are key and value pairs, so ("title", "Hello") stores one string; message()
        // with no arguments gives an empty bundle.
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        return data;
    }

    /** Waits for the posted notification with this title (the image is loaded on its own thread). */
    private Notification waitForNotification(String title) throws Exception {
        // Polls every 20 ms for up to 20 s, and fails with the missing title when time runs out.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
            }
            assertTrue("no notification " + title, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static Intent opened(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void titleAndBodyOpenTheAppOrTheRedirectLink() throws Exception {
        // A title and message with no link: the notification opens AndroidLauncher and clears
        // itself when tapped.
        service.onMessageReceived("/topics/global", message("title", "Hello", "message", "Play now"));
        Notification plain = waitForNotification("Hello");
        assertEquals("Play now", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(AndroidLauncher.class.getName(), opened(plain).getComponent().getClassName());
        assertTrue((plain.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        Thread.sleep(2); // the notification id is the time in ms
        // A redirect value makes a tap open that link with ACTION_VIEW instead of the app.
        service.onMessageReceived("123", message("title", "Sale", "message", "x", "redirect", "http://example.com/a"));
        Intent link = opened(waitForNotification("Sale"));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.com/a", link.getDataString());

        // Each message waits first, so its time-based id differs and it does not replace the one
        // before.
        Thread.sleep(2);
        Bundle data = message();
        // Title and text may also come from a nested notification bundle, where the text key is
        // body rather than message.
        data.putBundle("notification", message("title", "Nested", "body", "From bundle"));
        service.onMessageReceived("123", data);
        Notification nested = waitForNotification("Nested");
        assertEquals("From bundle", nested.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void imageIsDownloadedIntoTheNotification() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 7x5 PNG; a width of 7 shows the picture was decoded from this download.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", png);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png";
            // The desc value becomes the summary text shown with the picture.
            service.onMessageReceived("123", message("title", "New", "message", "Look", "desc", "Summary", "img", url));
            Notification n = waitForNotification("New");
            Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
            assertNotNull(picture);
            assertEquals(7, picture.getWidth());
            assertEquals("Summary", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());

            Thread.sleep(2);
            String missing = url.replace("pic", "missing"); // a failed download still posts, without the picture
            // No handler covers the missing path, so the server answers with an error and no image
            // arrives.
            service.onMessageReceived("123", message("title", "Gone", "message", "Still told", "img", missing));
            assertNull(waitForNotification("Gone").extras.getParcelable(Notification.EXTRA_PICTURE));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void adsOpenTheAdPageDialog() {
        // An ads value holds the page's HTML; the dialog is built on the main looper, so the
        // looper is idled first.
        service.onMessageReceived("123", message("ads", "<p>Buy</p>"));
        ShadowLooper.idleMainLooper();
        AlertDialog html = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(html.isShowing());
        WebView page = (WebView) shadowOf(html).getView();
        assertEquals("<p>Buy</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // Following a link that carries a details id sends the user to that package's store page
        // and closes the dialog.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://x.example/details?id=com.game");
        assertEquals("market://details?id=com.game", shadowOf(service).getNextStartedActivity().getDataString());
        assertFalse(html.isShowing());

        // adsUrl loads the page from that URL instead of from inline HTML.
        service.onMessageReceived("123", message("adsUrl", "http://example.com/ad"));
        ShadowLooper.idleMainLooper();
        AlertDialog byUrl = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("http://example.com/ad", shadowOf((WebView) shadowOf(byUrl).getView()).getLastLoadedUrl());
        // Neither ad message posted a notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
