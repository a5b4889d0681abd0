/*
 * Sends driver-side analytics events for order serving and trip-end screens: each method builds a
 * fresh parameter map and hands it, with a fixed event name, to the OmegaTracker singleton's event
 * call. No mutable state is kept here, so calls need no particular order. Some methods also read
 * the business id and car level from the BusinessConfig singleton at call time. Null inputs are
 * handled three ways: the key is left out, the key maps to null, or the value becomes an empty
 * string, depending on the method.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.OmegaTracker
import com.peltelin.driver.util.StringUtils

/**
 * Holds no instance members; everything lives in the companion object, so the class itself is
 * never needed as an object.
 */
class ServingOmegaUtil {

    companion object {

        /**
         * 司机问询弹窗-意见调查-点击
         */
        fun trackDriverInquiryClick(orderId: String?, questionText: String?, answerText: String) {
            // Each call gets its own map, so params never leak between events.
            val params = HashMap<String, Any?>()
            // The run block executes only for a non-null id, so a null orderId leaves "order_id"
            // absent from the event rather than mapped to null.
            orderId?.run {
                params["order_id"] = orderId
            }
            questionText?.run {
                params["ask_txt"] = questionText
            }
            // answerText is non-null, so this block always runs and "answer_txt" is always
            // present, even for an empty string.
            answerText.run {
                params["answer_txt"] = answerText
            }
            OmegaTracker.getInstance().event("hh_secur_dri_inquiry_ck", params)
        }

        /**
         * 司机问询弹窗-意见调查-展示
         */
        fun trackDriverInquirySwitch(orderId: String?, questionText: String) {
            val params = HashMap<String, Any?>()
            orderId?.run {
                params["order_id"] = orderId
            }
            // questionText is non-null here, so "ask_txt" is always sent, while "order_id" may be
            // missing.
            params["ask_txt"] = questionText
            OmegaTracker.getInstance().event("hh_secur_dri_inquiry_sw", params)
        }

        /**
         * 乘客醉酒确认弹窗，点击“是”
         */
        fun trackDrunkConfirmYesClick(orderId: String?) {
            val params = HashMap<String, Any?>()
            // This absent-key-on-null pattern repeats in every order-id-only method down to
            // trackTripDrunkCardClick.
            orderId?.run {
                params["order_id"] = orderId
            }
            OmegaTracker.getInstance().event("hh_secur_pas_drunk_confirm_yes_ck", params)
        }

        /**
         * 乘客醉酒确认弹窗，点击“否”
         */
        fun trackDrunkConfirmNoClick(orderId: String?) {
            val params = HashMap<String, Any?>()
            orderId?.run {
                params["order_id"] = orderId
            }
            OmegaTracker.getInstance().event("hh_secur_pas_drunk_confirm_no_ck", params)
        }

        /**
         * 乘客醉酒弹窗，点击
         */
        fun trackDrunkCardClick(orderId: String?) {
            val params = HashMap<String, Any?>()
            orderId?.run {
                params["order_id"] = orderId
            }
            OmegaTracker.getInstance().event("hh_secur_pas_drunk_ck", params)
        }


        /**
         * 乘客醉酒确认弹窗，展示
         */
        fun trackDrunkConfirmCardSwitch(orderId: String?) {
            val params = HashMap<String, Any?>()
            orderId?.run {
                params["order_id"] = orderId
            }
            OmegaTracker.getInstance().event("hh_secur_pas_drunk_confirm_card_sw", params)
        }

        /**
         * 勾选多乘-展示
         */
        fun trackConfirmPassAddSwitch(orderId: String?) {
            val params = HashMap<String, Any?>()
            orderId?.run {
                params["order_id"] = orderId
            }
            OmegaTracker.getInstance().event("hh_trip_confirm_passadd_sw", params)
        }

        /**
         * 勾选多乘-点击
         */
        fun trackConfirmPassAddClick(orderId: String?) {
            val params = HashMap<String, Any?>()
            orderId?.run {
                params["order_id"] = orderId
            }
            OmegaTracker.getInstance().event("hh_trip_confirm_passadd_ck", params)
        }


        /**
         * 醉酒卡片展现
         */
        @JvmStatic
        fun trackTripDrunkCardSwitch(oid: String?) {
            val params = HashMap<String, Any?>()
            oid?.run {
                params["order_id"] = oid
            }
            OmegaTracker.getInstance().event("hh_trip_drunkcard_sw", params)
        }


        /**
         * 醉酒卡片点击
         */
        @JvmStatic
        fun trackTripDrunkCardClick(oid: String?) {
            val params = HashMap<String, Any?>()
            oid?.run {
                params["order_id"] = oid
            }
            OmegaTracker.getInstance().event("hh_trip_drunkcard_ck", params)
        }

        /**
         * These strings are sent as the "page" parameter; trackTripFinishPriceClick,
         * trackTripFinishMaskSwitch and trackTripFinishMaskAnswerClick fix it to
         * PAGE_TYPE_TRIP_END, and track110Click to PAGE_TYPE_ORDER_SERVING_MORE.
         */
        const val PAGE_TYPE_TRIP_END = "trip_end"
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"

        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"
        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"
        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"

        /**
         * 接子订单点击
         */
        @JvmStatic
        fun trackSubOrderPickupClick(orderId: String?, travelId: String?, orderStatus: Int) {
            // mapOf keeps null entries, so a null orderId or travelId is sent as a key with a null
            // value rather than omitted; orderStatus is boxed into the map as an Int.
            OmegaTracker.getInstance().event("hh_sfc_pickup_suborder_ck", mapOf("order_id" to orderId, "travel_id" to travelId, "order_status" to orderStatus))
        }

        /**
         * 乘客验证码页面展示
         */
        @JvmStatic
        fun trackVerifyCodePageSwitch(oid: String?) {
            val map = HashMap<String, Any?>()
            // When StringUtils.isEmpty reports oid as empty, "" is stored, otherwise oid itself;
            // for example a null oid is sent as "order_id" = "".
            map["order_id"] = if (StringUtils.isEmpty(oid)) "" else oid
            OmegaTracker.getInstance().event("hh_pas_verify_code_pg_sw", map)
        }

        /**
         * Begin-billing intercept page opened
         */
        @JvmStatic
        fun trackInterceptUrlOpen(oid: String?) {
            // Unlike trackVerifyCodePageSwitch, oid is passed as is, so a null id reaches the
            // tracker as a null value.
            OmegaTracker.getInstance().event("hh_begin_charge_intercept_sw", mapOf("order_id" to oid))
        }

        /**
         * 行程结束页 offYet 按钮点击
         */
        @JvmStatic
        fun trackTripFinishOffYet(page: String) {
            val map = HashMap<String, Any?>()
            // page is a non-null String, so this key always carries the caller's value.
            map["page"] = page
            OmegaTracker.getInstance().event("hh_tripFinish_offYet_ck", map)
        }

        /**
         * 导航卡片开始点击
         */
        @JvmStatic
        fun trackNavCardStart() {
            // Uses the event overload with no parameter map; nothing about the order is attached.
            OmegaTracker.getInstance().event("hh_trip_navcardstart_ck")
        }

        /**
         * 导航卡片关闭点击
         */
        @JvmStatic
        fun trackNavCardClose() {
            OmegaTracker.getInstance().event("hh_trip_navcardclose_ck")
        }

        /**
         * 取消订单，type 为 1
         */
        @JvmStatic
        fun sendTechOrderCancelType1(oid: String?) {
            // All five cancel methods share the event name "tech_order_cancel" and differ only in
            // the "type" value 1 to 5, so that number is the only thing that separates them in the
            // data.
            OmegaTracker.getInstance().event("tech_order_cancel", mapOf("oid" to oid, "type" to 1))
        }


        /**
         * 取消订单，type 为 2
         */
        @JvmStatic
        fun sendTechOrderCancelType2(oid: String?) {
            OmegaTracker.getInstance().event("tech_order_cancel", mapOf("oid" to oid, "type" to 2))
        }


        /**
         * 取消订单，type 为 3
         */
        @JvmStatic
        fun sendTechOrderCancelType3(oid: String?) {
            OmegaTracker.getInstance().event("tech_order_cancel", mapOf("oid" to oid, "type" to 3))
        }


        /**
         * 取消订单，type 为 4
         */
        @JvmStatic
        fun sendTechOrderCancelType4(oid: String?) {
            OmegaTracker.getInstance().event("tech_order_cancel", mapOf("oid" to oid, "type" to 4))
        }


        /**
         * 取消订单，type 为 5
         */
        @JvmStatic
        fun sendTechOrderCancelType5(oid: String?) {
            OmegaTracker.getInstance().event("tech_order_cancel", mapOf("oid" to oid, "type" to 5))
        }

        /**
         * 行程结束页评价关闭点击
         */
        @JvmStatic
        fun trackCommentCloseClick() {
            OmegaTracker.getInstance().event("hh_tripfinish_comt_close_ck")
        }

        /**
         * 行程结束页评价表情卡片点击
         */
        fun trackCommentEmojiCardClick(emoji_id: Int) {
            // The map allows only non-null values, which the Int parameter always satisfies.
            val map = HashMap<String, Any>()
            map["emoji_id"] = emoji_id
            OmegaTracker.getInstance().event("hh_tripfinish_comtemoji_card_ck", map)
        }

        /**
         * 行程结束页黑卡权益按钮点击
         */
        @JvmStatic
        fun trackBlackCardClick(page: String?, oid: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            // businessId and carLevel() are read at the moment of the click, so they reflect the
            // current BusinessConfig state, not the state when the page opened.
            map["business_id"] = BusinessConfig.getInstance().businessId
            // oid goes in unchecked here, so a null id is sent as a null value.
            map["order_id"] = oid
            map["carlevel"] = BusinessConfig.getInstance().carLevel()
            OmegaTracker.getInstance().event("hh_tripfinish_black_ck", map)
        }

        /**
         * 黑卡权益弹窗确认点击
         */
        @JvmStatic
        fun trackBlackCardOkClick(page: String?, oid: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            map["business_id"] = BusinessConfig.getInstance().businessId
            map["order_id"] = oid
            map["carlevel"] = BusinessConfig.getInstance().carLevel()
            OmegaTracker.getInstance().event("hh_tripfinish_blackcardok_ck", map)
        }

        /**
         * 黑卡权益弹窗取消点击
         */
        @JvmStatic
        fun trackBlackCardCancelClick(page: String?, oid: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            map["business_id"] = BusinessConfig.getInstance().businessId
            map["order_id"] = oid
            map["carlevel"] = BusinessConfig.getInstance().carLevel()
            OmegaTracker.getInstance().event("hh_tripfinish_blackcardcancel_ck", map)
        }

        /**
         * 行程结束页去评价按钮点击
         */
        @JvmStatic
        fun trackCommentSubmitClick(bt_txt: String?) {
            val map = HashMap<String, Any>()
            // The non-null assertion is reached only when StringUtils.isEmpty returned false, so
            // storing into this non-null map depends on that check treating null as empty; an
            // empty text is sent as "".
            map["bt_txt"] = if (StringUtils.isEmpty(bt_txt)) "" else bt_txt!!
            OmegaTracker.getInstance().event("hh_tripfinish_comt_submit_ck", map)
        }

        /**
         * 行程结束页金额明细点击
         */
        @JvmStatic
        fun trackTripFinishPriceClick(oid: String?) {
            val map = HashMap<String, Any?>()
            // The page is fixed to the trip-end constant instead of being passed in, unlike the
            // black card methods.
            map["page"] = PAGE_TYPE_TRIP_END
            map["order_id"] = oid
            OmegaTracker.getInstance().event("hh_tripfinish_price_ck", map)
        }

        /**
         * 行程结束页评价更多点击
         */
        @JvmStatic
        fun trackCommentMoreClick(bt_txt: String?) {
            val map = HashMap<String, Any>()
            // Same empty-to-"" rule and non-null assertion as trackCommentSubmitClick.
            map["bt_txt"] = if (StringUtils.isEmpty(bt_txt)) "" else bt_txt!!
            OmegaTracker.getInstance().event("hh_tripfinish_comt_more_ck", map)
        }

        /**
         * 行程结束页评价详情点击
         */
        @JvmStatic
        fun trackCommentDetailClick(bt_txt: String?) {
            val map = HashMap<String, Any>()
            map["bt_txt"] = if (StringUtils.isEmpty(bt_txt)) "" else bt_txt!!
            OmegaTracker.getInstance().event("hh_tripfinish_comt_detail_ck", map)
        }

        /**
         * 更多页接单点击
         */
        @JvmStatic
        fun trackPickUpOrderMoreClick(page: String, travelId: String?) {
            // page is required, but a null travelId is kept as a null-valued entry by mapOf.
            OmegaTracker.getInstance().event("hh_sfc_more_pickuporder_ck", mapOf("page" to page, "travel_id" to travelId))
        }

        /**
         * 订单服务更多页 110 按钮点击
         */
        @JvmStatic
        fun track110Click(orderId: String?, travelId: String?) {
            val map = HashMap<String, Any?>()
            // The page is fixed to the serving-more constant, and both ids go in as given, null or
            // not.
            map["page"] = PAGE_TYPE_ORDER_SERVING_MORE
            map["business_id"] = BusinessConfig.getInstance().businessId
            map["order_id"] = orderId
            map["travel_id"] = travelId
            map["carlevel"] = BusinessConfig.getInstance().carLevel()
            OmegaTracker.getInstance().event("hh_110_ck", map)
        }

        /**
         * 行程结束页蒙层展示
         */
        @JvmStatic
        fun trackTripFinishMaskSwitch(oid: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = PAGE_TYPE_TRIP_END
            map["business_id"] = BusinessConfig.getInstance().businessId
            map["carlevel"] = BusinessConfig.getInstance().carLevel()
            // Here the id is turned into "" when empty, unlike the black card methods, which pass
            // oid unchanged.
            map["order_id"] = if (StringUtils.isEmpty(oid)) "" else oid
            OmegaTracker.getInstance().event("hh_tripfinish_mask_sw", map)
        }

        /**
         * 行程结束页黑卡权益展示
         */
        @JvmStatic
        fun trackTripFinishBlackCardSwitch(page: String?, oid: String?) {
            val map = HashMap<String, Any?>()
            map["page"] = page
            map["business_id"] = BusinessConfig.getInstance().businessId
            map["order_id"] = oid
            map["carlevel"] = BusinessConfig.getInstance().carLevel()
            OmegaTracker.getInstance().event("hh_tripfinish_blackcard_sw", map)
        }

        /**
         * 行程结束页蒙层答题点击
         */
        @JvmStatic
        fun trackTripFinishMaskAnswerClick(oid: String?, stateEvaluate: Int, answerText: String?, questionId: String?, answerStage: Int) {
            // The three string fields are each turned into "" when empty, while the two Int
            // fields, stateEvaluate and answerStage, are passed straight through; for example a
            // null questionId with answerStage 2 sends "question_id" = "" and "answer_stage" = 2.
            val map = HashMap<String, Any?>()
            map["page"] = PAGE_TYPE_TRIP_END
            map["business_id"] = BusinessConfig.getInstance().businessId
            map["carlevel"] = BusinessConfig.getInstance().carLevel()
            map["order_id"] = if (StringUtils.isEmpty(oid)) "" else oid
            map["answer_txt"] = if (StringUtils.isEmpty(answerText)) "" else answerText
            map["question_id"] = if (StringUtils.isEmpty(questionId)) "" else questionId
            map["state_evaluate"] = stateEvaluate
            map["answer_stage"] = answerStage
            OmegaTracker.getInstance().event("hh_tripfinish_mask_answer_ck", map)
        }

        /**
         * 更多页 offline 按钮点击
         */
        @JvmStatic
        fun trackOfflineBtClick() {
            // The click event carries no order id, while the matching show event below does.
            OmegaTracker.getInstance().event("hh_more_offline_bt_ck")
        }

        /**
         * 更多页 offline 按钮展示
         */
        @JvmStatic
        fun trackOfflineBtSwitch(oid: String?) {
            val map = HashMap<String, Any?>()
            // A null oid is stored as a null value, not skipped as in the run-based methods above.
            map["order_id"] = oid
            OmegaTracker.getInstance().event("hh_more_offline_bt_sw", map)
        }
    }
}
