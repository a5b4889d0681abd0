/*
 * Builds parameter maps for analytics events about broadcast orders and passes each map to
 * OmegaTracker.getInstance().trackEvent under a fixed event name. Every method is a stateless
 * static call with no shared state, so the methods can be called in any order and any number of
 * times. Most card methods follow one pattern: they set order_id and order_type, then copy in the
 * caller's transParams. trackStriveResult is the only method that checks BroadOrderResultApollo
 * first and can send nothing.
 */
package com.didi.sdk.business.core.broadorder.track

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderResultApollo

class BroadOrderBizOmegaUtil {
    companion object {
        /**
         * This value is sent as the "page" parameter by trackAdvantageTag.
         */
        const val PAGE_TYPE_BROADORDER = "broadorder"
        const val PAGE_TYPE_GRAB_BROADORDER = "broadorder_grab"
        const val PAGE_TYPE_SPEED_BROADORDER = "broadorder_speed"

        /**
         * 推单过滤打点
         */
        @JvmStatic
        fun trackOrderFiltered(oids: String?, pushToken: String?, filterReason: Int) {
            val event1 = OmegaTracker.getInstance()
            // mapOf builds a read-only map that keeps null values, so a null oids or pushToken is
            // still sent under its key; the Int reason goes under "filter_keys".
            val mapOf = mapOf(
                "oids" to oids,
                "push_token" to pushToken,
                "filter_keys" to filterReason
            )
            event1.trackEvent("hh_order_filtered_en", mapOf)
        }

        /**
         * 拉单通知打点
         */
        @JvmStatic
        fun trackPullOrder(oid: String?, pushToken: String?) {
            val event1 = OmegaTracker.getInstance()
            // As in trackOrderFiltered, a null oid or pushToken stays in the map as a null value
            // rather than being dropped.
            val mapOf = mapOf(
                "oid" to oid,
                "push_token" to pushToken
            )
            event1.trackEvent("hh_pull_order_en", mapOf)
        }
        /**
         *听单-拒绝按钮点击
         */
        @JvmStatic
        fun trackListeningRefuse(oid: String, productCategory: Int, transParams: Map<String, Any?>?) {
            // A mutable HashMap is used so transParams can be merged in after the fixed keys.
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            // putAll runs after the fixed keys, so a transParams entry with the same key wins. For
            // example, productCategory 3 with transParams {"order_type" to 5} reports order_type
            // 5. If transParams is null, the merge is skipped and only the two fixed keys are
            // sent.
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_listening_refuse_ck", map)
        }
        /**
         *听单-抢单按钮点击
         */
        @JvmStatic
        fun trackListeningAccept(oid: String, productCategory: Int, transParams: Map<String, Any?>?) {
            // Same build-and-merge order as trackListeningRefuse; only the event name differs.
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_listening_accept_ck", map)
        }
        /**
         *听单-听单列表展示
         */
        @JvmStatic
        fun trackListeningOrderInCard(
            oid: String,
            productCategory: Int,
            transParams: Map<String, Any?>?
        ) {
            // Same build-and-merge order as the listening click events, so transParams can
            // override order_id or order_type here too.
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_listening_orderincard_sw", map)
        }

        /**
         * 战果通知打点，仅在开关打开时上报
         */
        @JvmStatic
        fun trackStriveResult(resultType: Int, version: Int) {
            // When BroadOrderResultApollo.isEnabled() is false, the method returns before building
            // the map, so no result event is reported at all.
            if (!BroadOrderResultApollo.isEnabled()) {
                return
            }
            val map = HashMap<String, Any?>()
            // resultType and version are sent as plain ints with no range check; any value the
            // caller passes is reported unchanged.
            map["result"] = resultType
            map["version"] = version
            OmegaTracker.getInstance().trackEvent("hh_broadcast_new_order_strive_result_st", map)
        }
        /**
         * 即将成单-查看详情按钮展示
         */
        @JvmStatic
        fun trackGrabOrderCardShow(
            oid: String,
            productCategory: Int,
            transParams: Map<String, Any?>?
        ) {
            // oid is non-null here but nullable in the confirm and refuse variants below, so those
            // can send a null order_id.
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_grab_order_card_sw", map)
        }
        /**
         * 即将成单-抢单按钮点击
         */
        @JvmStatic
        fun trackGrabOrderCardConfirm(
            oid: String?,
            productCategory: Int,
            transParams: Map<String, Any?>?
        ) {
            val map = HashMap<String, Any?>()
            // A null oid is stored as a null value under order_id; transParams is still merged
            // afterwards and can replace it.
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_grab_order_card_confirm_ck", map)
        }
        /**
         * 即将成单-忽略按钮点击
         */
        @JvmStatic
        fun trackGrabOrderCardRefuse(
            oid: String?,
            productCategory: Int,
            transParams: Map<String, Any?>?
        ) {
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_grab_order_card_refuse_ck", map)
        }
        /**
         * 配单-绿动态标签展示
         */
        @JvmStatic
        fun trackSfcGrabOrderCardShow(oid: String?, productCategory: Int,
                                      transParams: Map<String, Any?>?) {
            // The sfc card events reuse the same key set and merge order as the grab card events,
            // with only the event names changed.
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_sfc_grab_order_card_sw", map)
        }
        /**
         * 配单-抢单按钮点击
         */
        @JvmStatic
        fun trackSfcGrabOrderCardConfirm(
            oid: String?,
            productCategory: Int,
            transParams: Map<String, Any?>?
        ) {
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_sfc_grab_order_card_confirm_ck", map)
        }
        /**
         * 配单-忽略按钮点击
         */
        @JvmStatic
        fun trackSfcGrabOrderCardRefuse(
            oid: String?,
            productCategory: Int,
            transParams: Map<String, Any?>?
        ) {
            // Later transParams entries override order_id and order_type, as in the other card
            // methods.
            val map = HashMap<String, Any?>()
            map["order_id"] = oid
            map["order_type"] = productCategory
            if (transParams != null) {
                map.putAll(transParams)
            }
            OmegaTracker.getInstance().trackEvent("hh_sfc_grab_order_card_refuse_ck", map)
        }

        /**
         * 推单模块派单单曝光
         */
        @JvmStatic
        fun trackBroadcastNewOrder(oids: String?, pushToken: String?,isSerial: Int?,isZhipai:Int?,srcType: Int?) {
            // Each Int? argument may be null and is kept as a null value under its key. No
            // transParams are merged here, so only these five keys are sent.
            val map = mapOf(
                "oids" to oids,
                "push_token" to pushToken,
                "is_serial" to  isSerial,
                "is_zhipai" to  isZhipai,
                "src_type" to srcType
            )
            OmegaTracker.getInstance().trackEvent("hh_broadcast_new_order_st",map)
        }

        /**
         * 推单模块listening单的标签展示
         */
        @JvmStatic
        fun trackAdvantageTag(oid: String?,productCategory: Int, tagTxt: String?) {
            val map = HashMap<String, Any?>()
            // This resolves to the same companion constant, PAGE_TYPE_BROADORDER, so this event
            // always reports page "broadorder".
            map["page"] = BroadOrderBizOmegaUtil.PAGE_TYPE_BROADORDER
            map["order_id"] = oid
            map["order_type"] = productCategory
            // A null tagTxt is sent as a null tag_txt value instead of being left out.
            map["tag_txt"] = tagTxt
            OmegaTracker.getInstance().trackEvent("hh_advantage_tag_sw",map)
        }

        /**
         * 推单模块listening单的权益进单漏斗
         */
        @JvmStatic
        fun trackListeningOrderRights(orderId: String?, txtList: String?) {
            val map = HashMap<String, Any?>()
            map["order_id"] = orderId
            // The caller's txtList string is reported under the key order_tag.
            map["order_tag"] = txtList
            OmegaTracker.getInstance().trackEvent("hh_listening_order_rights_sw", map)
        }

        /**
         * 推单模块listening单的价格趋势进单漏斗
         */
        @JvmStatic
        fun trackListeningPriceTrend(orderId: String?, txtList: String?) {
            val map = HashMap<String, Any?>()
            map["order_id"] = orderId
            // The same txtList value is written under both txt_list and order_tag, so this event
            // carries two keys with identical content.
            map["txt_list"] = txtList
            map["order_tag"] = txtList
            OmegaTracker.getInstance().trackEvent("hh_listening_price_trend_sw", map)
        }
    }
}
