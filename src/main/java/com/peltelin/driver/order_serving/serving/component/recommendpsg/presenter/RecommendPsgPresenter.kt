/*
 * Loads a recommendation card for an order, shows or hides the bound view depending on the
 * response, and announces the result with a local broadcast. Data from a shown card is cached in
 * mData, and resendCachedRecommend later re-broadcasts it. The view is attached with setView and
 * then handed this presenter by bindPresenter; while no view is set, view updates are skipped.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import android.os.Bundle
import android.view.View

import com.didi.sdk.business.api.SpeechApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.RecommendPsgUtil
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView
import com.peltelin.driver.util.DriverEventTracker

class RecommendPsgPresenter(context: Context) {

    private var mView: IRecommendPsgView? = null

    private var mData: RecommendPsgResponse.Data? = null

    /**
     * Re-broadcasts only when a card has been cached and its entry text is non-empty, passing null
     * oid and request id and an auto-show flag of false, unlike the broadcast after loading.
     */
    fun resendCachedRecommend() {
        mData?.let {
            if (!TextUtil.isEmpty(it.getEntryText())) {
                sendLocalBroadcast(null, null, it, false)
                DriverEventTracker.reportD2pIconClick()
            }
        }
    }

    fun setView(view: IRecommendPsgView) {
        this.mView = view
    }

    fun bindPresenter() {
        mView?.setPresenter(this)
    }

    fun release() {
    }

    /**
     * Packs all four values under fixed keys for receivers of the data-process action; a null
     * isAutoShow is stored as false.
     */
    private fun sendLocalBroadcast(oid: String?, id: String?, result: RecommendPsgResponse.Data?, isAutoShow: Boolean?) {
        val bundle = Bundle().apply {
            putString("param_recommend_psg_oid", oid)
            putString("param_recommend_psg_req_id", id)
            putBoolean("param_recommend_psg_show_auto", isAutoShow ?: false)
            putSerializable("param_recommend_psg_data", result)
        }
        BroadcastUtil.sendLocalBroadcast("action_recommend_psg_data_process", { intent -> intent.putExtras(bundle) })
    }

    fun loadRecommendCard(oid: String) {
        // With the feature off, nothing happens: no request, no view change and no broadcast.
        if (!RecommendPsgUtil.isRecommendPsgEnabled()) {
            return
        }
        val request = RecommendPsgRequest()
        request.requestRecommendCard(oid, null, object : NetRequestCallback<RecommendPsgResponse> {
            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }

            override fun onReceiveResponse(requestId: String?, response: RecommendPsgResponse?) {
                if (response == null || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                    return
                }
                val data = response.data
                if (data == null) {
                    mView?.setViewVisible(View.GONE)
                    return
                }

                // The card is shown only when the show flag is exactly 1 and the card text is
                // non-empty.
                if (data.getShowFlag() == 1 && !TextUtil.isEmpty(data.getCardText())) {
                    // 缓存 data
                    mData = data

                    mView?.setViewVisible(View.VISIBLE)
                    mView?.setRecommendInfo(data)
                    if (!TextUtil.isEmpty(data.getVoiceText())) {
                        // A missing voice level is treated as 0 before its priority is resolved.
                        SpeechApi.getInstance().speak(data.getVoiceText(), SpeechApi.getInstance().resolvePriority(data.getVoiceLevel() ?: 0))
                    }
                    DriverEventTracker.reportD2pIconShow()
                } else {
                    // mData is not cleared here, so a resend still uses the last shown card.
                    mView?.setViewVisible(View.GONE)
                }
                // Sent whether or not the card is shown, but never after an error, a non-zero
                // errno or missing data.
                sendLocalBroadcast(oid, requestId, data, true)
            }
        })
    }


}
