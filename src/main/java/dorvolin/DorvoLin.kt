package dorvolin

import app.message2.DmcMessage
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/**
 * Keeps the dispatch push messages held back while the driver's current dispatch task is checked.
 */
internal class DorvoLin {
    val logTag = "DorvoLin"

    /**
     * Keyed by dispatchId, so a newer message for the same task replaces the older one. Messages
     * without a body or id all share the null key.
     */
    private val cached = LinkedHashMap<String?, DmcMessage<DispatchDmcData.Data>>()

    @Synchronized
    fun cacheDorvoLin(message: DmcMessage<DispatchDmcData.Data>) {
        cached[message.msgBody?.dispatchId] = message
    }

    /** Drops the cached message of the same dispatch task. */
    @Synchronized
    fun clearDorvoLin(message: DmcMessage<DispatchDmcData.Data>) {
        cached.remove(message.msgBody?.dispatchId)
    }
}
