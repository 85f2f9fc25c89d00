// Stand-in for the graphics add-on's reflection helper (add-on class not in this program): finds fields by type.
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtils {
    /** The fields the class declares whose type is the one given, made accessible. */
    public static Field[] findFields(Class<?> owner, Class<?> fieldType) {
        List<Field> found = new ArrayList<Field>();
        for (Field field : owner.getDeclaredFields()) {
            if (field.getType() == fieldType) {
                field.setAccessible(true);
                found.add(field);
            }
        }
        return found.toArray(new Field[0]);
    }
}
