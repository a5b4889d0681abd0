package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences
import java.io.File

/**
 * Where each downloaded speech resource lies, by resource type, in the app's preferences. A type
 * not downloaded yet points at its folder under files/speech_res, which does not exist.
 */
class SpeechResSP private constructor() {

    /**
     * init must run before any other call; these lateinit fields throw until then.
     */
    private lateinit var prefs: SharedPreferences
    private lateinit var baseDir: File

    fun init(context: Context) {
        prefs = context.getSharedPreferences("speech_res", Context.MODE_PRIVATE)
        baseDir = File(context.filesDir, "speech_res")
    }

    fun dirOf(resType: String): File = File(baseDir, resType)

    fun save(resType: String, path: String, modelConf: String?) {
        // Keys are the type plus ".path" and ".conf". A null config is stored as an empty string.
        prefs.edit().putString("$resType.path", path).putString("$resType.conf", modelConf ?: "").apply()
    }

    fun getTtsRes(resType: String): TTSRes = TTSRes(path(resType))

    /**
     * A type that has not been saved yet gets an empty config.
     */
    fun getAssistantRes(resType: String): AssistantRes =
        AssistantRes(path(resType), prefs.getString("$resType.conf", "") ?: "")

    /**
     * Falls back to the type's folder under baseDir, which may not exist yet.
     */
    private fun path(resType: String): String =
        prefs.getString("$resType.path", null) ?: dirOf(resType).absolutePath

    companion object {
        private val instance = SpeechResSP()

        @JvmStatic
        fun getInstance(): SpeechResSP = instance
    }
}
