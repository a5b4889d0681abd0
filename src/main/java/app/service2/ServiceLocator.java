package app.service2;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import framework.BundleManager;

/**
 * 通过 OSGi bundle context 获取 service
 */
public final class ServiceLocator {
    /**
     * Returns null rather than throwing when there is no current bundle, no bundle context, or no
     * registered service for cls.
     */
    public static final <T> T getService(Class<T> cls) {
        BundleContext bundleContext;

        // 获取当前 bundle
        Bundle bundle = BundleManager.getInstance().getBundle();
        if (bundle == null) return null;

        // 获取 bundle 的 context
        bundleContext = bundle.getBundleContext();
        if (bundleContext == null) return null;

        // 获取 context 下指定 service 的引用
        ServiceReference<T> serviceRef = bundleContext.getServiceReference(cls);
        if (serviceRef == null) return null;

        // 从 service 引用获取具体实例
        return bundleContext.getService(serviceRef);
    }
}
