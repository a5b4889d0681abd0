/*
 * Rewrites web page URLs and JS-bridge parameter maps according to remotely delivered configs, and
 * reports H5 load events. A single lazily created instance registers a config listener whose
 * loadConfig call sets the two allow flags, stores the web config JSON and the bridge remove/add
 * lists. rewriteUrl then picks the config entry that best matches the URL and hands its lists to
 * buildFilteredUrl, which drops blacklisted query parameters and appends missing lat/lng from
 * LocationApi. sanitizeParams applies the bridge lists to a parameter map in place. Until the
 * listener fires, both flags stay false and URLs and maps pass through unchanged.
 */
package com.didi.sdk.foundation.hybrid

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.URLUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.foundation.hybrid.model.HybridModel
import com.didi.sdk.foundation.hybrid.model.WebParamHandled
import com.didichuxing.apollo.sdk.Apollo
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import report.WebUtilReporter

class WebUtils private constructor() {
    private var isAllow = false
    private var isBridgeAllow = false
    /**
     * Raw JSON whose keys are "authority+path", a bare authority or "*", each mapping to an object
     * that Gson reads as WebParamHandled; it is reparsed on every rewriteUrl call.
     */
    private var webConfig: String? = null


    //加黑名单,使用 List<String> 来保存黑名单信息
    private var webRemoveConfig: List<String>? = null
    /**
     * Filled only by parseBridgeConfig and kept until a later non-empty bridge config replaces
     * them.
     */
    private var bridgeRemoveConfig: List<String>? = null
    //加白名单,使用 List<String> 来保存白名单信息
    private var webAddConfig: List<String>? = null
    private var bridgeAddConfig: List<String>? = null

    private var LocationConfig: List<String>? = listOf("lat", "lng")

    /**
     * Runs once, when instance is first read; no config is loaded here, only when the listener
     * reports a change.
     */
    init {
        HybridSpiDepsApi.deps.register(CONFIG_WEB_KEY, object : HybridSpiDepsApi.Listener {
            override fun onChange() {
                loadConfig()
            }
        })
    }


    private fun parseWebConfig(url: String?) {
        //取对应域名下的参数
        val jsonParams = findParamsForUrl(url)
        //解析参数
        if (!TextUtils.isEmpty(jsonParams)) {
            // The web lists are overwritten on each call, so they always hold the entry matched
            // for the most recent URL.
            val webParamHandled = Gson().fromJson(jsonParams, WebParamHandled::class.java)
            webRemoveConfig = webParamHandled?.removeConfig
            webAddConfig = webParamHandled?.addConfig
        } else {
            webRemoveConfig = null
            webAddConfig = null
        }
    }

    private fun buildUriKeys(uri: Uri): ArrayList<String?> {
        // 由参数优先级由最高到最低
        val uriKeys = arrayListOf<String?>()
        uriKeys.add(uri.authority + uri.path)
        uriKeys.add(uri.authority)
        uriKeys.add("*")
        return uriKeys

    }

    /**
     * 把当前URL相同的Authority的Params取出来
     */
    private fun findParamsForUrl(url: String?): String {
        val paramsConfig = try {
            JSON.parseObject(webConfig)
        } catch (e: Exception) {
            null
        }
        var matchedParams: JSONObject? = null

        if (paramsConfig != null) {
            val uri = Uri.parse(url)
            val uriKeys = buildUriKeys(uri)
            var matchedKey = ""

            // Keys are tried from most to least specific; the first one present in the config
            // stops the search, so a path entry shadows the authority and "*" entries.
            for (key in uriKeys) {
                for (u in paramsConfig.keys) {
                    if (key == u) {
                        matchedKey = u
                    }
                }
                if (matchedKey.isNotEmpty()) {
                    break
                }
            }
            val matchedValue = paramsConfig[matchedKey]
            matchedParams = if (matchedValue is JSONObject) {
                matchedValue
            } else {
                null
            }
        }

        // With no matching key the result is empty, so parseWebConfig clears the web lists.
        return matchedParams?.toString() ?: ""
    }

    fun rewriteUrl(url: String?): String? {
        var redirectUrl: String? = url
        // Non-network URLs such as file or javascript schemes, and any URL while the web config is
        // off, are returned unchanged.
        if (isAllow && URLUtil.isNetworkUrl(url)) {
            parseWebConfig(url)
            redirectUrl = buildFilteredUrl(webRemoveConfig, webAddConfig, url)
        }
        return redirectUrl
    }

    private fun parseBridgeConfig(bridgeConfig: String?) {
        // An empty string leaves the previous bridge lists in place instead of clearing them.
        if (!TextUtils.isEmpty(bridgeConfig)) {
            val bridgeParam = Gson().fromJson(bridgeConfig, WebParamHandled::class.java)
            bridgeRemoveConfig = bridgeParam?.removeConfig
            bridgeAddConfig = bridgeParam?.addConfig
        }
    }

    /**
     * jsbirdge传值
     */
    fun sanitizeParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        if (isBridgeAllow) {
            bridgeRemoveConfig?.let { removeNames ->
                for (name in removeNames) {
                    if (params.containsKey(name)) {
                        val value = params[name]
                        // With remove ["a","c"] and params {"a":"x","b":5,"c":true}, the result is
                        // {"a":"","b":5,"c":null}; names absent from the map are not added.
                        params[name] = when(value) {
                            //移除：置为类型默认值，其他类型置为 null
                            is String ->  ""
                            is Int -> 0
                            is Float -> 0f
                            is Double -> 0.0
                            else -> null
                        }
                    }
                }
            }
            bridgeAddConfig?.apply {
                if (isNotEmpty()) {
                    for (key in this) {
                        when {
                            // Unlike the URL path, an existing lat/lng value is overwritten with
                            // the current location as a string; a null location leaves the entry
                            // as it was, and names other than lat and lng are ignored.
                            key == "lat" -> {
                                LocationApi.getInstance().latitude?.let { params[key] = it.toString() }
                            }

                            key == "lng" -> {
                                LocationApi.getInstance().longitude?.let { params[key] = it.toString() }
                            }
                        }
                    }
                }
            }
        }
        // The same map instance that was passed in, now mutated.
        return params
    }


    /**
     * 加入配置的时候 DRIVER_H5_PARAMS_REPORT_KEY_CONFIG 对应 Hybrid 内参数的配置项
     */
    private fun loadConfig() {
        HybridSpiDepsApi.deps.apply {
            // A missing or invalid config, or no experiment, turns the flag off; the stored
            // webConfig is then kept but not read, since rewriteUrl checks isAllow first.
            this.getConfig(CONFIG_WEB_KEY).takeIf { it.isValid }?.experiment?.let {
                isAllow = true
                webConfig = it.getParameter(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: ""
            } ?: run {
                isAllow = false
            }
            this.getConfig(CONFIG_BRIDGE_KEY).takeIf { it.isValid }?.experiment?.let {
                isBridgeAllow = true
                parseBridgeConfig(it.getParameter(DRIVER_H5_PARAMS_REPORT_KEY_CONFIG, "{}") ?: "")
            } ?: run {
                isBridgeAllow = false
            }
        }
    }


    companion object {
        private const val DRIVER_H5_PARAMS_REPORT_KEY_CONFIG = "config"
        private const val CONFIG_WEB_KEY = "hhdriver_h5_params_config"
        private const val CONFIG_BRIDGE_KEY = "hhdriver_h5_bridge_params"

        @JvmStatic
        val instance: WebUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebUtils()
        }

        @JvmStatic
        fun isBridgeBlocked(uris: Array<Uri?>?): Boolean {
            // True whenever at least one Uri is passed; with a null or empty array it is true
            // unless the device is a Xiaomi on API 28.
            return uris?.isNotEmpty() == true || !isXiaomiApi28()
        }

        /**
         * Event type codes forwarded to WebUtilReporter.
         */
        const val H5_HAS_LOAD = 0
        const val H5_PRE_LOAD = 1

        /**
         * H5预加载
         */
        @JvmStatic
        fun reportPreLoad(url: String?) {
            reportCommonParams(url, H5_PRE_LOAD)
        }

        /**
         * H5框架加载完成
         */
        @JvmStatic
        fun reportHasLoad(url: String?) {
            reportCommonParams(url, H5_HAS_LOAD)
        }

        @JvmStatic
        private fun reportCommonParams(url: String?, type: Int) {
            // Reporting needs both the remote toggle to allow it and an http or https URL;
            // otherwise nothing is sent.
            Apollo.getToggle("hhdriver_h5_common_params_report")?.takeIf {
                it.allow() && URLUtil.isNetworkUrl(url)
            }?.let {
                val uri = Uri.parse(url)
                WebUtilReporter.report(type, uri.host, uri.path, HybridModel.extractParams(url))

            }
        }


        /**
         * 按黑名单移除 URL 参数，并追加白名单中缺少的定位参数
         */
        private fun buildFilteredUrl(removeConfig: List<String>?, addConfig: List<String>?, url: String?): String? {
            var redirectUrl: String? = url
            //黑名单，白名单
            val removeParams = ArrayList<String>()
            val addParams = ArrayList<String>()
            val uri = runCatching {
                Uri.parse(url)
            }
            // A parse failure leaves the URL untouched.
            if (uri.isFailure) {
                return redirectUrl
            }
            removeConfig?.apply {
                removeParams.addAll(this)
            }
            addConfig?.apply {
                addParams.addAll(this)
            }

            var builder = uri.getOrNull()?.buildUpon()
            // The query is rebuilt from the set of names with getQueryParameter, which yields only
            // the first value, so "a=1&a=2&b=3" with remove ["b"] becomes "a=1".
            if (removeParams.isNotEmpty()) {
                val queryParameterNames = uri.getOrNull()?.queryParameterNames
                builder = builder?.clearQuery()
                queryParameterNames?.apply {
                    for (key in this) {
                        if (!removeParams.contains(key)) {
                            builder?.appendQueryParameter(key, uri.getOrNull()?.getQueryParameter(key))
                        }
                    }
                }
            }
            addParams.apply {
                if (isNotEmpty()) {
                    for (key in this) {
                        // Presence is checked on the original URI, so a key listed in both lists
                        // is still re-added: "lat=1&x=2" with remove and add ["lat"] ends as
                        // "x=2&lat=" plus the current latitude.
                        if (uri.getOrNull()?.queryParameterNames?.contains(key) == false) {
                            when {
                                key == "lat" -> {
                                    LocationApi.getInstance().latitude?.let {
                                        builder?.appendQueryParameter(key, it.toString())
                                    }
                                }

                                key == "lng" -> {
                                    LocationApi.getInstance().longitude?.let {
                                        builder?.appendQueryParameter(key, it.toString())
                                    }
                                }

                            }


                        }
                    }

                }
            }
            // With no builder the URL stays as it was.
            redirectUrl = builder?.build()?.toString() ?: url
            return redirectUrl
        }

        /**
         * 判断当前系统是否为小米 API 28 系统
         */
        private fun isXiaomiApi28(): Boolean {
            // The brand match is exact and case-sensitive.
            return (Build.VERSION.SDK_INT == 28
                    && "Xiaomi" == Build.BRAND)
        }
    }
}
