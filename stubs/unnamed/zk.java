// Replacement for Glide's Downsampler under its letter: the one value BitmapRequestBuilder names
// (images are decoded at their own size).
package unnamed;

public enum zk {
    a_3
}
