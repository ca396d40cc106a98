// Replacement for Glide's RequestTracker type under its letter (a type only).
package unnamed;

public class abm {
}
