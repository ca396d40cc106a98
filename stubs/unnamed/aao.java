// Replacement for Glide's GIF resource type under its letter (a type only).
package unnamed;

public class aao {
}
