/*
 * Bitmap request builder whose load provider is assembled from a stream loader and a file
 * descriptor loader; the parent builds its decoders from the same other builder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Bitmap request builder whose load provider is built from a stream loader and a file descriptor loader.
 */
public class StreamBitmapRequestBuilder<ModelType> extends BitmapRequestBuilder<ModelType, Bitmap> {
  private final yh<ModelType, InputStream> streamLoader;
  private final yh<ModelType, ParcelFileDescriptor> fileLoader;
  private final vj glide2;
  private final vm.c factory;

  private static <A,  R> abu<A, yc, Bitmap, R> buildLoader(vj glide, yh<A, InputStream> streamModelLoader,
                                                          yh<A, ParcelFileDescriptor> fileDescriptorModelLoader, Class<R> transcodeClass, aax<Bitmap, R> transcoder) {
    // Null when both loaders are null; otherwise yb wraps both, and with no transcoder given,
    // glide.a supplies one for Bitmap to the transcode class.
    return streamModelLoader == null && fileDescriptorModelLoader == null ? (
        abu)null :
        new abu<A, yc, Bitmap,
            R>(new yb<A>(streamModelLoader, fileDescriptorModelLoader), transcoder != null?transcoder:glide.a(Bitmap.class, transcodeClass), glide.b(yc.class, Bitmap.class));
  }

  /**
   * Internal constructor that actually creates a {@link StreamBitmapRequestBuilder}.
   */
   StreamBitmapRequestBuilder(vh<ModelType, ?, ?, ?> other, yh<ModelType, InputStream> streamLoader, yh<ModelType, ParcelFileDescriptor> fileLoader, vm.c factory) {
    // The transcoder argument is null here, so glide.a always supplies it.
    super(buildLoader(other.c, streamLoader, fileLoader, Bitmap.class, null), Bitmap.class,  other);
    this.streamLoader = streamLoader;
    this.fileLoader = fileLoader;
    glide2 = other.c;
    this.factory = factory;
   }
}
