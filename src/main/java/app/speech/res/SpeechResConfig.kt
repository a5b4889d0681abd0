/*
 * Reads the speech resource download settings from one Apollo config entry. isEnabled checks the
 * entry's switch. isTrackEnabled and getResList read named parameters of the same entry. The
 * resource list arrives as JSON, and fromJson turns it into DownloadModel objects.
 */
package app.speech.res

import android.text.TextUtils
import android.util.Log
import app.analytics.AnalyticsLogger
import app.analytics.ApolloConfig
import app.analytics.JsonUtils
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    fun isEnabled(): Boolean = ApolloConfig.isSwitchOn(SPEECH_RES_CONFIG)

    /**
     * The parameter defaults to 1, so tracking is on when it is unset, and any value other than 1
     * turns it off.
     */
    fun isTrackEnabled(): Boolean = ApolloConfig.getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) == 1

    fun getResList(): List<DownloadModel> {
        // When the parameter is absent, the default JSON from ResConfigDefaults is parsed instead.
        val json = ApolloConfig.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST, ResConfigDefaults.RES_LIST.defaultValue())
        // The anonymous TypeToken subclass keeps the full List<DownloadModel> type at runtime,
        // which a plain class literal would lose.
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        val resList = fromJson<DownloadModel>(json, type)
        AnalyticsLogger.log("download res list:$resList")
        return resList
    }

    // Blank input or a parse failure yields an empty list
    private fun <T> fromJson(json: String?, type: Type): List<T> {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(json)) {
            return arrayListOf()
        }
        return try {
            // A null parse result also becomes a new empty list.
            JsonUtils.fromJson(json, type) ?: arrayListOf()
        } catch (e: Throwable) {
            AnalyticsLogger.error("config json error:${Log.getStackTraceString(e)}")
            arrayListOf()
        }
    }
}
