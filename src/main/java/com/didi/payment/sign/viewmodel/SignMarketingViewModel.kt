/*
 * Fetches sign-related marketing content over RPC and passes parsed responses to caller callbacks.
 * Both request methods write an event and a location into the caller's map and send it through one
 * lazily built service. They parse the returned string with one shared Gson instance. The service
 * and Gson are created on the first request and reused for the ViewModel's lifetime. A null map
 * means no request and no callback.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.utils.LogUtil
import com.didi.sdk.business.api.RequestEnv
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import java.io.IOException

class SignMarketingViewModel(application : Application) : AndroidViewModel(application) {

    /**
     * The host comes from the request environment under the "sign_marketing" key; an empty result
     * falls back to a fixed default host.
     */
    private val mService by lazy {
        val factory = RpcServiceFactory(getApplication())
        val host = RequestEnv.getInstance().getHost("sign_marketing")
        factory.create(SignMarketingService::class.java, host.ifEmpty { "https://common.payment.example" })
    }
    private val mGson by lazy {
        Gson()
    }

    /** Requests the content shown after a successful sign; the callback runs only for a valid response. */
    fun requestSignSuccessDialog(map : HashMap<String, Any?>?, callback : (SignSucDialogResponse) -> Unit) {
        map?.let {
            // These puts change the caller's map in place and overwrite any existing "event" or
            // "location" entries.
            it.put("event", "sign_result")
            it.put("location", "payment")
            mService.requestMarketing(it, object : RpcService.Callback<String> {
                override fun onSuccess(p0: String?) {
                    LogUtil.d("SignListActivity", "requestSignSuccessDialog suc")
                    try {
                        val resp = mGson.fromJson(p0, SignSucDialogResponse::class.java)
                        // Only errNo 0 counts as success; any other code, a null parse or a parse
                        // exception leaves the callback uncalled.
                        if (null != resp && resp.errNo == 0) {
                            callback(resp)
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                }

                // Network failures are ignored, so the caller gets no callback at all.
                override fun onFailure(p0: IOException?) {
                }
            })
        }
    }

    /** Requests marketing content for the given location; the callback gets null on any failure. */
    fun requestSignMarketing(map : HashMap<String, Any?>?, location : String, callback : (SignMarketingResponse?) -> Unit) {
        map?.let {
            it.put("event", "show_content")
            it.put("location", location)
            mService.requestMarketing(it, object : RpcService.Callback<String> {
                override fun onSuccess(p0: String?) {
                    try {
                        val resp = mGson.fromJson(p0, SignMarketingResponse::class.java)
                        // Unlike the success-dialog request, every outcome reaches the callback,
                        // with null for a nonzero errNo, parse errors and network failures.
                        if (null != resp && resp.errNo == 0) {
                            callback(resp)
                        } else {
                            callback(null)
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                        callback(null)
                    }
                }

                override fun onFailure(p0: IOException?) {
                    callback(null)
                }
            })
        }
    }
}
