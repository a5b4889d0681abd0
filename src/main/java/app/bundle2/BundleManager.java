/*
 * Hands out shared bundle sources keyed by package name, each backed by a DefaultBundleManager.
 * Subclasses take their input through setters for a stream, key-value pairs, a stream loader and
 * an event listener.
 */
package app.bundle2;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import bundleapi.BundleEventListener;
import bundleapi.BundleSource;
import bundleimpl.DefaultBundleManager;

@Deprecated
public abstract class BundleManager implements BundleSource {
    // One manager per package name, created on first request
    public static final Map<String, BundleManager> instances = new HashMap<>();
    public static final Object instanceLock = new Object();

    public static BundleManager getInstance(Context context) {
        // Uses the application context when one exists and falls back to the given context when it
        // is null. That context's package name becomes the lookup key.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        return getInstanceForPackage(context, context.getPackageName());
    }

    public static BundleManager getInstanceForPackage(Context context, String str) {
        BundleManager bundleManager;
        // Lookup and insert happen under one lock, so concurrent first calls for the same name get
        // the same instance. A later call with another context still returns the cached manager.
        synchronized (instanceLock) {
            Map<String, BundleManager> map = instances;
            bundleManager = map.get(str);
            if (bundleManager == null) {
                bundleManager = new DefaultBundleManager(context, str);
                map.put(str, bundleManager);
            }
        }
        return bundleManager;
    }

    public abstract void setInputStream(InputStream inputStream);

    public abstract void setKeyValue(String str, String str2);

    public abstract void setStreamLoader(AssetStreamLoader assetStreamLoader);

    public abstract void setListener(BundleEventListener bundleEventListener);
}
