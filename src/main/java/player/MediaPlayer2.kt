/*
 * Declares the contract a media player must fulfil: opening a source, transport control, position,
 * volume and speed settings, and a set of boolean state queries, with no state or call order
 * defined here.
 */
package player

interface MediaPlayer2 {

    fun hasVideo(): Boolean
    fun isPlaying(): Boolean

    fun getDuration(): Long
    fun getCurrentPosition(): Long
    fun getTcpSpeed(): Long
    fun getBufferPercentage(): Int

    fun setPosition(position: Long)
    fun getVolume(): Int
    fun getMaxVolume(): Int
    fun setVolume(volume: Int)

    fun pause()
    fun release()
    fun seekTo(pos: Long)
    fun isAudioOnly(): Boolean
    fun flush()
    fun setContinueFromLastPosition(continueFromLastPosition: Boolean)

    /**
     * Both the URL and the header map are nullable, so implementations must accept null for
     * either.
     */
    fun open(url: String?, headers: Map<String, String>?)

    fun setSpeed(speed: Float)
    /**
     * Returns a Float for a requested speed, separately from setSpeed.
     */
    fun clampSpeed(speed: Float): Float

    fun isLooping(): Boolean

    fun isPrepared(): Boolean

    fun isInitialized(): Boolean

    fun isReady(): Boolean

    fun isBuffering(): Boolean

    fun isSeeking(): Boolean

    fun isDisposed(): Boolean

    fun isCompleted(): Boolean

    fun isSuspended(): Boolean

    fun isActive(): Boolean

    fun reset()

    fun isStalled(): Boolean

    fun resume()

    fun prepareAsync()

    fun start()
}
