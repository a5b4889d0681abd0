/*
 * Sends the message-box request through OrderServingActivityBiz and maps its reply onto
 * IReqCallBack, reporting success only for errno 0.
 */
package com.peltelin.driver.order_serving.serving.component.statusbar.model.data;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.order_serving.serving.biz.OrderServingActivityBiz;
import com.peltelin.driver.order_serving.serving.component.statusbar.model.IReqCallBack;
import com.peltelin.driver.order_serving.serving.model.MsgBoxData;
import com.peltelin.driver.util.OrderIdUtil;
import com.didi.sdk.business.api.ToastHelper2;

class StatusNet {

    public static final int ERRNO_EMPTY = 22270;

    /**
     * getMsgBox
     *
     * @param orderId      订单号
     * @param callback     回调
     */
    public void requestMsgBox(int onlyReadOnce, String orderId, final IReqCallBack<MsgBoxData.GetMsgBox> callback) {
        // An invalid order id returns before any request is made, so neither success nor failed is
        // called.
        if (OrderIdUtil.isInvalid(orderId)) {
            return;
        }

        OrderServingActivityBiz biz = new OrderServingActivityBiz();
        biz.getMsgBox(onlyReadOnce, orderId, new NetRequestCallback<MsgBoxData>() {

            @Override
            public void onReceiveResponse(String cmd, MsgBoxData response) {
                // A reply with no data returns here, before errno is checked, so even an error
                // code then gives no toast and no callback.
                if (response == null || response.data == null) {
                    return;
                }
                int errno = response.errno;
                if (errno == 0) {
                    if (callback != null)
                        callback.success(response.data);
                } else if (errno == ERRNO_EMPTY) {
                    //ignore
                } else {
                    // Any other errno shows the server's errmsg as a toast before signalling
                    // failure. ERRNO_EMPTY bypasses this branch and triggers nothing.
                    ToastHelper2.getInstance().showToast(response.errmsg);
                    if (callback != null) {
                        callback.failed();
                    }
                }
            }


            @Override
            public void onReceiveError(String cmd, BaseNetResponse err) {
                if (callback != null) {
                    callback.failed();
                }
            }
        });
    }
}
