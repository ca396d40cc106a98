/*
 * Thin wrappers over java.lang.reflect.Array that create arrays of a runtime class and set their
 * elements.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ReflectArrays {

  public static Object newArray(final Class clazz, final int length) {
    return Array.newInstance(clazz, length);
  }

  public static void setElement(final Object array, final int index, final Object value) {
    Array.set(array, index, value);
  }
}
