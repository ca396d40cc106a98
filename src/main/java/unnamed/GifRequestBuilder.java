/*
 * GIF request builder over vh with zz as the fixed transcode type: generic b overrides forward to
 * typed methods that call super.b and return this for chaining, so the parent's implementation
 * runs without looping back into the overrides. The constructor passes zz.class to the parent and
 * then applies an ace instance through super.b.
 */
package unnamed;

import android.content.Context;

/**
 * Request builder that decodes yc into aao and transcodes to zz.
 *
 * @param <ModelType> The type of model to load
 */
public class GifRequestBuilder<ModelType>
    extends vh<ModelType, yc, aao, zz> {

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
    // Unchecked cast: a model of the wrong type passes here and fails only where it is later used.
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
    return applyDecoder(decoder);
  }

  @Override
  public vh b(wo transformationTrans) {
    return applyTransform(transformationTrans);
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
    // Delegates to copy, so this body never throws CloneNotSupportedException.
    return copy();
  }

  /**
   * Not public API.
   */
  GifRequestBuilder(Context context, Class<ModelType> modelClass,
      abv<ModelType, yc, aao, zz> loadProvider, vj glide, abm tracker, abg lifecycle) {
    super(context, modelClass, loadProvider, zz.class, glide, tracker, lifecycle);
    // Runs after super, so the parent is fully set up before the default transform is applied.
    applyDefaultTransform();
  }


  public GifRequestBuilder<ModelType> applyDecoder(wb<yc, aao> decoder) {
    super.b(decoder);
    return this;
  }

  public GifRequestBuilder<ModelType> applyTransformations(
      wd<aao>... transformation) {
    super.b(transformation);
    return this;
  }

  /**
   * Final because the constructor calls it; a subclass override would otherwise run before the
   * subclass's own fields are initialised.
   */
  public final GifRequestBuilder<ModelType> applyDefaultTransform() {
    super.b(new ace());
    return this;
  }

  public GifRequestBuilder<ModelType> applyTarget(ach<zz> target) {
    super.b(target);
    return this;
  }

  public GifRequestBuilder<ModelType> applyListener(
      acb<? super ModelType, zz> requestListener) {
    super.b(requestListener);
    return this;
  }

  public GifRequestBuilder<ModelType> applyTransform(wo transformationTrans) {
    super.b(transformationTrans);
    return this;
  }

  public GifRequestBuilder<ModelType> applyCacheable(
      boolean cacheable) {
    super.b(cacheable);
    return this;
  }

  public GifRequestBuilder<ModelType> applySize(int width, int height) {

    super.b(width, height);
    return this;
  }

  public GifRequestBuilder<ModelType> applyCacheStrategy(
      vy<yc> strategy) {
    super.b(strategy);
    return this;
  }

  public GifRequestBuilder<ModelType> applySignature(vz signature) {
    super.b(signature);
    return  this;
  }

  public GifRequestBuilder<ModelType> applyModel(ModelType model) {
    super.b(model);
    return  this;
  }

  /**
   * Returns a copy of this request builder.
   *
   * @return GifRequestBuilder instance
   */
  public GifRequestBuilder<ModelType> copy() {
    // Casts the parent's no-argument b result, which must be a GifRequestBuilder or the cast
    // throws.
    return (GifRequestBuilder) super.b();
  }
}
