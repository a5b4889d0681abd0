// Stand-in for the offline-bundle SDK's bundle source: the offline bundle that serves a URL.
package bundleapi;

import app.bundle.BundleInfo;

public interface BundleSource {
    BundleInfo getBundle(String url);
}
