// Replacement for Glide's ModelLoader under its letter: a(model) fetches the model's data.
package unnamed;

import java.io.IOException;

public interface yh<T, Y> {
    Y a(T model) throws IOException;
}
