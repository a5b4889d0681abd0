/*
 * Two static POSTs to the base URL from RequestEnv, both keyed by "order_id". One reads the report
 * info and the other sends a report. Each returns what NetRequestManager.send returns, and the
 * answer is read into its callback's type.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult;

/** The drunk-passenger requests, sent to the host RequestEnv gives. */
public final class DrunkReportBiz {

    /**
     * Only the static methods are used; no instance can be made.
     */
    private DrunkReportBiz() {
    }

    /**
     * The three strings are sent unchanged as order_id, question_id and answer_type.
     */
    public static Object report(String orderId, String questionId, String answerType,
                                NetRequestCallback<DrunkReportResult> callback) {
        return NetRequestManager.getInstance().send(new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setName("dDrunkReport")
                .setRequestType(NetRequestType.POST)
                .addParam("order_id", orderId)
                .addParam("question_id", questionId)
                .addParam("answer_type", answerType)
                .build(), callback);
    }

    public static Object requestReportInfo(String orderId, NetRequestCallback<DrunkReportInfo> callback) {
        return NetRequestManager.getInstance().send(new NetParam.Builder()
                .setUrl(RequestEnv.getInstance().getBaseUrl())
                .setName("dDrunkReportInfo")
                .setRequestType(NetRequestType.POST)
                .addParam("order_id", orderId)
                .build(), callback);
    }
}
