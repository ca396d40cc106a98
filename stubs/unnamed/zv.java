// Replacement for Glide's StreamBitmapDecoder under its letter: BitmapFactory.decodeStream.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Width, height and pool go unused, unlike Glide, which downsamples.
 */
public class zv implements wb<InputStream, Bitmap> {
    private final vx format;

    public zv(xc bitmapPool, vx format) {
        this.format = format;
    }

    @Override
    public Bitmap a(InputStream source, int width, int height) {
        return BitmapFactory.decodeStream(source, null, format.a());
    }
}
