/*
 * Builds a webpage message from the url, title and content parameters and sends it through the
 * messaging SDK. The page is answered with errno 0 only when the app is installed and accepts the
 * request, and with errno 1 otherwise.
 */
package com.didi.sdk.foundation.hybrid.module

import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.peltelin.driver.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import jsbridge.JsCallback
import org.json.JSONObject

/** Shares a page's link to the messaging app (chat, or moments when "timeline" is set). */
class ShareModule(private val container: HybridContainer) {
    fun shareToWechat(params: JSONObject, callback: JsCallback?) {
        // Without an activity the page gets errno 1 and nothing is sent; the trailing Unit lets
        // the early return work when there is no callback.
        val context = container.activity ?: return callback?.onCallBack(arrayOf(result(false))) ?: Unit
        val message = WXMediaMessage(WXWebpageObject(params.optString("url")))
        message.title = params.optString("title")
        // "content" wins over "desc".
        message.description = params.optString("content", params.optString("desc"))
        val request = SendMessageToWX.Req()
        // The current time keeps each transaction name distinct.
        request.transaction = "webpage" + System.currentTimeMillis()
        request.message = message
        request.scene = if (params.optBoolean("timeline")) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        val api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wechat_app_id), false)
        // sendReq is not tried when the app is not installed.
        callback?.onCallBack(arrayOf(result(api.isWXAppInstalled && api.sendReq(request))))
    }

    private fun result(ok: Boolean) = JSONObject().put("errno", if (ok) 0 else 1)
}
