/*
 * Handles the reply to a status check on a dispatch task while a dispatch push message is cached.
 * The cached message is kept only when a recognised active status is returned. Any other outcome
 * clears it through DorvoLin. Both paths report the result to DispatchTracker.
 */
package dorvolin

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.dispatch.model.DispatchDetailResponse
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import app.message2.DmcMessage
import dispatch.DispatchTracker
import request.RequestApi

/**
 * 检查缓存调度任务状态回调，WAIT、ACCEPT、NAVI 状态表示有调度任务，需要过滤缓存调度 push；
 * 其他状态认为没有调度任务，需要清除缓存
 */

internal class DispatchStatusCheckCallback(private val dorvoLin: DorvoLin, private val dmcMessage: DmcMessage<DispatchDmcData.Data>, private val currentDispatchId: String?) : RequestApi.Callback {
    /**
     * Reports the cached message's dispatch id and status next to the checked task's id and
     * status. isFilter is 1 when the push was filtered and 0 otherwise.
     */
    fun notifyDispatchStatus(isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
        val data = dmcMessage.msgBody
        DispatchTracker.reportReceiveMsg(data.dispatchId, data.dispatchStatus, isFilter,
                currentDispatchId,
                currentDispatchStatus)
    }

    override fun onFail(response: Any?) {
        Logger2.getInstance().warn(dorvoLin.logTag, "检查缓存调度任务状态失败")
        // A failed check counts as no active task, so the cache is cleared and no current status
        // is reported.
        dorvoLin.clearDorvoLin(dmcMessage)
        notifyDispatchStatus(0, currentDispatchId, null)
    }

    override fun onSuccess(data: Any?) {
        (data as? DispatchDetailResponse)?.data?.status?.let { status ->
            if (status == DispatchDetailResponse.DispatchTaskStatus.ACCEPT.code()
                    || status == DispatchDetailResponse.DispatchTaskStatus.NAVI.code()
                    || status == DispatchDetailResponse.DispatchTaskStatus.WAIT.code()) {
                Logger2.getInstance().warn(dorvoLin.logTag, "当前有调度任务，push被过滤")
                notifyDispatchStatus(1, currentDispatchId, status)
                // Returning here skips the clearing below, so the cached message survives.
                return
            }
        }
        dorvoLin.clearDorvoLin(dmcMessage)
        // This is also reached when data is not a DispatchDetailResponse or has no status, in
        // which case null is reported as the status.
        notifyDispatchStatus(0, currentDispatchId, (data as? DispatchDetailResponse)?.data?.status)
    }
}
