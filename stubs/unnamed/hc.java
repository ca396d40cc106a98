// Replacement for the networking library's GET request builder that RegistrationIntentService
// calls as hc.a(url).a(hj.HIGH).a().a(String.class, listener): a real HTTP GET with
// HttpURLConnection on a background thread; the body (as a String) goes to the listener's a(T),
// a failure or a non-2xx answer to its a(hr). The listener is called on that background thread.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class hc {
    private final String url;
    private int priority = Thread.NORM_PRIORITY;

    private hc(String url) {
        this.url = url;
    }

    /** Starts a GET request for url. */
    public static hc a(String url) {
        return new hc(url);
    }

    /** Sets the request's priority (the thread priority of its download). */
    public hc a(hj priority) {
        this.priority = priority == hj.HIGH ? Thread.MAX_PRIORITY : Thread.NORM_PRIORITY;
        return this;
    }

    /** Builds the request. */
    public hc a() {
        return this;
    }

    /** Sends the request; only String bodies are parsed. */
    public <T> void a(final Class<T> type, final ih<T> listener) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = get();
                } catch (Exception e) {
                    listener.a(e instanceof hr ? (hr) e : new hr(e));
                    return;
                }
                listener.a(type.cast(body));
            }
        }, "hc-get");
        thread.setPriority(priority);
        thread.setDaemon(true);
        thread.start();
    }

    private String get() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new hr(new java.io.IOException("HTTP " + code + " for " + url));
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
