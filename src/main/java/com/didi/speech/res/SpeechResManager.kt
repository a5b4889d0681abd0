/*
 * Lazily created singleton that hands out speech resource records read from SpeechResSP. It asks
 * SpeechResDownloadManager to fetch any record whose file is missing. init must run before the
 * getters, since it sets up the store and starts the download manager.
 */
package com.didi.speech.res

import analytics.Analytics
import android.content.Context
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {

    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
        Analytics.setEnabled(true)
        SpeechResSP.getInstance().init(context)
        Analytics.log("speech res init")
        SpeechResDownloadManager.getInstance().init(context)
        SpeechResDownloadManager.getInstance().start()
    }

    /**
     * The record is returned whether or not its file exists. needDownload false skips the download
     * request. The elapsed lookup time is logged with resType as a prefix.
     */
    fun getTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val start = System.currentTimeMillis()
        val ttsRes = SpeechResSP.getInstance().getTtsRes(resType)
        val file = File(ttsRes.path)
        if (!file.exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val end = System.currentTimeMillis()
        Analytics.log("$resType: get tts res cost:${end - start}")
        return ttsRes
    }

    /**
     * Same flow as getTtsRes, but for assistant records.
     */
    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val start = System.currentTimeMillis()
        val assistantRes = SpeechResSP.getInstance().getAssistantRes(resType)
        val file = File(assistantRes.path)
        if (!file.exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val end = System.currentTimeMillis()
        Analytics.log("$resType: get assistant res cost:${end - start}")
        return assistantRes
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one instance is created, on first
         * access.
         */
        val instance by lazy {
            SpeechResManager()
        }
    }
}
