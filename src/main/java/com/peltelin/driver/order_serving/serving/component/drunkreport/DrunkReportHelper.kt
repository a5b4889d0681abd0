/*
 * Wraps two drunk-report network calls so callers get plain success or failure callbacks instead
 * of raw responses. report checks its three ids, sends the answer through DrunkReportBiz and maps
 * the reply; requestWhenWaitPassenger maps the report-info reply the same way. A reply counts as
 * success only when it is non-null, errno is 0 and data is present, and transport errors also go
 * to failure. reportTripInfoPage is the Java-facing entry whose callback type adds a broadcast on
 * success.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import annotations.PublicApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The constructor is private and all behavior lives in the companion object, so the class is never
 * instantiated.
 */
class DrunkReportHelper private constructor() {

    companion object {
        const val REPORT_LOADING_TIMEOUT = 6000L
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        fun report(
            orderId: String?, questionId: String?, answerType: String?,
            callback: ReportCallback
        ) {
            // A null or empty argument fails at once with no network call, e.g. an empty
            // questionId goes straight to onReportFailure; this check is what makes the !!
            // assertions below hold.
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(questionId) || TextUtil.isEmpty(answerType)) {
                Logger2.getLogger().info("", "report cancel")
                callback.onReportFailure()
                return
            }

            DrunkReportBiz.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult?> {
                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    // errno 0 with null data still goes to failure.
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onReportSucceed(result.data!!)
                    } else {
                        callback.onReportFailure()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onReportFailure()
                }
            })
        }

        fun requestWhenWaitPassenger(
            orderId: String, callback: RequestReportInfoCallback
        ) {
            // Unlike report, orderId is not checked for emptiness before the request.
            DrunkReportBiz.requestReportInfo(orderId, object :
                NetRequestCallback<DrunkReportInfo?> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onRequestSucceed(result.data!!)
                    } else {
                        callback.onRequestFailure()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onRequestFailure()
                }
            })
        }

        /**
         * JvmStatic lets Java call this directly on DrunkReportHelper rather than through
         * Companion.
         */
        @JvmStatic
        @PublicApi
        fun reportTripInfoPage(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            report(orderId, questionId, answerType, callback)
        }
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailure()
    }

    interface RequestReportInfoCallback {
        fun onRequestSucceed(info: DrunkReportInfo.Data)
        fun onRequestFailure()
    }

    //上报成功时发送全局广播
    abstract class TripInfoPageReportCallback: ReportCallback {

        /**
         * A subclass that overrides this must call super to keep the broadcast; onReportFailure is
         * left for subclasses to implement.
         */
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }


}
