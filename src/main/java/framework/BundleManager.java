package framework;

import org.osgi.framework.Bundle;

/**
 * Holds the OSGi bundle the app runs in; none until a framework sets it (an Android app runs in none).
 */
public final class BundleManager {
    private static final BundleManager INSTANCE = new BundleManager();

    /**
     * Volatile, so a bundle set on one thread is seen on others. It is null until setBundle.
     */
    private volatile Bundle bundle;

    private BundleManager() {
    }

    public static BundleManager getInstance() {
        return INSTANCE;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
