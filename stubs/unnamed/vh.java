// Replacement for Glide's GenericRequestBuilder under its letter (small; no caches, signatures,
// decoders or transformations: those setters, b(vy), b(vz), b(wb), b(wo), b(boolean) and b(wd[]),
// return the builder unchanged). It keeps the model, the listener
// and the load provider; d() is asBitmap; c(width, height) downloads and decodes on a background
// thread and hands the result (or the failure) to the acb listener on that thread.
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class vh<ModelType, DataType, ResourceType, TranscodeType> implements Cloneable {
    /** The Glide instance. */
    protected final vj c;
    private final Context context;
    private final abv<ModelType, DataType, ResourceType, TranscodeType> loadProvider;
    private ModelType model;
    private acb listener;

    vh(abv<ModelType, DataType, ResourceType, TranscodeType> loadProvider, Class<TranscodeType> transcodeClass,
       vh<ModelType, ?, ?, ?> other) {
        this.loadProvider = loadProvider;
        this.context = other.context;
        this.c = other.c;
        this.model = other.model;
    }

    vh(Context context, Class<ModelType> modelClass, abv<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
       Class<TranscodeType> transcodeClass, vj glide, abm tracker, abg lifecycle) {
        this.context = context;
        this.loadProvider = loadProvider;
        this.c = glide;
    }

    /** A copy of this builder. */
    public vh b() {
        try {
            return (vh) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** override(width, height): the image is decoded at its own size. */
    public vh b(int width, int height) {
        return this;
    }

    public vh b(acb requestListener) {
        this.listener = requestListener;
        return this;
    }

    public vh b(ach target) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public vh b(Object model) {
        this.model = (ModelType) model;
        return this;
    }

    public vh b(vy strategy) {
        return this;
    }

    public vh b(vz signature) {
        return this;
    }

    public vh b(wb decoder) {
        return this;
    }

    public vh b(wo transformation) {
        return this;
    }

    /** skipMemoryCache: there is no memory cache. */
    public vh b(boolean skip) {
        return this;
    }

    public vh b(wd[] transformations) {
        return this;
    }

    /** listener(requestListener). */
    public vh a(acb requestListener) {
        return b(requestListener);
    }

    /** asBitmap(): models are fetched as url streams. */
    public StreamBitmapRequestBuilder<ModelType> d() {
        yh<ModelType, InputStream> http = new yh<ModelType, InputStream>() {
            @Override
            public InputStream a(ModelType url) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(url)).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    connection.disconnect();
                    throw new IOException("HTTP " + code + " for " + url);
                }
                return connection.getInputStream();
            }
        };
        return new StreamBitmapRequestBuilder<ModelType>(this, http, null, null);
    }

    /** into(width, height): starts the load; the listener hears how it ends. */
    @SuppressWarnings("unchecked")
    public acp<TranscodeType> c(final int width, final int height) {
        final acp<TranscodeType> target = new acp<TranscodeType>() {
        };
        final ModelType model = this.model;
        final acb listener = this.listener;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TranscodeType result;
                try {
                    if (loadProvider == null) {
                        throw new IOException("nothing loads " + model);
                    }
                    result = loadProvider.a(model, width, height);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.a(e, model, target, true);
                    }
                    return;
                }
                if (listener != null) {
                    listener.a(result, model, target, false, true);
                }
            }
        }, "vh-load");
        thread.setDaemon(true);
        thread.start();
        return target;
    }
}
