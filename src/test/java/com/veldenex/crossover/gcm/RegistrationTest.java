/*
 * Checks how RegistrationIntentService uploads the push token and stores it, where the country
 * code in that upload comes from, and that a token refresh starts registration again. A local
 * HttpServer, set as the JVM's HTTP proxy, receives the service's plain-HTTP requests. The test
 * therefore sees each request's full host, path and query, and chooses each reply.
 */
package com.veldenex.crossover.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Push token registration, its country code and a token refresh. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final ShadowTelephonyManager phone =
            shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    private HttpServer server;

    @After
    public void stop() {
        // Stops the server and clears the proxy properties, so no later test sends requests to a
        // closed port.
        if (server != null) server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The token server named in the code, served here: each request's query goes to the queue. */
    private BlockingQueue<String> serveTokenServer(String... answers) throws Exception {
        BlockingQueue<String> queries = new LinkedBlockingQueue<>();
        // A one-element array gives the handler lambda a counter it can change.
        int[] next = {0};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Replies are used in order and the last one repeats, so error, success, success
            // answers error to the first request and success to every later one.
            byte[] body = answers[Math.min(next[0]++, answers.length - 1)].getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The query is recorded only after the reply is closed. Through a proxy the request
            // URI is absolute, so it includes the host.
            queries.add(exchange.getRequestURI().getHost() + exchange.getRequestURI().getRawPath()
                    + "?" + exchange.getRequestURI().getRawQuery());
        });
        server.start();
        // Plain HTTP connections that set no proxy of their own now reach this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return queries;
    }

    private static String param(String query, String name) {
        // Returns the value raw, not URL-decoded, or null when the name is absent.
        for (String pair : query.substring(query.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    /** Runs one registration and returns the query the server got once the answer was handled. */
    private String register(BlockingQueue<String> queries) throws Exception {
        Intent intent = new Intent(context, RegistrationIntentService.class);
        // onHandleIntent is called directly on the test thread instead of on the service's own
        // worker.
        Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().get().onHandleIntent(intent);
        // Gives null if no request arrives within 20 seconds.
        String query = queries.poll(20, TimeUnit.SECONDS);
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("hc-get"))) {
            Thread.sleep(10); // the answer is handled on the request's thread after the server replied
        }
        return query;
    }

    @Test
    public void uploadsAddThenUpdateAndStoresTheTokenOnSuccess() throws Exception {
        phone.setSimCountryIso("de");
        // One reply for each of the three registrations below.
        BlockingQueue<String> queries = serveTokenServer("error", "success", "success");

        // The first upload is refused, so no token is stored.
        String refused = register(queries);
        assertTrue(refused, refused.startsWith("gcm.push-server.example/posttoken.php?cmd=add&"));
        // The SIM's country is sent upper-cased.
        assertEquals("DE", param(refused, "country"));
        assertEquals(context.getPackageName(), param(refused, "pkg"));
        assertNull(prefs.getString("token", null));

        // The add is accepted this time, and the token it sent becomes the stored one.
        String added = register(queries);
        assertEquals("add", param(added, "cmd"));
        String first = param(added, "token");
        assertEquals(first, prefs.getString("token", null));

        // With a token stored, the next upload is update. It sends the old token and a new one,
        // and the new one replaces the stored token.
        String updated = register(queries);
        assertEquals("update", param(updated, "cmd"));
        assertEquals(first, param(updated, "token"));
        assertEquals(param(updated, "newtoken"), prefs.getString("token", null));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "".equals(i.getAction())));
    }

    @Test
    public void countryComesFromSimThenNetworkThenLocale() {
        phone.setSimCountryIso("br");
        phone.setNetworkCountryIso("fr");
        // The SIM country comes first, upper-cased.
        assertEquals("BR", RegistrationIntentService.getCountryCode(context));
        phone.setSimCountryIso("");
        // An empty SIM country falls back to the network country.
        assertEquals("FR", RegistrationIntentService.getCountryCode(context));
        phone.setNetworkCountryIso("");
        Locale locale = context.getResources().getConfiguration().locale;
        // With neither set, the locale's country is used.
        assertEquals(locale.getCountry(), RegistrationIntentService.getCountryCode(context));
        phone.setNetworkCountryIso("fr");
        // On a CDMA phone the network country is skipped even when set, leaving the locale's
        // country.
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        assertEquals(locale.getCountry(), RegistrationIntentService.getCountryCode(context));
    }

    @Test
    public void tokenRefreshStartsRegistration() {
        MyInstanceIDListenerService service = Robolectric.buildService(MyInstanceIDListenerService.class).create().get();
        // A refresh starts RegistrationIntentService again.
        service.onTokenRefresh();
        assertEquals(RegistrationIntentService.class.getName(),
                shadowOf(service).getNextStartedService().getComponent().getClassName());
    }
}
