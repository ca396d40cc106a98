// Replacement for the Glide target type the request builders' b(ach) takes (a type only).
package unnamed;

public interface ach<R> {
}
