// Stand-in for the graphics add-on's reflection helper (add-on class not in this program): reads and writes resolved fields, compares parameter types.
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtil {
    /** The field's value on the owner (null owner: a static field); null when the field did not resolve or cannot be read. */
    public static Object getFieldValue(Object owner, FieldReference ref) {
        Field field = ref.resolveField();
        if (field == null) {
            return null;
        }
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            DisplayManager.warn(e.toString());
            return null;
        }
    }

    /** Sets the field's value on the owner (null owner: a static field); false when it could not be set. */
    public static boolean setFieldValue(Object owner, FieldReference ref, Object value) {
        Field field = ref.resolveField();
        if (field == null) {
            return false;
        }
        try {
            field.set(owner, value);
            return true;
        } catch (IllegalAccessException e) {
            DisplayManager.warn(e.toString());
            return false;
        }
    }

    /** Calls the method on the owner (null owner: a static method) with the arguments; what it returns, or null when it did not resolve or failed. */
    public static Object invoke(Object owner, MethodReference ref, Object... args) {
        java.lang.reflect.Method method = ref.resolveMethod();
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(owner, args);
        } catch (Exception e) {
            DisplayManager.warn(e.toString());
            return null;
        }
    }

    /** True when both type lists are equal, element by element. */
    public static boolean matchesTypes(Class[] wanted, Class[] actual) {
        if (wanted.length != actual.length) {
            return false;
        }
        for (int i = 0; i < wanted.length; i++) {
            if (wanted[i] != actual[i]) {
                return false;
            }
        }
        return true;
    }
}
