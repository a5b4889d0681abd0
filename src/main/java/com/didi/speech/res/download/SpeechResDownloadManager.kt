/*
 * Fetches the configured speech resources into per-type folders and records each folder in
 * SpeechResSP once its file is in place. start checks the SpeechResConfig toggle and fetches the
 * whole list; download by type works only after start has run. Each fetch runs on the Schedulers
 * pool, writes to a ".part" file and renames it to the target, and a concurrent set stops two
 * fetches of the same type from running at once. init must run first, because SpeechResSP needs
 * its context before dirOf or save work.
 */
package com.didi.speech.res.download

import analytics.Analytics
import android.content.Context
import app.speech.res.SpeechResConfig
import com.didi.sdk.tools.utils.Schedulers
import com.didi.speech.res.store.SpeechResSP
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the configured speech resources that are missing into their folders and records where
 * they lie. Each type is fetched once at a time, on the io pool.
 */
class SpeechResDownloadManager private constructor() {

    private val client by lazy { OkHttpClient() }
    /**
     * Types with a fetch in flight; add fails for a type already present, so a second request for
     * it is skipped.
     */
    private val running = ConcurrentHashMap.newKeySet<String>()
    /**
     * Set by start on the caller's thread and read by download, possibly on another thread.
     */
    @Volatile
    private var started = false

    fun init(context: Context) {
        SpeechResSP.getInstance().init(context)
    }

    /** Fetches every configured resource whose file is missing, if the toggle allows. */
    fun start() {
        if (!SpeechResConfig.isEnabled()) return
        started = true
        SpeechResConfig.getResList().forEach { download(it) }
    }

    fun download(resType: String) {
        // Requests by type are dropped before start has run, and also when the toggle was off at
        // start.
        if (!started) return
        SpeechResConfig.getResList().firstOrNull { it.resType == resType }?.let { download(it) }
    }

    private fun download(model: DownloadModel) {
        val dir = SpeechResSP.getInstance().dirOf(model.resType)
        val target = File(dir, model.fileName)
        // An existing target counts as done, and because this check comes first, a present file
        // never takes a slot in running.
        if (target.exists() || !running.add(model.resType)) return
        Schedulers.execute(Runnable {
            try {
                client.newCall(Request.Builder().url(model.url).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        Analytics.log("${model.resType}: download failed ${response.code()}")
                        return@use
                    }
                    dir.mkdirs()
                    // Writing to a side file means the target name appears only once the copy is
                    // complete, so the exists check never picks up a half-written file.
                    val part = File(dir, model.fileName + ".part")
                    part.outputStream().use { out -> body.byteStream().copyTo(out) }
                    if (part.renameTo(target)) {
                        // The folder is recorded only after the rename succeeds; if it fails,
                        // nothing is saved and a later call fetches the file again.
                        SpeechResSP.getInstance().save(model.resType, dir.absolutePath, model.modelConf)
                        Analytics.log("${model.resType}: downloaded")
                    }
                }
            } catch (e: Exception) {
                Analytics.log("${model.resType}: download error $e")
            } finally {
                // Runs after success, failure and exceptions alike, so the type can be fetched
                // again later.
                running.remove(model.resType)
            }
        })
    }

    companion object {
        private val instance = SpeechResDownloadManager()

        @JvmStatic
        fun getInstance(): SpeechResDownloadManager = instance
    }
}
