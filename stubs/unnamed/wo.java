// Replacement for Glide's bitmap transformation type under its letter (a type only).
package unnamed;

public interface wo {
}
