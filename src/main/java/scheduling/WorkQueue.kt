package scheduling

internal const val TASK_STOLEN: Long = -1L//任务被窃取
internal const val NOTHING_TO_STEAL: Long = -2L
internal const val BUFFER_CAPACITY_BASE = 7
internal const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE//缓冲大小
/**
 * BUFFER_CAPACITY is a power of two (1 shl 7 = 128), so index and MASK (127) wraps any index into
 * the buffer.
 */
internal const val MASK = BUFFER_CAPACITY - 1//任务索引掩码

internal typealias StealingMode = Int

// Only CPU, only blocking or any task matches
internal const val STEAL_ANY: StealingMode = 3

/**
 * The blocking and CPU bits OR together to STEAL_ANY (1 or 2 = 3), so a mode can be tested per
 * bit.
 */
internal const val STEAL_BLOCKING_ONLY: StealingMode = 1
internal const val STEAL_CPU_ONLY: StealingMode = 2 //  0x02

// taskMode 为 1 表示可能阻塞的任务,只能按 STEAL_BLOCKING_ONLY 窃取,其余按 STEAL_CPU_ONLY
internal val Task.maskForStealingMode: Int
    get() = if (taskContext.taskMode == 1) STEAL_BLOCKING_ONLY else STEAL_CPU_ONLY
