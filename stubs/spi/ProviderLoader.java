// Stand-in for the maker's service-provider (SPI) framework: the providers the program registers at start-up, found by interface.
package spi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The providers of one interface, optionally narrowed to an alias. Each provider class has one instance, made on
 * first use, so every look-up hands out the same object. The other ProviderLoader spellings extend this class.
 */
public class ProviderLoader<S> implements Iterable<S> {
    /** The annotations, under each package name, that mark a class as the provider of an interface. */
    private static final List<Class<? extends Annotation>> MARKERS = Arrays.asList(ImplementsInterface.class, ServiceProvider.class,
            app.spi.ImplementsInterface.class, app.annotation.ImplementsInterface.class, rz.ImplementsInterface.class,
            provider.ImplementsInterface.class, service.ImplementsInterface.class, serviceprovider.ImplementsInterface.class);
    private static final Map<Class<?>, Map<Class<?>, String>> INDEX = new LinkedHashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private final Class<S> service;
    private final String alias;

    /** alias null: every provider; "": the providers registered without an alias; else those with that alias. */
    protected ProviderLoader(Class<S> service, String alias) {
        this.service = service;
        this.alias = alias;
    }

    /** Indexes each class under the interface and alias its provider annotation names; a class already indexed stays once. */
    public static synchronized void register(Iterable<Class<?>> providers) {
        for (Class<?> impl : providers) {
            for (Annotation annotation : impl.getAnnotations()) {
                if (MARKERS.contains(annotation.annotationType())) {
                    Class<?> service = (Class<?>) element(annotation, "value");
                    Object alias = element(annotation, "alias");
                    Map<Class<?>, String> impls = INDEX.get(service);
                    if (impls == null) {
                        INDEX.put(service, impls = new LinkedHashMap<>());
                    }
                    impls.put(impl, alias == null ? "" : (String) alias);
                }
            }
        }
    }

    private static Object element(Annotation annotation, String name) {
        try {
            Method method = annotation.annotationType().getMethod(name);
            return method.invoke(annotation);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <S> ProviderLoader<S> load(Class<S> service) {
        return new ProviderLoader<>(service, null);
    }

    /** The providers, in the order they were registered. */
    @SuppressWarnings("unchecked")
    protected List<S> providers() {
        List<S> result = new ArrayList<>();
        synchronized (ProviderLoader.class) {
            Map<Class<?>, String> impls = INDEX.get(service);
            if (impls == null) {
                return result;
            }
            for (Map.Entry<Class<?>, String> entry : impls.entrySet()) {
                if (alias == null || alias.equals(entry.getValue())) {
                    result.add((S) instance(entry.getKey()));
                }
            }
        }
        return result;
    }

    private static Object instance(Class<?> impl) {
        Object instance = INSTANCES.get(impl);
        if (instance == null) {
            try {
                instance = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create provider " + impl.getName(), e);
            }
            INSTANCES.put(impl, instance);
        }
        return instance;
    }

    /** The first provider, or null when there is none. */
    public S get() {
        List<S> providers = providers();
        return providers.isEmpty() ? null : providers.get(0);
    }

    public S create() {
        return get();
    }

    @Override
    public Iterator<S> iterator() {
        return providers().iterator();
    }
}
