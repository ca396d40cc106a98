// Replacement for Glide's entry class under its letter (a small one, not Glide): vj.b(context)
// gives the request manager vm; a() and d() give the bitmap pool and decode format the bitmap
// decoders take; a(Class, Class) gives the transcoder and b(Class, Class) the decoder the bitmap
// request builders join into their load provider (only yc -> Bitmap is decoded).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class vj {

    /** Glide.with(context). */
    public static vm b(Context context) {
        return new vm(context, new vj());
    }

    /** The bitmap pool. */
    public xc a() {
        return new xc();
    }

    /** The decode format. */
    public vx d() {
        return vx.PREFER_ARGB_8888;
    }

    /** The transcoder from resource to transcode class: the resource itself. */
    @SuppressWarnings("unchecked")
    public <Z, R> aax<Z, R> a(Class<Z> resourceClass, Class<R> transcodeClass) {
        return new aax<Z, R>() {
            @Override
            public R a(Z resource) {
                return (R) resource;
            }
        };
    }

    /** The decoder from data to resource class; only yc to Bitmap, by stream or file descriptor. */
    @SuppressWarnings("unchecked")
    public <T, Z> wb<T, Z> b(Class<T> dataClass, Class<Z> resourceClass) {
        if (dataClass != yc.class || resourceClass != Bitmap.class) {
            throw new IllegalArgumentException("no decoder from " + dataClass + " to " + resourceClass);
        }
        final zv streamDecoder = new zv(a(), d());
        final zm fileDecoder = new zm(a(), d());
        return (wb<T, Z>) new wb<yc, Bitmap>() {
            @Override
            public Bitmap a(yc source, int width, int height) throws java.io.IOException {
                return source.a() != null ? streamDecoder.a(source.a(), width, height)
                        : fileDecoder.a(source.b(), width, height);
            }
        };
    }
}
