/*
 * Wraps one reflective Constructor so callers catch a single checked ReflectionException, which
 * names the declaring class, in place of four JDK exceptions.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorInvoker {

  private final Constructor constructor;

  ConstructorInvoker(final Constructor constructor) {
    this.constructor = constructor;
  }

  public Class getDeclaringClass() {
    return this.constructor.getDeclaringClass();
  }

  public void setAccessible(final boolean accessible) {
    this.constructor.setAccessible(accessible);
  }

  /**
   * args reach Constructor.newInstance as the varargs array; a wrong count or type ends in the
   * illegal-argument message.
   */
  public Object newInstance(final Object... args) throws ReflectionException {
    try {
      return this.constructor.newInstance(args);
    } catch (final IllegalArgumentException e) {
      throw new ReflectionException("Illegal argument(s) supplied to constructor for class: " + this.getDeclaringClass().getName(), e);
    } catch (final InstantiationException e) {
      throw new ReflectionException("Could not instantiate instance of class: " + this.getDeclaringClass().getName(), e);
    } catch (final IllegalAccessException e) {
      throw new ReflectionException("Could not instantiate instance of class: " + this.getDeclaringClass().getName(), e);
    } catch (final InvocationTargetException e) {
      // The constructor body itself threw; the exception it threw is the cause of e, which is kept
      // as the cause here.
      throw new ReflectionException("Exception occurred in constructor for class: " + this.getDeclaringClass().getName(), e);
    }
  }

}
