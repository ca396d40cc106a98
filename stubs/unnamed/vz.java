// Replacement for Glide's Key (signature) type under its letter (a type only).
package unnamed;

public interface vz {
}
