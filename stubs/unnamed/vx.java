// Replacement for Glide's DecodeFormat under its letter: a() gives the BitmapFactory options.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public enum vx {
    PREFER_ARGB_8888;

    BitmapFactory.Options a() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return options;
    }
}
