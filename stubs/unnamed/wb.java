// Replacement for Glide's ResourceDecoder under its letter: a(source, width, height) decodes.
package unnamed;

import java.io.IOException;

public interface wb<T, Z> {
    Z a(T source, int width, int height) throws IOException;
}
