// Stand-in for the hybrid container's engine: its configuration values and its URL whitelist (names kept as the callers write them).
package com.didi.onehybrid;

import android.app.Activity;
import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FusionEngine {
    private static final Map<String, Object> CONFIG = new ConcurrentHashMap<>();
    private static final FusionEngine ENGINE = new FusionEngine();
    private final UrlChecker checker = new UrlChecker();

    public static Object getConfig(String key) {
        return CONFIG.get(key);
    }

    public static void setConfig(String key, Object value) {
        CONFIG.put(key, value);
    }

    public static FusionEngine eertheetrunhteddhroryfpgtdfmlhf() {
        return ENGINE;
    }

    public UrlChecker eertheetrunhteddhroryfyzeltqiq() {
        return checker;
    }

    /** The whitelist of hosts whose pages may call the bridges; an empty list lets every page through. */
    public static class UrlChecker {
        private final List<String> hosts = new CopyOnWriteArrayList<>();

        public void addHost(String host) {
            hosts.add(host);
        }

        public Boolean eertheetrunhteddhroryfmleek(Activity activity, String url) {
            String host = Uri.parse(url).getHost();
            if (hosts.isEmpty()) return true;
            if (host == null) return false;
            for (String h : hosts) {
                if (host.equals(h) || host.endsWith("." + h)) return true;
            }
            return false;
        }
    }
}
