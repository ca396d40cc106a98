// Replacement for Glide's ResourceTranscoder under its letter.
package unnamed;

public interface aax<Z, R> {
    R a(Z resource);
}
