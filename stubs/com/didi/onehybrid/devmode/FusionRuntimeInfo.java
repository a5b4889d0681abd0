// Stand-in for the hybrid container's per-page runtime record: cache hits and misses, load modes and page timings.
package com.didi.onehybrid.devmode;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FusionRuntimeInfo {
    private final AtomicInteger hitCount = new AtomicInteger();
    private final Collection<String> fileCacheRes = new CopyOnWriteArrayList<>();
    private final Collection<String> missed = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> results = new ConcurrentHashMap<>();
    private final Map<String, Object> performanceExtras = new LinkedHashMap<>();
    private final RenderInfo renderInfo = new RenderInfo();

    public void recordInterceptHit(String url) {
        hitCount.incrementAndGet();
        fileCacheRes.add(url);
    }

    public void recordInterceptMiss(String url) {
        missed.add(url);
    }

    public Collection<String> getMissed() {
        return missed;
    }

    /** How the resource was served: 2 network, 3 cache, 4 none; a cache answer counts as a hit. */
    public void reportResult(String url, int mode) {
        if (url == null) return;
        results.put(url, mode);
        if (mode == 3) recordInterceptHit(url);
    }

    public Map<String, Integer> getResults() {
        return results;
    }

    public AtomicInteger getHitCount() {
        return hitCount;
    }

    public Collection<String> getFileCacheRes() {
        return fileCacheRes;
    }

    public Map<String, Object> getPerformanceExtras() {
        return performanceExtras;
    }

    public RenderInfo getRenderInfo() {
        return renderInfo;
    }

    /** The page's cache settings; its cache key is the rendered URL. */
    public Config config() {
        return new Config();
    }

    public class Config {
        public String cacheKey() {
            return renderInfo.getUrl() == null ? "" : renderInfo.getUrl();
        }
    }

    public static class RenderInfo {
        private String url;
        private long beforeDnsTime, dnsTime, tcpTime, firstByteTime, responseTime, domParseTime,
                domContentLoadedTime, resourceLoadTime, domReadyTime, loadTime;
        private long pageOnCreateTime, webViewCreateTime, assemblerInitTime, webViewInitStartTime, loadRequestStartTime;

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public void setBeforeDnsTime(long t) { beforeDnsTime = t; }
        public void setDnsTime(long t) { dnsTime = t; }
        public void setTcpTime(long t) { tcpTime = t; }
        public void setFirstByteTime(long t) { firstByteTime = t; }
        public void setResponseTime(long t) { responseTime = t; }
        public void setDomParseTime(long t) { domParseTime = t; }
        public void setDomContentLoadedTime(long t) { domContentLoadedTime = t; }
        public void setResourceLoadTime(long t) { resourceLoadTime = t; }
        public void setDomReadyTime(long t) { domReadyTime = t; }
        public void setLoadTime(long t) { loadTime = t; }
        public long getLoadTotalTime() { return loadTime; }
        public long getDnsTime() { return dnsTime; }
        public long getTcpTime() { return tcpTime; }
        public long getFirstByteTime() { return firstByteTime; }
        public long getResponseTime() { return responseTime; }
        public long getPageOnCreateTime() { return pageOnCreateTime; }
        public void setPageOnCreateTime(long t) { pageOnCreateTime = t; }
        public long getWebViewCreateTime() { return webViewCreateTime; }
        public void setWebViewCreateTime(long t) { webViewCreateTime = t; }
        public long getAssemblerInitTime() { return assemblerInitTime; }
        public long getWebViewInitStartTime() { return webViewInitStartTime; }
        public long getLoadRequestStartTime() { return loadRequestStartTime; }
        public void setLoadRequestStartTime(long t) { loadRequestStartTime = t; }

        @Override
        public String toString() {
            return "RenderInfo{url=" + url + ", dns=" + dnsTime + ", tcp=" + tcpTime + ", firstByte=" + firstByteTime
                    + ", response=" + responseTime + ", domReady=" + domReadyTime + ", load=" + loadTime + "}";
        }
    }
}
