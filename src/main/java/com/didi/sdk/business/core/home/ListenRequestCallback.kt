/*
 * Handles the reply to a listen-card change request for one cardType. A reply with errno 0 starts
 * a card request, and that request's outcome shows a success or error toast picked by card type;
 * success also refreshes the page. A network error shows the error toast directly. Card types
 * other than the three matched show no toast.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.home.api.PageServiceProxy
import com.didi.sdk.business.core.home.model.HomeListenAssistant.ListenCardType
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import card.CardRequest
import card.CardService

internal class ListenRequestCallback(val cardType: Int) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // Only errno 0 goes on; a null response or a nonzero errno ends here with no toast and no
        // refresh.
        if (response != null && (response.errno == 0)) {
            CardService.getInstance().request(object : CardRequest.Callback {
                override fun onError(errno: Int, errmsg: String?) {
                    when (cardType) {
                        ListenCardType.REALTIME_DEST_STATUS.value -> {
                            ToastHelper2.getInstance()
                                .showError(R.string.hh_home_listen_card_close_on_the_way_order_error)
                        }
                        // Auto-grab and lucky-box card types share one message, both here and in
                        // onSuccess.
                        ListenCardType.AUTO_GRAB_STATUS.value, ListenCardType.LUCKY_BOX_STATUS.value -> {
                            ToastHelper2.getInstance()
                                .showError(R.string.hh_home_new_state_detect_auto_grab_error_tips)
                        }
                    }
                }

                override fun onSuccess() {
                    when (cardType) {
                        ListenCardType.REALTIME_DEST_STATUS.value -> {
                            ToastHelper2.getInstance()
                                .showSuccess(R.string.hh_home_kf_home_v2_listen_card_close_on_the_way_order)
                        }
                        ListenCardType.AUTO_GRAB_STATUS.value, ListenCardType.LUCKY_BOX_STATUS.value -> {
                            ToastHelper2.getInstance()
                                .showSuccess(R.string.hh_home_opened_already)
                        }
                    }
                    // The refresh runs after every success, even for card types with no matching
                    // toast.
                    PageServiceProxy.getInstance().refresh()
                }
            }, true)
        }
    }

    /**
     * A network-level failure skips the card request and reuses the same per-type error toasts as
     * onError.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        when (cardType) {
            ListenCardType.REALTIME_DEST_STATUS.value -> {
                ToastHelper2.getInstance()
                    .showError(R.string.hh_home_listen_card_close_on_the_way_order_error)
            }
            ListenCardType.AUTO_GRAB_STATUS.value, ListenCardType.LUCKY_BOX_STATUS.value -> {
                ToastHelper2.getInstance()
                    .showError(R.string.hh_home_new_state_detect_auto_grab_error_tips)
            }
        }
    }
}
