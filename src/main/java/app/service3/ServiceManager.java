/*
 * Looks up service implementations through ProviderLoader. The first implementation found for each
 * interface is kept in a shared concurrent map, so later lookups skip loading. A process-wide
 * instance is exposed through a static field.
 */
package app.service3;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import providers.ProviderLoader;

public class ServiceManager {

    /**
     * Created eagerly when the class loads; getInstance returns whatever this field holds.
     */
    public static ServiceManager instance = new ServiceManager();

    public static ServiceManager getInstance() {
        return instance;
    }

    /**
     * Keyed by service interface Class. A lookup that finds no provider stores nothing, so that
     * lookup repeats provider loading on every later call.
     */
    public Map<Class, Object> cache;

    public ServiceManager() {
        cache = new ConcurrentHashMap<Class, Object>();
    }

    /**
     * 加载Service服务，若有多个实现则只加载第一个被发现的。
     *
     * @param service 服务接口的Class
     * @return 服务接口的实现，或为<code>null</code>
     */
    public <S> S getService(Class<S> service) {
        Object impl = cache.get(service);
        if (impl != null) {
            return (S) impl;
        }
        // When several providers exist, only the first one the iterator yields is cached and
        // returned. With none, impl stays null.
        Iterator<S> iterator = ProviderLoader.loadProviders(service).iterator();
        if (iterator.hasNext()) {
            S s = iterator.next();
            cache.put(service, s);
            impl = s;
        }
        return (S) impl;
    }

    /**
     * 加载Service服务，若有多个实现则加载所有实现。
     *
     * @param service 服务接口的Class
     * @return 所有服务实现的迭代器
     */
    public <S> Iterator<S> getServices(Class<S> service) {
        // Loads on each call and neither reads nor fills the cache used by getService.
        return ProviderLoader.loadProviders(service).iterator();
    }
}
