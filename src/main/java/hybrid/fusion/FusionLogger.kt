package hybrid.fusion

/** Where the hybrid container's log lines are written. */
fun interface FusionLogger {
    /**
     * Receives one finished line per call.
     */
    fun write(message: String)
}
