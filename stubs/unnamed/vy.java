// Replacement for Glide's DiskCacheStrategy type under its letter (a type only; no disk cache).
package unnamed;

public interface vy<T> {
}
