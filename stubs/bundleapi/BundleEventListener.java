// Stand-in for the offline-bundle SDK's listener: hears that the bundle list was loaded.
package bundleapi;

public interface BundleEventListener {
    void onBundlesLoaded(int count);
}
