/*
 * Handles push messages of type 990005 carrying a SecurityCallEntity: without permission it
 * reports NO_PERMISSION through CallStatusApi, otherwise, if the shared security-call controller
 * is idle, it marks it busy and hands the entity over.
 */
package com.peltelin.driver.smartcall

import app.message2.DmcMessage
import app.push2.MessageReceiver
import securitycall.SecurityCallHolder
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtils

class CallStatusMsgHandler : MessageReceiver<SecurityCallEntity> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(990005)
    }

    override fun onReceived(dmcMsg: DmcMessage<SecurityCallEntity>) {
        // A message with no body is dropped without any report.
        val entity = dmcMsg.msgBody ?: return
        if (!PermissionUtils.hasPermission()) {
            CallStatusApi.reportCallStatus(
                entity.phoneId,
                entity.phoneType,
                CallStatus.Status.NO_PERMISSION.state,
                entity.oid,
                null
            )
            return
        }

        if (SecurityCallHolder.getController().isBusy) {
            // a security call is already being handled
            return
        }

        // Busy is set before handle, so messages arriving meanwhile stop at the check above with
        // no status report; this handler never clears the flag.
        SecurityCallHolder.getController().isBusy = true
        SecurityCallHolder.getController().handle(entity)
    }
}
