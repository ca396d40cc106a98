/*
 * Wraps one reflective Field. It reads the field's name, type, modifiers and annotations, resolves
 * the class of a generic type argument, and writes values, rethrowing JDK failures as
 * ReflectionException.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class FieldAccessor {

  private final Field field;

  FieldAccessor(final Field field) {
    this.field = field;
  }

  public String getName() {
    return this.field.getName();
  }

  public Class getType() {
    return this.field.getType();
  }

  public boolean isAccessible() {
    return this.field.isAccessible();
  }

  public void setAccessible(final boolean accessible) {
    this.field.setAccessible(accessible);
  }

  public boolean isStatic() {
    return Modifier.isStatic(this.field.getModifiers());
  }

  public boolean isTransient() {
    return Modifier.isTransient(this.field.getModifiers());
  }

  public boolean isSynthetic() {
    return this.field.isSynthetic();
  }

  /**
   * Returns null when the field isn't parameterized, when index is past the last argument, or when
   * the argument is a type variable or wildcard. For example, Map<String, List<Integer>> with
   * index 1 gives List.class, the raw type of the nested argument.
   */
  public Class getGenericTypeArgument(final int index) {
    final Type genericType = this.field.getGenericType();
    if (genericType instanceof ParameterizedType) {
      final ParameterizedType parType = (ParameterizedType) genericType;
      final Type[] genericTypes = parType.getActualTypeArguments();
      if ((genericTypes.length - 1) >= index) {
        final Type typeArg = genericTypes[index];
        if (typeArg instanceof Class) {
          return (Class) typeArg;
        }
        if (typeArg instanceof ParameterizedType) {
          return (Class) ((ParameterizedType) typeArg).getRawType();
        }
        if (typeArg instanceof GenericArrayType) {
          final Type arrayType = ((GenericArrayType) typeArg).getGenericComponentType();
          if (arrayType instanceof Class) {
            // An empty array of the component class is created only to get its array class; any
            // other component falls through to null.
            return ReflectArrays.newArray((Class) arrayType, 0).getClass();
          }
        }
      }
    }
    return null;
  }

  public boolean hasAnnotation(final Class<? extends Annotation> annotation) {
    return this.field.isAnnotationPresent(annotation);
  }

  public void setValue(final Object target, final Object value) throws ReflectionException {
    try {
      this.field.set(target, value);
    } catch (final IllegalArgumentException e) {
      throw new ReflectionException("Argument not valid for field: " + this.getName(), e);
    } catch (final IllegalAccessException e) {
      throw new ReflectionException("Illegal access to field: " + this.getName(), e);
    }
  }

}
