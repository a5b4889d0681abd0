/*
 * Reports that a dispatch message was received by sending the tracking event "hh_receive_msg_sw".
 * The event carries the message's dispatch id, status and filter flag, plus the current dispatch
 * values when they exist.
 */
package dispatch

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.tools.utils.TextUtil

object DispatchTracker {

    /**
     * 接收改派消息
     *
     * @param dispatchId 改派单id
     * @param dispatchStatus 改派单状态
     * @param isFilter 是否被过滤
     * @param currentDispatchId 当前改派单id
     * @param currentDispatchStatus 当前改派单状态
     */
    fun reportReceiveMsg(dispatchId: String?, dispatchStatus: Int?, isFilter: Int,
                         currentDispatchId: String?, currentDispatchStatus: Int?)
    {
        val param = HashMap<String, Any?>()
        param["dispatch_id"] = dispatchId
        param["dispatch_status"] = dispatchStatus
        param["is_filter"] = isFilter
        // The current_dispatch_id key is added only for a non-empty id, and
        // current_dispatch_status only for a non-null status. The first three keys are always
        // present, even with null values.
        if (!TextUtil.isEmpty(currentDispatchId))
            param["current_dispatch_id"] = currentDispatchId
        if (currentDispatchStatus != null)
            param["current_dispatch_status"] = currentDispatchStatus
        OmegaTracker.getInstance().trackEvent("hh_receive_msg_sw", param)
    }
}
