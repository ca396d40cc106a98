// Replacement for Glide's RequestListener under its letter: the first a() hears a failed load, the
// second a loaded resource; true means the listener took care of the target.
package unnamed;

public interface acb<T, R> {
    boolean a(Exception e, T model, acp<R> target, boolean isFirstResource);

    boolean a(R resource, T model, acp<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
