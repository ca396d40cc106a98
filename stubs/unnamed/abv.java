// Replacement for Glide's LoadProvider under its letter: a(model, width, height) fetches the
// model's data, decodes it and transcodes the resource.
package unnamed;

import java.io.IOException;

public interface abv<A, T, Z, R> {
    R a(A model, int width, int height) throws IOException;
}
