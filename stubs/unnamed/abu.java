// Replacement for Glide's FixedLoadProvider under its letter: a model loader, a decoder and a
// transcoder joined; the fetched data is closed after decoding.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class abu<A, T, Z, R> implements abv<A, T, Z, R> {
    private final yh<A, T> modelLoader;
    private final aax<Z, R> transcoder;
    private final wb<T, Z> decoder;

    public abu(yh<A, T> modelLoader, aax<Z, R> transcoder, wb<T, Z> decoder) {
        this.modelLoader = modelLoader;
        this.transcoder = transcoder;
        this.decoder = decoder;
    }

    @Override
    public R a(A model, int width, int height) throws IOException {
        T data = modelLoader.a(model);
        try {
            Z resource = decoder.a(data, width, height);
            if (resource == null) {
                throw new IOException("could not decode " + model);
            }
            return transcoder.a(resource);
        } finally {
            if (data instanceof Closeable) {
                ((Closeable) data).close();
            }
        }
    }
}
