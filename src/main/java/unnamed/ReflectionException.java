/*
 * Checked exception thrown by the reflection wrappers, with the JDK exception kept as its cause.
 */
package unnamed;

public class ReflectionException extends Exception {

  public ReflectionException() {
  }

  public ReflectionException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
