/*
 * Builds and sends tracking events for package downloads. createTrackEvent makes a TrackEvent with
 * fixed type and version plus any given module fields, and reportStart and reportResult send it
 * with the download manager's xenv value attached. buildParams returns that same xenv entry plus
 * an optional package type. Each call builds a new map and reads xenv at that moment.
 */
package download.track

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import track.TrackEvent
import trackevent.TrackEventBuilder

object DownloadTrackReporter {
    fun buildParams(pkgType: String?): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // pkgType is added only when it is neither null nor empty, so the !! below cannot throw.
        if (!TextUtils.isEmpty(pkgType)) {
            params["o_pkgtype"] =
                pkgType!!
        }
        params["o_xenv"] = DownloadMgr.getInstance().xenv()
        return params
    }

    fun reportStart(track: TrackEvent, indicator: EngineItem.CommonIndicator) {
        val params = HashMap<String, Any>()
        params["o_xenv"] = DownloadMgr.getInstance().xenv()
        track.send(indicator, params)
    }

    fun reportResult(
        track: TrackEvent,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val params = HashMap<String, Any>()
        params["o_xenv"] = DownloadMgr.getInstance().xenv()
        // errorMsg and errorCode have default values, so a caller reporting success can leave them
        // out.
        track.sendResult(indicator, success, errorMsg, errorCode, params)
    }

    fun createTrackEvent(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): TrackEvent {
        val builder: TrackEventBuilder = TrackEventBuilder()
        builder.type = "Offline"
        builder.version = "1.9.4"
        // A null or empty argument leaves that builder field unset, and the same holds for the two
        // checks below.
        if (!TextUtils.isEmpty(moduleName)) {
            builder.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            builder.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            builder.resource = resource
        }
        return TrackEvent(builder)
    }
}
