// Stand-in for the offline-bundle SDK's manager: reads a JSON array of bundles and finds the bundle of a URL through BundleTree.
package bundleimpl;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import app.bundle.BundleInfo;
import app.bundle.BundleTree;
import app.bundle2.AssetStreamLoader;
import app.bundle2.BundleManager;
import app.download.IoUtils;
import bundleapi.BundleEventListener;

public class DefaultBundleManager extends BundleManager {
    private final BundleTree tree = new BundleTree();
    private final Map<String, String> values = new HashMap<>();
    private BundleEventListener listener;

    public DefaultBundleManager(Context context, String packageName) {
    }

    @Override public void setInputStream(InputStream inputStream) {
        int count = 0;
        try {
            JSONArray bundles = new JSONArray(IoUtils.INSTANCE.readText(inputStream));
            for (int i = 0; i < bundles.length(); i++) {
                BundleInfo info = BundleInfo.fromJson(bundles.getJSONObject(i));
                if (info != null) {
                    tree.putBundle(info.originUrl, info);
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.INSTANCE.closeQuietly(inputStream);
        }
        if (listener != null) listener.onBundlesLoaded(count);
    }

    @Override public void setKeyValue(String key, String value) {
        values.put(key, value);
    }

    @Override public void setStreamLoader(AssetStreamLoader loader) {
        setInputStream(loader.getStream());
    }

    @Override public void setListener(BundleEventListener listener) {
        this.listener = listener;
    }

    @Override public BundleInfo getBundle(String url) {
        return tree.lookupBundle(url);
    }
}
