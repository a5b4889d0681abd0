/*
 * Finds implementations of a service class through ProviderLoader; getService caches the first one
 * per class in a shared concurrent map, while getServices loads afresh on each call.
 */
package core;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import provider.ProviderLoader;

public class ServiceLocator {

    public static ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Map<Class, Object> services = new ConcurrentHashMap<>();

    public <S> S getService(Class<S> clazz) {
        S t = (S) services.get(clazz);
        // With no provider it returns null and caches nothing, so later calls load again.
        if (t == null) {
            Iterator<S> iterator = ProviderLoader.load(clazz).iterator();
            if (iterator.hasNext()) {
                t = iterator.next();
                services.put(clazz, t);
            }
        }
        return t;
    }

    public <S> Iterator<S> getServices(Class<S> clazz) {
        return ProviderLoader.load(clazz).iterator();
    }
}
