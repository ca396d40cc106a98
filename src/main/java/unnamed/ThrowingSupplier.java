/*
 * Supplies a value through a call that may throw any checked exception.
 */
package unnamed;

public interface ThrowingSupplier<T> {

  T supply() throws Exception;

}
