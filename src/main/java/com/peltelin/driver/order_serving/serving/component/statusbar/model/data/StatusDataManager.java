/*
 * Gathers message-box updates from push broadcasts and from network requests, and sends each
 * through the shared StatusCache before notifying the single listener. A push arrives in
 * TravelMsgDiPushListener.handleMessage, which rebroadcasts it locally under ACTION_PUSH_MSG.
 * pushReceiver picks it up once registerPushReceiver has run, then parses it with Gson and
 * dispatches it. fetchMsgBox answers from the cache when the cache is current for the order;
 * otherwise it starts a request whose result goes through dispatchToListener too.
 */
package com.peltelin.driver.order_serving.serving.component.statusbar.model.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.google.gson.Gson;
import com.peltelin.driver.order_serving.serving.component.statusbar.model.IReqCallBack;
import com.peltelin.driver.order_serving.serving.model.CommonNOrderInfo;
import com.peltelin.driver.order_serving.serving.model.MsgBoxData;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import appconfig.ContextHolder;

import app.push2.PushClient2;

/**
 * 类述：StatusBar数据管理
 */
public class StatusDataManager {

    public static final String TAG = "StatusDataManager";

    public static final String ACTION_PUSH_MSG = "action_receive_msg_by_push";

    /**
     * 接收新消息回调监听器
     */
    public interface OnReceiveNewMsgListener {
        void onNewMsg(final MsgBoxData.GetMsgBox msgBox);
    }

    /**
     * Only one listener is held, and setting another replaces it. While it is null, incoming
     * messages are neither delivered nor cached.
     */
    public OnReceiveNewMsgListener listener;

    // 消息盒子缓存
    public final StatusCache cache = new StatusCache();

    //网络请求
    public final StatusNet net = new StatusNet();

    // 接收Push推送消息
    public final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // The key must match the one written in TravelMsgDiPushListener.handleMessage. A
            // missing extra gives null, which parses to null and is then rejected by the cache.
            String data = intent.getStringExtra("parameter_receive_msg_data_by_push");
            Logger2.getInstance().debug("push msg = " + data);
            Logger2.getInstance().info("push msg = " + data);
            final MsgBoxData.GetMsgBox push = parseMsgJson(data);
            //分发消息
            dispatchToListener(push);
        }
    };

    public void setOnReceiveNewMsgListener(OnReceiveNewMsgListener callback) {
        listener = callback;
    }

    /**
     * 向UI分发数据
     *
     * @param msgBox MsgBox消息
     */
    public final void dispatchToListener(MsgBoxData.GetMsgBox msgBox) {
        // The listener is checked first, so with no listener saveMsg is skipped and the cache
        // keeps its old value. A message is delivered only if the cache accepted it, so a null or
        // lower-status message is dropped.
        if (listener != null && cache.saveMsg(msgBox))
            listener.onNewMsg(msgBox);
    }

    /**
     * getMsgBox
     *
     * @param orderId  订单号
     * @param callback 回调
     */
    public void fetchMsgBox(int onceTime, String orderId, IReqCallBack<MsgBoxData.GetMsgBox> callback) {
        CommonNOrderInfo order = OrderCache.getInstance().getOrder(orderId);
        final MsgBoxData.GetMsgBox model = cache.getMsgBox();
        // The cache is used only when the order is known and the cached status has reached the
        // order's status. For example, cached 3 against order 4 goes to the network, while cached
        // 4 or higher is returned at once. A network result reaches the listener, never this
        // callback.
        if (order == null || model == null || model.status < order.mStatus) {
            requestFromNet(onceTime, orderId);
            Logger2.getInstance().debug(TAG, "get2 msg from http");
            Logger2.getInstance().info("get2 msg from http");
        } else {
            if (callback != null) {
                callback.success(model);
                Logger2.getInstance().debug(TAG, "get2 msg from cache");
                Logger2.getInstance().info("get2 msg from cache");
            }
        }
    }

    public void requestFromNet(int onceTime, String orderId) {
        net.requestMsgBox(onceTime, orderId, new IReqCallBack<MsgBoxData.GetMsgBox>() {
            @Override
            public void success(MsgBoxData.GetMsgBox msgBox) {
                dispatchToListener(msgBox);
            }

            @Override
            public void failed() {
                //DO NOTHING
            }
        });
    }

    public final MsgBoxData.GetMsgBox parseMsgJson(String data) {
        try {
            // Gson returns null for null input, and malformed JSON throws here, is logged and also
            // yields null.
            return new Gson().fromJson(data, MsgBoxData.GetMsgBox.class);
        } catch (Exception e) {
            Logger2.getInstance().info(Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * 注册接收push消息
     */
    public void registerPushReceiver() {
        BroadcastUtil.register(pushReceiver, ACTION_PUSH_MSG);
    }


    /**
     * 取消注册push
     */
    public void unregisterPushReceiver() {
        BroadcastUtil.unregister(pushReceiver);
    }

    public static class TravelMsgDiPushListener implements PushClient2 {

        @Override
        public int getPushType() {
            return 35;
        }

        @Override
        public void handleMessage(@Nullable String msg) {
            Intent intent = new Intent(ACTION_PUSH_MSG);
            intent.putExtra("parameter_receive_msg_data_by_push", msg);
            LocalBroadcastManager.getInstance(ContextHolder.getContext()).sendBroadcast(intent);
        }
    }
}
