/*
 * Converts an incoming push payload into a HomeMsg and passes it to MsgHelper.handleMsgReceived.
 * onPushData turns the JSON object back into a string. parseHomeMsg deserializes that string with
 * Gson and stamps the current uid on the result. A null payload or a failed parse ends the call
 * without delivering anything.
 */
package app.message.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.UserManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import lj.MsgHelper
import org.json.JSONObject
import spi.ServiceProvider

@ServiceProvider(DiPushListener::class)
class MarketingMsgPushListener : HhMarketingMsgDiPushListener() {
    fun parseHomeMsg(dataObj: String?): HomeMsg? {
        var homeMsg: HomeMsg? = null
        try {
            homeMsg = Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            Logger2.instance().error("HomeMsg", "Failed to parse data. ", e)
        }

        if (null != homeMsg) {
            // The uid is read when the push is parsed, so the message is tied to whoever is logged
            // in at that moment.
            homeMsg.mUid = UserManager.getInstance().getUid()
        }

        return homeMsg
    }

    override fun onPushData(data: JSONObject?) {
        data ?: return
        val homeMsg = parseHomeMsg(data.toString()) ?: return
        MsgHelper.handleMsgReceived(homeMsg)
    }
}
