package ip

/** The global TTS callback that TtsHelper.setCallback hands to the player. */
typealias TtsCallback = SpeechCallback
