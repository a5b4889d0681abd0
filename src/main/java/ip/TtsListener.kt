package ip

import com.didi.sdk.foundation.tts.engine.TtsPlayer

/** The result listener of one play call: the player's task listener. */
typealias TtsListener = TtsPlayer.Listener
