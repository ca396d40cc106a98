// Replacement for Glide's GIF drawable type under its letter (a type only).
package unnamed;

public class zz {
}
