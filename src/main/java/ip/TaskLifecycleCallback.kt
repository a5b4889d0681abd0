package ip

/**
 * The lifecycle of one speech task, by task id.
 */
interface TaskLifecycleCallback {
    fun onTaskStart(id: Int)

    /**
     * Only the first len bytes of data hold audio.
     */
    fun onTaskProgress(id: Int, data: ByteArray, len: Int)

    fun onTaskDone(id: Int)

    fun onTaskCancel(id: Int)

    fun onError(id: Int)
}
