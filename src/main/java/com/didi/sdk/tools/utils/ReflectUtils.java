/*
 * Reads and writes fields by name through reflection. It searches the class and then each
 * superclass for the first declared match and makes that field accessible. Static access passes a
 * null target. A missing or inaccessible field makes a get return null and a set do nothing.
 */
package com.didi.sdk.tools.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes fields by name, static or of an object, declared in the class or a superclass.
 */
public class ReflectUtils {
    private static Field find(Class<?> clazz, String name) throws NoSuchFieldException {
        // The search walks upward until getSuperclass returns null, so a subclass field hides a
        // same-named field above it.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getStaticField(Class<?> clazz, String name) {
        return getField(clazz, null, name);
    }

    public static void setStaticField(Class<?> clazz, String name, Object value) {
        setField(clazz, null, name, value);
    }

    public static Object getField(Object target, String name) {
        // The field is looked up from the target's runtime class rather than a declared type; a
        // null target throws here.
        return getField(target.getClass(), target, name);
    }

    public static void setField(Object target, String name, Object value) {
        setField(target.getClass(), target, name, value);
    }

    private static Object getField(Class<?> clazz, Object target, String name) {
        try {
            return find(clazz, name).get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void setField(Class<?> clazz, Object target, String name, Object value) {
        try {
            find(clazz, name).set(target, value);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
