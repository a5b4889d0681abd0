package ip

/**
 * The global speech callback set on the TTS player; it hears every task's lifecycle.
 */
interface SpeechCallback : TaskLifecycleCallback
