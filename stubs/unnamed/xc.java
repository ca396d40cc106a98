// Replacement for Glide's BitmapPool under its letter: a type only (no pooling).
package unnamed;

public class xc {
}
