/*
 * Bitmap-typed request builder over vh: each generic b override forwards to a typed method, which
 * calls super.b with the same argument and returns this so calls can be chained. Because the typed
 * methods call super.b rather than b, dispatch goes to the parent's implementation and never loops
 * back into the override. The constructor hands the load provider to the parent first, then takes
 * glide and provider from other.c to build the two decoders; copy and clone both go through the
 * parent's no-argument b.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class BitmapRequestBuilder<ModelType, TranscodeType>
    extends vh<ModelType, yc, Bitmap, TranscodeType> {
  private zk priority = zk.a_3;
  private vx provider;
  private wb<InputStream, Bitmap> streamDecoder;
  private wb<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;
  private final xc glide;

  @Override
  public vh b() {
    return copy();
  }

  @Override
  public vh b(int width, int height) {
    return applySize(width, height);
  }

  @Override
  public vh b(acb requestListener) {
    return applyListener(requestListener);
  }

  @Override
  public vh b(ach target) {
    return applyTarget(target);
  }

  @Override
  public vh b(Object model) {
    // The cast to ModelType is unchecked, so a wrong model type is not caught here but only where
    // the value is later used.
    return applyModel((ModelType) model);
  }

  @Override
  public vh b(vy strategy) {
    return applyCacheStrategy(strategy);
  }

  @Override
  public vh b(vz signature) {
    return applySignature(signature);
  }

  @Override
  public vh b(wb decoder) {
    // The generic decoder setter is routed to setStreamDecoder, so a decoder passed this way
    // reaches super.b through it.
    return setStreamDecoder(decoder);
  }

  @Override
  public vh b(wo bitmapTransformation) {
    return applyTransform(bitmapTransformation);
  }

  @Override
  public vh b(boolean cacheable) {
    return applyCacheable(cacheable);
  }

  @Override
  public vh b(wd[] transformation) {
    return applyTransformations(transformation);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Returns copy instead of calling Object.clone, so this body never throws the declared
    // CloneNotSupportedException.
    return copy();
  }

  /**
   * Not public API.
   */
  BitmapRequestBuilder(abv<ModelType, yc, Bitmap, TranscodeType>
      loadProvider, Class<TranscodeType> transcodeClass, vh<ModelType, ?,
      ?, ?> other) {
    super(loadProvider, transcodeClass, other);
    // other.c is read only after super has run, as Java requires; glide and provider are what both
    // decoders below are built from.
    glide = other.c.a();
    provider = other.c.d();
    streamDecoder = new zv(glide, provider);
    fileDescriptorDecoder = new zm(glide, provider);
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> setStreamDecoder(
      wb<yc, Bitmap> streamDecoder) {
    super.b(streamDecoder);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applyTransformations(
      wd<Bitmap>... transformation) {
    super.b(transformation);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applyTarget(
      ach<TranscodeType> target) {
    super.b(target);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applyListener(
      acb<? super ModelType, TranscodeType> requestListener) {
    super.b(requestListener);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applyCacheable(
      boolean cacheable) {
    super.b(cacheable);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applyTransform(wo bitmapTransformation) {
    super.b(bitmapTransformation);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applySize(int width, int height) {

    super.b(width, height);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applyCacheStrategy(
      vy<yc> strategy) {
    super.b(strategy);
    return this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applySignature(vz signature) {
    super.b(signature);
    return  this;
  }

  public BitmapRequestBuilder<ModelType, TranscodeType> applyModel(ModelType model) {
    super.b(model);
    return  this;
  }

  /**
   * Returns a copy of this request builder.
   *
   * @return BitmapRequestBuilder instance
   */
  public BitmapRequestBuilder<ModelType, TranscodeType> copy() {
    // The parent's b result is cast to this type, so it must come back as a BitmapRequestBuilder
    // or the cast throws ClassCastException.
    return (BitmapRequestBuilder) super.b();
  }
}
