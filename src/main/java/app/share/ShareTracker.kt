/*
 * Reports screenshot-share events to OmegaTracker: each static method builds a map holding only
 * the page argument, which may be null and is stored as given, then tracks it under that method's
 * own fixed event id. The methods keep no shared state, so they can be called in any order or
 * repeatedly.
 */
package app.share

import com.didi.sdk.business.api.OmegaTracker
import java.util.HashMap

class ShareTracker {

    companion object Events {

        // 01. 点击取消分享
        @JvmStatic
        fun trackCancel(page: String?) {
            // A new map on every call keeps one event's parameters from carrying into another.
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            OmegaTracker.getInstance().track("kf_screenshot_share_cancel_ck", params)
        }

        // 02. 点击分享到朋友圈
        @JvmStatic
        fun trackMoment(page: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            OmegaTracker.getInstance().track("kf_screenshot_share_moment_ck", params)
        }

        // 03. 点击分享到微信
        @JvmStatic
        fun trackWechat(page: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            OmegaTracker.getInstance().track("kf_screenshot_share_wechat_ck", params)
        }

        // 04. 分享卡片
        @JvmStatic
        fun trackCard(page: String?) {
            val params: MutableMap<String, Any?> = HashMap()
            params["page"] = page
            OmegaTracker.getInstance().track("kf_screenshot_share_card_sw", params)
        }

    }

}
