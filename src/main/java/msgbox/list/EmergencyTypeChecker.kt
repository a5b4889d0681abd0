/*
 * Decides a message gate's boolean result from emergency state, order state, online state and
 * foreground state.
 */
package msgbox.list

import app.msg.api.Gate
import app.serving.OrderStateContext
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.tools.utils.ToolsUtils

class EmergencyTypeChecker : Gate.BooleanGate() {

    /**
     * If the app context reports emergency, the result is true. Otherwise, with an order and
     * isEmergencyType false, the result is also true. With no order, or isEmergencyType true, the
     * result is true only when offline and in the background.
     */
    override fun check(isEmergencyType: Boolean): Boolean {
        val isEmergency = ToolsUtils.ContextHelper.isEmergency(
            ActivityHostApi.getInstance().appContext
        )
        if (isEmergency)
            return true
        // Only blocks when offline and not in the foreground
        return if (!OrderStateContext.getInstance().hasOrder() || isEmergencyType)
            !OnlineStateBusinessService.getService().isOnline
                    && !ToolsUtils.ContextHelper.isForeground(
                ActivityHostApi.getInstance().appContext
            )
        else true
    }
}
