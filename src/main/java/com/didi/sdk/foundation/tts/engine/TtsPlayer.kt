/*
 * Singleton front for a TextToSpeechSynthesizer that speak builds lazily from the context stored
 * by init, so init must run first. The saved SpeechCallback reaches the engine both on setListener
 * and at creation, so these two calls can come in either order. Status and stop turn any Throwable
 * into null.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import ip.SpeechCallback

/**
 * TTS播放入口，同时负责设置监听和设置context
 */
object TtsPlayer {
    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: SpeechCallback? = null

    /**
     * 获取任务当前状态，出错或引擎未创建时返回null
     */
    fun getTaskStatus(taskId: Int): Int? = try {
        mSpeechEngine?.getTaskStatus(taskId)
    } catch (e: Throwable) {
        null
    }

    /**
     * The engine, null until the first speak creates it.
     */
    fun getEngine(): TextToSpeechSynthesizer? = mSpeechEngine

    /**
     * 监听播放事件
     */
    fun setListener(callback: SpeechCallback?) {
        mListener = callback
        // With no engine yet, the callback waits in mListener until speak creates one.
        mSpeechEngine?.setCallback(mListener)
    }

    /**
     * 播放任务，引擎未创建时先创建
     */
    fun speak(text: String, taskId: Int, listener: Listener): Boolean {
        val s = mSpeechEngine ?: TextToSpeechSynthesizer(mContext).also {
            it.setCallback(mListener)
            mSpeechEngine = it
        }

        return s.speak(text, taskId, listener)
    }

    /**
     * 停止当前播放任务，出错或引擎未创建时返回null
     */
    fun stop(): Unit? = try {
        mSpeechEngine?.stop()
    } catch (e: Throwable) {
        null
    }

    /**
     * 播放任务的回调
     */
    interface Listener {
        fun onStart(id: Int)
        fun onDone(id: Int)
        fun onError(id: Int)
    }

    @Synchronized
    fun init(context: Context) {
        // The application context is kept, so the singleton does not hold the passed-in
        // component's context.
        mContext = context.applicationContext
    }
}
