/*
 * Writes a field by name on an object through reflection. It makes the field accessible first, so
 * private fields can be set.
 */
package app.util;

import java.lang.reflect.Field;

public class ReflectUtils {
    public static void setFieldValue(String fieldName, Object target, Object value) {
        try {
            // getDeclaredField searches only the object's own class, so an inherited field is not
            // found and the failure is wrapped in a RuntimeException.
            Field field = target.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            throw new RuntimeException("updateFiled failed: filedName = " + fieldName, e);
        }
    }
}
