/*
 * Resolves an implementation of a service type by trying four lookups in a fixed order and
 * returning the first non-null one, logging each outcome through a shared tagged logger.
 */
package app.service;

/**
 * Service locator utility for dynamic service loading.
 * 动态服务加载器工具类。
 */
public class ServiceLocator {

    public static TaggedLogger logger = TaggedLogger.createWithTag("NLogger");

    public static <T> T load(Class<T> clazz) {
        // Uses the default alias, so no stack trace is logged for this path.
        return loadByAlias(clazz, "nimble");
    }

    public static <T> T loadByAlias(Class<T> clazz, String alias) {
        logger.debug("loadGenerator clazz = " + clazz + ",name = " + alias);

        // Any other alias also logs a stack trace of the current call.
        if (!"nimble".equals(alias) && !"nimble_custom".equals(alias)) {
            // 非默认别名：记录别名及调用栈
            logger.debug(new StringBuilder("other alias: ").append(alias).append('\n')
                    .append(android.util.Log.getStackTraceString(new Throwable())).toString());
        }

        // 优先尝试获取自定义服务
        T service = loader.ProviderLoader.find(clazz, "nimble_custom").get();
        // The custom lookup ignores the caller's alias, so a custom provider wins over every other
        // source.
        if (service != null) {
            logger.debug("load by nimble_custom result = " + service);
            return service;
        }

        // 尝试通过 DRouter 加载
        service = router.ServiceRouter.route(clazz)
                .withAlias(alias)
                .load();
        if (service != null) {
            logger.debug("load by DRouter result = " + service);
            return service;
        }

        // 尝试通过 alias 加载
        service = loader.ProviderLoader.find(clazz, alias).get();
        if (service != null) {
            logger.debug("load by ServiceLoader and alias " + alias + " result = " + service);
            return service;
        }

        // 最后尝试通过 ServiceLoader 直接加载
        T result = loader.ProviderLoader.findDefault(clazz).get();
        // The last lookup ignores the alias, and its result is returned without a null check.
        logger.debug("load by ServiceLoader result = " + result);

        return result;
    }
}
