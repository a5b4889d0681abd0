/*
 * Copies the base string map, then walks the request's class and each superclass up to Object. On
 * the way it adds every non-static, non-synthetic instance field whose value is non-null, keyed by
 * the field name. A null request leaves just the base params.
 */
package com.kf.universal.base.http;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/** Builds a request's parameters: the base params plus the request bean's non-null fields. */
public class HttpHelper {

    public Map<String, Object> buildParams(Map<String, String> params, Object request) {
        // The result is a new map, so the caller's params are not changed.
        Map<String, Object> result = new HashMap<String, Object>(params);
        for (Class<?> c = request == null ? null : request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(request);
                    // Only absent keys are filled. Base params therefore win over fields, and a
                    // subclass field shadows a same-named superclass field because the subclass is
                    // visited first.
                    if (value != null && !result.containsKey(field.getName())) {
                        result.put(field.getName(), value);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return result;
    }
}
