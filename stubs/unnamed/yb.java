// Replacement for Glide's ImageVideoModelLoader under its letter: fetches a stream, or else a file
// descriptor, into a yc.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class yb<A> implements yh<A, yc> {
    private final yh<A, InputStream> streamLoader;
    private final yh<A, ParcelFileDescriptor> fileDescriptorLoader;

    public yb(yh<A, InputStream> streamLoader, yh<A, ParcelFileDescriptor> fileDescriptorLoader) {
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
    }

    @Override
    public yc a(A model) throws IOException {
        if (streamLoader != null) {
            return new yc(streamLoader.a(model), null);
        }
        return new yc(null, fileDescriptorLoader.a(model));
    }
}
