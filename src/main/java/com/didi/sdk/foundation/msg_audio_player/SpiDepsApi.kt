/*
 * Exposes static entry points that Java can call through @JvmStatic, forwarding voice playback,
 * task stopping and environment-name lookups to service singletons. Both services are looked up
 * lazily on first use and cached in companion fields.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.PlayerApi
import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.TtsService

class SpiDepsApi {
    companion object {
        /**
         * Resolved on the first getEnvName call; later calls reuse this reference.
         */
        private val reqEnv: RequestEnv by lazy { RequestEnv.getInstance() }

        private val ttsService: TtsService by lazy { TtsService.getInstance() }

        @JvmStatic
        fun playVoice(
                voiceData: ByteArray,
                @PlayerApi.Priority priority: Int,
                listener: PlayerApi.Listener,
                msgId: String,
                extInfo: String?
        ): Int {
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        // Same TTS call as playVoice.
        @JvmStatic
        fun playVoiceQueued(
                voiceData: ByteArray,
                @PlayerApi.Priority priority: Int,
                listener: PlayerApi.Listener,
                msgId: String,
                extInfo: String?
        ): Int {
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun stopTask(taskId: Int) {
            // Calls getInstance directly here rather than using the cached ttsService field.
            TtsService.getInstance().stopTask(taskId)
        }

        @JvmStatic
        fun getEnvName() = reqEnv.envName
    }
}
