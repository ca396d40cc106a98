// Replacement for Glide's Lifecycle type under its letter (a type only).
package unnamed;

public interface abg {
}
