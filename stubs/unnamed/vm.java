// Replacement for Glide's RequestManager under its letter: a(url) starts a request for a url whose
// d() (asBitmap) gives the project's StreamBitmapRequestBuilder. vm.c stands for the options
// applier type StreamBitmapRequestBuilder keeps.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class vm {
    private final Context context;
    private final vj glide;

    vm(Context context, vj glide) {
        this.context = context;
        this.glide = glide;
    }

    /** load(url). */
    public vh<String, yc, Bitmap, Bitmap> a(String url) {
        vh<String, yc, Bitmap, Bitmap> request = new vh<String, yc, Bitmap, Bitmap>(context, String.class, null, Bitmap.class, glide, null, null);
        request.b((Object) url);
        return request;
    }

    /** The options applier type. */
    public interface c {
    }
}
