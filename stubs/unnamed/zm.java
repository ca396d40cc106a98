// Replacement for Glide's FileDescriptorBitmapDecoder under its letter:
// BitmapFactory.decodeFileDescriptor.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

/**
 * The bitmap pool and requested width and height go unused here, unlike Glide.
 */
public class zm implements wb<ParcelFileDescriptor, Bitmap> {
    private final vx format;

    public zm(xc bitmapPool, vx format) {
        this.format = format;
    }

    @Override
    public Bitmap a(ParcelFileDescriptor source, int width, int height) {
        return BitmapFactory.decodeFileDescriptor(source.getFileDescriptor(), null, format.a());
    }
}
