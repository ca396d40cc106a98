// Replacement for Glide's ImageVideoWrapper under its letter: a stream or a file descriptor.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class yc implements Closeable {
    private final InputStream stream;
    private final ParcelFileDescriptor fileDescriptor;

    public yc(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }

    public InputStream a() {
        return stream;
    }

    public ParcelFileDescriptor b() {
        return fileDescriptor;
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
        if (fileDescriptor != null) {
            fileDescriptor.close();
        }
    }
}
