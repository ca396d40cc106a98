// Replacement for Glide's Transformation type under its letter (a type only).
package unnamed;

public interface wd<T> {
}
