/*
 * Holds compile-time constants shared across the module: string error codes, keys for monitoring
 * sensitive URL parameters, offline event broadcast keys, labels for where a response came from,
 * the layout and size factors of cache entries, component registration names, and a metrics script
 * template.
 */
package app.fusion.config

const val fusionUserAgent = "FusionKit/2.0.0"

const val traceIdLength = 11

/**
 * The error codes are strings, not ints, and their numbering does not follow declaration order:
 * the no-module code 403 sits above the other three (400 to 402).
 */
const val errorCodeNoModule = "403"

const val errorCodeNoInterface = "400"

const val errorCodeInvalidArguments = "401"

const val errorCodeCallback = "402"

const val preloadTag = "[PreLoadBackground]"

/**
 * Top-level key for sensitive URL parameters, with the two keys below naming the parameter's key
 * and value entries inside it.
 */
const val urlSensitiveParamKey = "fusion_url_sensitive_param"

const val urlSensitiveKey = "param_key"

const val urlSensitiveValueKey = "param_value"

/**
 * Monitoring event name whose attributes use the path, param and from keys below; the from value
 * is the int 1, not a string.
 */
const val sensitiveParamMonitorEvent = "tech_sensitive_param_monitor"

const val attrsSensitiveParamMonitorPath = "path"

const val attrsSensitiveParamMonitorParam = "param"

const val attrsSensitiveParamMonitorFrom = "from"

const val attrsSensitiveParamMonitorFromValue = 1

/**
 * Offline event name and type key; the type values are strings "0" and "1", kept apart from the
 * int download event code 10023.
 */
const val offlineEventBroadcastReceiver = "fusion_offline_event"

const val offlineEventTypeKey = "fusion_offline_event_type"

const val offlineDownloadEventCode = 10023

const val offlineDefEvent = "0"

const val offlineDownloadEvent = "1"

/**
 * Header key whose values are the net, offline and cache labels; the Access-Control-Allow-Origin
 * header name sits among them.
 */
const val fusionHeaderKey = "fusion_source"

const val sourceNet = "net"

const val sourceOffline = "offline"

const val headerAccessOrigin = "Access-Control-Allow-Origin"

const val sourceCache = "cache"

const val debugMonitorEnable = "webview_debug_monitor_enable"

const val version = 202206

/**
 * Index slots of a cache entry: metadata at 0, body at 1, and entryCount 2 equals the number of
 * slots, so a new slot must raise the count.
 */
const val entryMetadata = 0

const val entryBody = 1

const val entryCount = 2

const val maxDirLenM = 150

const val hybridDir = "fusioncache"

const val maxSizeMultiplier = 0.1f

/**
 * Being zero, this multiplier turns any size scaled by it into zero.
 */
const val lowMemoryMaxSizeMultiplier = 0.0f

/**
 * Numeric source codes 1 to 5 are all distinct, separate from the string source labels above.
 */
const val cacheSourceOffline = 1

const val cacheSourceDisk = 2

const val sourceHttp = 3

const val sourceSystem = 4

const val sourceActive = 5

const val whiteChecker = "whiteChecker"

const val webAssemblerName = "webAssembler"

const val webDelegateName = "webDelegate"

const val fusionWebPerformanceEvent = "tech_fusion_web_performace"

// Format template for the metrics script injected into the web view
const val uploadJs = """javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                               window.FKMetrics.login_state='%s'; 
                               window.FKMetrics.prior_start_web='%s'; 
                              })();"""
