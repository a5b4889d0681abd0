/*
 * Lets an implementer be told a count as an Int.
 */
package map.callback

interface CountCallback {
    /**
     * 通知数量
     */
    fun notifyCount(count: Int)
}
