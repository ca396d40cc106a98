// Replacement for Glide's Target under its letter: the load a listener hears about (a type only).
package unnamed;

public interface acp<R> {
}
