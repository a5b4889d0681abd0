/*
 * A process-wide cache keyed by class. get returns the stored object or builds it reflectively on
 * first use.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/** One instance per class, made once through its (possibly private) no-argument constructor. */
public final class SingletonHolder {

    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private SingletonHolder() {
    }

    public static <T> T get(Class<T> cls) {
        // computeIfAbsent applies the factory at most once per key, even when calls race, so all
        // callers share one object. cls.cast checks its type.
        return cls.cast(INSTANCES.computeIfAbsent(cls, c -> {
            try {
                Constructor<?> constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing constructor, or one that throws, surfaces as an unchecked exception.
                // No entry is stored, so the next get tries again.
                throw new IllegalStateException("Cannot create " + c.getName(), e);
            }
        }));
    }
}
