/*
 * Exposes page-performance queries and one reporting call to JavaScript running in a WebView.
 * Offline status comes from the settings supervisor plus the runtime info's hit counter, and cache
 * statistics come from the runtime info's file cache results. sendPerformance turns the page's
 * navigation timing JSON into phase durations on the shared render info. It then adds offline
 * status, first contentful paint and native timestamps to that same JSON, hands it to the
 * supervisor, and empties the shared performance extras.
 */
package fusion.hybrid

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import hybrid.fusion.HybridFusionLog
import setting.FusionSettingSupervisor
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

class PerformanceBridge(
    private val fusionRuntimeInfo: FusionRuntimeInfo,
    private val fusionSettingSupervisor: FusionSettingSupervisor
) {
    /**
     * Tag for every log line written by sendPerformance.
     */
    private val TAG = "PerformanceModule"
    /**
     * Serializes the file cache results in getPreloadHitResult.
     */
    private val gson = Gson()

    @JavascriptInterface
    fun getOffMode(): Int {
        // Checks the render info's current URL, not a caller-supplied one; for example, offline
        // enabled with a hit count of 3 gives 1, and with a count of 0 gives 2.
        return if (!fusionSettingSupervisor.isOfflineEnabled(fusionRuntimeInfo.getRenderInfo().getUrl())) {
            0
        } else if (fusionRuntimeInfo.getHitCount().get() > 0) 1 else 2
    }

    @JavascriptInterface
    fun getPreloadHitResult(): String {
        // Stays the answer if the toggle is off, cache_hit is not 1, the results are null or
        // empty, or any step throws, because the empty catch leaves it unchanged.
        var result = "[]"
        try {
            val toggle = Apollo.getToggle("fusion_preloader_enable_cache_statistics")
            if (toggle.allow()) {
                if (toggle.experiment.getParam("cache_hit", 0) == 1) {
                    if (fusionRuntimeInfo.getFileCacheRes()
                            .isNullOrEmpty().not()
                    ) {
                        result = gson.toJson(fusionRuntimeInfo.getFileCacheRes())
                    }
                }
            }
        } catch (throwable: Exception) {

        }
        return result
    }

    @JavascriptInterface
    fun getBraveBexMode(): Int {
        var braveBexMode = 0
        try {
            // A null or empty render URL returns 0 without reading the cache results.
            if (TextUtils.isEmpty(fusionRuntimeInfo.getRenderInfo().getUrl())) {
                return braveBexMode
            }
            // Two or more cached results give 1, while one or none give 0; any exception also
            // leaves 0.
            if (fusionRuntimeInfo.getFileCacheRes().size > 1) {
                braveBexMode = 1
            } else {
                braveBexMode = 0
            }
        } catch (e: Exception) {

        }
        return braveBexMode
    }

    @JavascriptInterface
    fun sendPerformance(url: String, result: String, fcp: String, timeOrigin: Long) {
        HybridFusionLog.logWithTag(TAG, "url is  $url")
        try {
            // A result string that is not a JSON object throws here, and the outer catch then
            // drops the whole report.
            val obj = JSONObject(result)
            HybridFusionLog.logWithTag(TAG, obj.toString())
            val renderInfo = fusionRuntimeInfo.getRenderInfo()
            // optLong reads a missing or non-numeric key as 0, so a difference against it comes
            // out as the other value or its negation.
            val navigationStart = obj.optLong("navigationStart")
            val redirectStart = obj.optLong("redirectStart")
            val redirectEnd = obj.optLong("redirectEnd")
            val fetchStart = obj.optLong("fetchStart")
            val domainLookupStart = obj.optLong("domainLookupStart")
            val domainLookupEnd = obj.optLong("domainLookupEnd")
            val connectStart = obj.optLong("connectStart")
            val connectEnd = obj.optLong("connectEnd")
            val requestStart = obj.optLong("requestStart")
            val responseStart = obj.optLong("responseStart")
            val responseEnd = obj.optLong("responseEnd")
            val domLoading = obj.optLong("domLoading")
            val domComplete = obj.optLong("domComplete")
            val domInteractive = obj.optLong("domInteractive")
            val domContentLoadedEventEnd = obj.optLong("domContentLoadedEventEnd")
            val loadEventStart = obj.optLong("loadEventStart")
            val loadEventEnd = obj.optLong("loadEventEnd")


            // Each phase is a later mark minus an earlier one; for example, navigationStart 1000
            // and domainLookupStart 1020 give a before-DNS time of 20.
            renderInfo.setBeforeDnsTime(domainLookupStart - navigationStart)
            renderInfo.setDnsTime(domainLookupEnd - domainLookupStart)
            renderInfo.setTcpTime(connectEnd - connectStart)
            renderInfo.setFirstByteTime(responseStart - requestStart)
            renderInfo.setResponseTime(responseEnd - responseStart)
            renderInfo.setDomParseTime(domInteractive - responseEnd)
            renderInfo.setDomContentLoadedTime(domContentLoadedEventEnd - domInteractive)
            renderInfo.setResourceLoadTime(loadEventStart - domContentLoadedEventEnd)
            renderInfo.setDomReadyTime(domContentLoadedEventEnd - navigationStart)
            // Load time is measured from fetchStart, not navigationStart, up to loadEventStart.
            renderInfo.setLoadTime(loadEventStart - fetchStart);

            val cshMap = HashMap<String, Any>()
            cshMap["fk_url"] = url
            // Uses the URL passed in by the page, unlike getOffMode, which reads the render info's
            // URL.
            var offLine = fusionSettingSupervisor.isOfflineEnabled(url)

            // 0: offline disabled, 1: offline enabled with cache hits, 2: offline enabled without hits
            var isOffLine = 0

            if (offLine && fusionRuntimeInfo.getHitCount().get() > 0) {
                isOffLine = 1
            }

            if (offLine && fusionRuntimeInfo.getHitCount().get() <= 0) {
                isOffLine = 2
            }

            cshMap["fk_is_offline"] = isOffLine
            cshMap["fk_load_total"] = renderInfo.getLoadTotalTime()
            cshMap["fk_redirect"] = redirectEnd - redirectStart
            // The span from fetchStart to domainLookupStart, before any DNS lookup begins.
            cshMap["fk_cache"] = domainLookupStart - fetchStart
            cshMap["fk_dns"] = renderInfo.getDnsTime()
            cshMap["fk_tcp"] = renderInfo.getTcpTime()
            cshMap["fk_first_byte"] = renderInfo.getFirstByteTime()
            cshMap["fk_response"] = renderInfo.getResponseTime()
            cshMap["fk_dom_total"] = domComplete - domLoading
            cshMap["fk_load_event"] = loadEventEnd - loadEventStart
            cshMap["fk_hit_count"] = fusionRuntimeInfo.getHitCount().get()

            HybridFusionLog.logWithTag(TAG, "track args $cshMap")
            // fcp must be a JSON array; its first object's startTime becomes fcp_t, and an empty
            // array or a missing startTime yields -1.
            val arr = JSONArray(fcp)
            var fcpValue: JSONObject? = arr.optJSONObject(0)

            obj.put("fcp_t", fcpValue?.optLong("startTime", -1) ?: -1)
            obj.put("is_offline", isOffLine)
            obj.put("hit_count", fusionRuntimeInfo.getHitCount().get())
            obj.put("timeOrigin", timeOrigin)
            obj.put("pageOnCreateTime", fusionRuntimeInfo.getRenderInfo().getPageOnCreateTime())
            obj.put("webviewCreateTime", fusionRuntimeInfo.getRenderInfo().getWebViewCreateTime())
            obj.put("assemblerInitTime", fusionRuntimeInfo.getRenderInfo().getAssemblerInitTime())
            obj.put("wv_init_start_t", fusionRuntimeInfo.getRenderInfo().getWebViewInitStartTime())
            obj.put("wv_loadrequest_start_t", fusionRuntimeInfo.getRenderInfo().getLoadRequestStartTime())
            // Extras are written after the fixed keys, so an extra with the same name replaces
            // that value.
            fusionRuntimeInfo.getPerformanceExtras().forEach {
                obj.put(it.key, it.value)
            }

            fusionSettingSupervisor.reportPerformance(url, obj)

            // Clearing only after a successful report keeps one report's extras out of the next;
            // if reporting throws, the extras stay for the following call.
            fusionRuntimeInfo.getPerformanceExtras().clear()
            HybridFusionLog.logWithTag(TAG, fusionRuntimeInfo.getRenderInfo().toString() + " offline is " + isOffLine)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
