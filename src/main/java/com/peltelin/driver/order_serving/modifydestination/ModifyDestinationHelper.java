/*
 * Carries passenger destination-change events as broadcasts: sendRequestBroadcast and
 * sendResultBroadcast store a model under one extra key and send it under one of two actions, and
 * registerReceiver subscribes a ModifyDestinationReceiver to both. In the receiver, onReceive
 * drops events whose oid the order store does not hold, then preHandle closes dialogs, replaces
 * any running TTS and queues a toast before the subclass callback runs. fetchOrderDetail
 * re-requests serving data and logs the new destination, and dispatchReply hands a reply response
 * to a parser strategy.
 */
package com.peltelin.driver.order_serving.modifydestination;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.TtsPlayer;
import com.didi.sdk.business.api.ToastHelper2;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.didi.sdk.foundation.tools.DialogHelper;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationReplyResponse;
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationResultModel;
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel;
import com.peltelin.driver.order_serving.modifydestination.stragety.AbsModifyDestPushMsgParser;
import com.peltelin.driver.order_serving.serving.viewcontroller.BaseViewController;

import java.io.Serializable;

import app.serving.ServingClient;

import app.serving.OrderStateContext;

import serving.ServingResult;

public class ModifyDestinationHelper {

    public final static String LOG_TAG = "ModifyDestinationHelper -> ";

    /**
     * 乘客修改了目的地
     */
    public final static String ACTION_DESTINATION_MODIFIED = "action_destination_modified_by_passenger";

    /**
     * 乘客请求修改目的地
     */
    public final static String ACTION_REQUEST_MODIFY_DESTINATION = "action_request_modify_destination";

    public final static String EXTRA_DATA_MODEL = "dataModel";

    /**
     * Subclasses implement only the two callbacks; onReceive and preHandle are final, so the order
     * check and the dialog, TTS and toast handling always run first.
     */
    public static abstract class ModifyDestinationReceiver extends BroadcastReceiver {

        public static final long TOAST_DELAY_MS = 300L;

        /**
         * Id of the last speech started by preHandle, or -1 when none; it is static, so every
         * receiver instance shares it and each new announcement stops the previous one.
         */
        public static int pendingSpeechId = -1;

        public abstract void onDestinationRequested(RequestModifyDestinationModel data);

        public abstract void onDestinationModified(ModifyDestinationResultModel data);

        /**
         * Despite the name, this shows the text as a toast and plays no speech.
         */
        public static void speakText(final String tts) {
            ToastHelper2.getInstance().showToast(tts);
        }

        /**
         * Runs before each callback so the new event is not hidden behind old dialogs or spoken
         * over; the id returned by speak is saved so the next call can stop it.
         */
        public final void preHandle(final String tts, final String toastText) {
            Logger2.getLogger().info(LOG_TAG + "preHandle " + tts);
            // 1.关闭当前的所有Dialog
            DialogHelper.dismissAll();

            // 2.停止当前的语音播报
            if (pendingSpeechId != -1) {
                TtsPlayer.getInstance().stop(pendingSpeechId);
                pendingSpeechId = -1;
            }
            // 播报TTS
            pendingSpeechId = TtsPlayer.getInstance().speak(tts, 3);
            // toast
            if (!TextUtils.isEmpty(toastText)) {
                // The toast appears TOAST_DELAY_MS (300 ms) after the speech starts; a null or
                // empty toastText, as on the request path, queues nothing.
                Schedulers.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        speakText(toastText);
                    }
                }, TOAST_DELAY_MS);
            }
        }

        /**
         * Both actions read the same EXTRA_DATA_MODEL key, and the action decides which model type
         * is expected. A missing model, or an oid the order store does not hold, ends handling
         * with no preHandle and no callback.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtil.isEmpty(action)) {
                switch (action) {
                    case ACTION_DESTINATION_MODIFIED:
                        Logger2.getLogger().d(LOG_TAG + "onReceive ACTION_RECEIVE_MODIFY_DESTINATION_RESULT ");
                        // 乘客修改
                        // push data model
                        ModifyDestinationResultModel payload = extractResultModel(intent);
                        if (payload != null) {
                            if (OrderStateContext.getInstance().getOrderStore().getOrder(payload.oid) == null) {
                                //不做解析
                                return;
                            }
                            this.preHandle(payload.tts, payload.toast);
                            this.onDestinationModified(payload);
                        }
                        break;
                    case ACTION_REQUEST_MODIFY_DESTINATION:
                        Logger2.getLogger().d(LOG_TAG + "onReceive ACTION_REQUEST_MODIFY_DESTINATION ");
                        //乘客请求修改目的地
                        //push data model
                        RequestModifyDestinationModel payload2 = (RequestModifyDestinationModel) intent.getSerializableExtra(EXTRA_DATA_MODEL);
                        if (payload2 != null) {
                            // Unknown orders are ignored here too; preHandle then gets a null
                            // toast, so only the TTS plays.
                            if (OrderStateContext.getInstance().getOrderStore().getOrder(payload2.oid) == null) {
                                //不做解析
                                return;
                            }
                            // 播报TTS
                            this.preHandle(payload2.tts, null);
                            this.onDestinationRequested(payload2);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Starts serving for oid with no extras. Only onResult does work: when both the result and its
     * destination POI are present, it logs the POI name and coordinates.
     */
    public static void fetchOrderDetail(String oid) {
        Intent intent = new Intent();
        intent.putExtra("params_oid", oid);

        OrderStateContext.getInstance().getOrderFetcher().startServingWithExtras(oid, false, null, new ServingClient.ServingListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onResult(ServingResult orderI) {
                if (orderI != null) {
                    // 打印接口
                    MapServiceProvider.Poi poi = orderI.getToPoi();
                    if (poi != null) {
                        Logger2.getLogger().info("乘客修改目的地，收到push后请求dOrderDetail接口更新订单信息，当前order目的地名称："
                                + poi.name + "，经度（lng）：" + poi.longitude
                                + "，纬度(lat)：" + poi.latitude);
                    }
                }
            }
        });
    }

    public static Intent putResultModel(ModifyDestinationResultModel model, Intent intent) {
        intent.putExtra(EXTRA_DATA_MODEL, model);
        return intent;
    }

    /**
     * Returns null when the extra is absent or holds another type, such as a request model under
     * the same key, and onReceive then does nothing.
     */
    public static ModifyDestinationResultModel extractResultModel(Intent intent) {
        Serializable dbo = intent.getSerializableExtra(EXTRA_DATA_MODEL);
        if (dbo instanceof ModifyDestinationResultModel) {
            return (ModifyDestinationResultModel) dbo;
        }
        return null;
    }

    /**
     * The callback puts the model on the intent that BroadcastUtil supplies and returns that same
     * intent to be sent.
     */
    public static void sendRequestBroadcast(final RequestModifyDestinationModel payload) {
        BroadcastUtil.sendBroadcast(ACTION_REQUEST_MODIFY_DESTINATION, new BroadcastUtil.Created<Intent>() {
            @Override
            public Intent outcome(Intent intent) {
                return putRequestModel(payload, intent);
            }
        });
    }

    public static Intent putRequestModel(RequestModifyDestinationModel model, Intent intent) {
        intent.putExtra(EXTRA_DATA_MODEL, model);
        return intent;
    }

    public static void sendResultBroadcast(final ModifyDestinationResultModel payload) {
        BroadcastUtil.sendBroadcast(ACTION_DESTINATION_MODIFIED, new BroadcastUtil.Created<Intent>() {
            @Override
            public Intent outcome(Intent intent) {
                return putResultModel(payload, intent);
            }
        });
    }

    /**
     * Takes the parser stored under key 54 and passes it the reply; when getParser returns null,
     * the reply is dropped.
     */
    public static void dispatchReply(ModifyDestinationReplyResponse payload) {
        AbsModifyDestPushMsgParser strategy = AbsModifyDestPushMsgParser.getParser(54);
        if (strategy != null) {
            strategy.handleReply(payload);
        }
    }

    /**
     * One filter covers both actions, so the receiver gets requests and results alike; pair each
     * call with unregisterReceiver.
     */
    public static void registerReceiver(ModifyDestinationReceiver body) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DESTINATION_MODIFIED);
        filter.addAction(ACTION_REQUEST_MODIFY_DESTINATION);
        BroadcastUtil.registerReceiver(body, filter);
    }

    public static void unregisterReceiver(ModifyDestinationReceiver receiver) {
        BroadcastUtil.unregisterReceiver(receiver);
    }

    public static boolean isViewControllerActive() {
        return BaseViewController.isActive;
    }
}
