/*
 * Handles incoming home messages and the queries around them. handleMsgReceived prepares a message
 * and passes it to checkMsgDisappear. If the message has no disappear strategy, onMsgChecked
 * stores it and then runs processMsg on the main thread; processMsg plays voice or speaks text
 * and, for block messages, may call endOff. If the message does have a disappear strategy, the
 * earlier target message is deleted or updated on a worker thread, and this message is neither
 * stored nor processed here. The query helpers return nothing, or 0, unless the access state is
 * accessible.
 */
package lj;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.msg.jump.MsgJumpHelper;

import com.didi.sdk.business.api.AccessStateManager;
import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.db.HomeMsgDb;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;

import java.util.List;

import app.stats.StatisticsReporter;

import org.json.JSONObject;

import app.msg.api.DelegatingConfigApi;
import app.msg.api.DelegatingServiceProvider;

/**
 * 消息模块辅助类
 */
public class MsgHelper {

    public static final String LOG_TAG = "MsgHelper -> ";
    public static final String EVENT_TYPE_KEY = "event_type";
    /**
     * Key read from the JSON in mExtendValue; only the value 1 leads to endOff in
     * handleDriverForceOffline.
     */
    public static final String DRIVER_FORCE_OFFLINE_KEY = "driver_force_offline";

    public interface ValueCallback<T> {
        void onValue(@NonNull T value);
    }

    /**
     * The result passed here from checkMsgDisappear is the canBeCancelled value that onMsgChecked
     * receives.
     */
    public interface BoolCallback {
        void onResult(boolean value);
    }

    /**
     * Maps a message to a display type: null gives 1, type 0 gives 4 if important and 1 if not,
     * type 1 gives 4, type 2 gives 3, and any other type gives 1.
     */
    public static int getMsgDisplayType(HomeMsg msg) {
        if (msg == null) {
            return 1;
        }
        int msgType = msg.mMsgType;
        if (msgType == 0) {
            return msg.isImportant() ? 4 : 1;
        } else if (msgType == 1) {
            return 4;
        } else if (msgType == 2) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * The callback always gets true, even when the target message is not in the database. Type 1
     * deletes the target message, type 2 marks the target message with mCouldCancel = 2, and any
     * other type changes nothing.
     */
    public static void handleMsgDisappear(HomeMsg.DisappearStrategy disappearStrategy, HomeMsg currentMsg, BoolCallback callback) {
        HomeMsg disappearMsg = HomeMsgDb.queryById(disappearStrategy.mDisappearMsgId);
        if (disappearMsg != null) {
            int disappearType = disappearStrategy.mDisappearType;
            if (disappearType == 1) {
                HomeMsgDb.getDao().delete(disappearMsg);
            } else if (disappearType == 2) {
                disappearMsg.mCouldCancel = 2;
                HomeMsgDb.getDao().update(disappearMsg);
            }
            Logger2.get().debug(LOG_TAG, "handleMsgDisappear msgId = " + currentMsg.mMsgId);
        }
        callback.onResult(true);
    }

    /**
     * The false result is delivered right away on the caller's thread. The true result comes later
     * from the worker, after the database work.
     */
    public static void checkMsgDisappear(HomeMsg homeMsg, BoolCallback callback) {
        HomeMsg.DisappearStrategy disappearStrategy = homeMsg.mDisappearStrategy;
        if (disappearStrategy == null || TextUtil.isEmpty(disappearStrategy.mDisappearMsgId)) {
            callback.onResult(false);
            return;
        }
        if (homeMsg.mMsgType == 1) {
            // Statistics are reported only for type-1 messages that carry a disappear strategy,
            // and before the worker task runs.
            StatisticsReporter.trackPageStatistics("homeV2", homeMsg.mStatisticsContent);
        }
        // The database lookup, the write and the callback all run off the calling thread.
        Schedulers.runOnWorker(() -> handleMsgDisappear(disappearStrategy, homeMsg, callback));
    }

    /**
     * 查询全部消息
     */
    public static List<HomeMsg> getHomeMsgs() {
        // The access state is only logged; all rows are returned whether or not access is allowed.
        Logger2.get().debug(LOG_TAG, "isAccessible: " + AccessStateManager.getInstance().getAccessState().isAccessible());
        List<HomeMsg> homeMsgs = HomeMsgDb.queryAll();
        return homeMsgs;
    }

    /**
     * 可访问时查询消息，否则返回 null
     */
    public static List<HomeMsg> getAccessibleMsgs() {
        // Returns null rather than an empty list when access is not allowed, so callers must check
        // for null.
        List<HomeMsg> homeMsgs = null;
        if (AccessStateManager.getInstance().getAccessState().isAccessible()) {
            homeMsgs = HomeMsgDb.queryValid();
        }
        return homeMsgs;
    }

    /**
     * 处理消息，如播放声音、司机下线等
     *
     * @param homeMsg 消息实体
     */
    public static void processMsg(HomeMsg homeMsg) {
        // Voice is dispatched first; the offline check runs afterwards and only for block
        // messages.
        dispatchMsgVoice(homeMsg);
        if (homeMsg.isBlockMsg()) {
            handleDriverForceOffline(homeMsg);
        }
    }

    /**
     * 显示消息
     *
     * @param context
     * @param homeMsg
     */
    public static void showMsg(Context context, HomeMsg homeMsg, int type) {
        MsgJumpHelper.handleMsgClick(context, homeMsg, type);
    }

    /**
     * 批量处理消息
     *
     * @param homeMsgs 消息列表
     */
    public static void processMsgList(List<HomeMsg> homeMsgs) {
        // A null or empty list does nothing.
        if (homeMsgs == null || homeMsgs.isEmpty()) {
            return;
        }
        for (HomeMsg msg : homeMsgs) {
            // Only expired messages are written through saveMsg, and the rest are skipped.
            if (msg.isExpired()) {
                saveMsg(msg);
            }
        }
    }

    /**
     * Wraps a message so its insert can be posted with a delay instead of running at once.
     */
    private static class SaveMsgTask implements Runnable {
        public final HomeMsg msg;

        public SaveMsgTask(final HomeMsg msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            HomeMsgDb.getDao().insert(msg);
        }
    }

    /**
     * Acts only when canBeCancelled is false, which happens when the message has no disappear
     * strategy. In that case it stores the message and schedules processMsg.
     */
    public static void onMsgChecked(final HomeMsg msg, boolean canBeCancelled) {
        if (!canBeCancelled) {
            String tag = msg.mSource;
            if (TextUtils.equals(tag, "kfdriver_location_permission_home_msg")
                    || TextUtils.equals(tag, "hh_home_float_permission_home_msg")) {
                // For these two sources, the insert waits 500 ms. The processMsg call below is
                // posted without that delay, so it does not wait for this insert.
                Schedulers.postDelayed(new SaveMsgTask(msg), 500L);
            } else {
                HomeMsgDb.getDao().insert(msg);
            }
            Schedulers.runOnMain(() -> processMsg(msg));
        }
    }

    /**
     * A null primary config passes this first check, but nothing is played later because each
     * playback call checks again for null.
     */
    public static void dispatchMsgVoice(HomeMsg msg) {
        if ((DelegatingConfigApi.getInstance().getPrimaryConfig() != null)
                && !DelegatingConfigApi.getInstance().getPrimaryConfig().isVoiceEnabled()) {
            return;
        }

        // 只有可见的消息才会播报
        if (!msg.isVisible() || msg.isMuted()) {
            return;
        }

        // 协调管理器拦截
        if (DelegatingServiceProvider.getInstance().getGate().shouldIntercept(msg.isImportant())) {
            return;
        }

        // For example, an important type-0 message gives display type 4 to the player.
        int msgDisplayType = getMsgDisplayType(msg);
        if (msg.hasVoiceUrl()) {
            if (DelegatingConfigApi.getInstance().getPrimaryConfig() != null) {
                DelegatingConfigApi.getInstance().getPrimaryConfig().playVoice(msg.mMsgId,
                        msg.mVoiceUrl, msgDisplayType, msg.mStatisticsContent);
            }
        } else {
            // Speaks mTtsText and falls back to mText when mTtsText is empty.
            String text = TextUtil.isEmpty(msg.mTtsText) ? msg.mText : msg.mTtsText;
            if (DelegatingConfigApi.getInstance().getPrimaryConfig() != null) {
                DelegatingConfigApi.getInstance().getPrimaryConfig().speak(text, msgDisplayType, msg.mMsgId,
                        msg.mStatisticsContent);
            }
        }
    }

    /**
     * 获取消息总数
     */
    public static int getMsgCount() {
        // A result of 0 can mean either that there are no messages or that access is not allowed.
        int count = 0;
        if (AccessStateManager.getInstance().getAccessState().isAccessible()) {
            count = HomeMsgDb.queryCount();
        }
        return count;
    }

    /**
     * 处理消息
     *
     * @param msg 消息实体
     */
    public static void handleMsgReceived(HomeMsg msg) {
        // A null message is logged and dropped, so no callbacks run.
        if (msg == null) {
            Logger2.get().info(LOG_TAG + "Cancel handlerHomeMsgReceived. (msg is null)");
            return;
        }

        // prepare runs before any field is read or logged.
        msg.prepare();

        // Type -999 messages get the current time in seconds as their push time, replacing any
        // value they came with.
        if (msg.mMsgType == -999) {
            msg.mPushTimeInSeconds = ConfigManager.getInstance().getTimeSource().getCurrentTimeSeconds();
        }

        Logger2.get().info(LOG_TAG + "handlerHomeMsgReceived: " + msg.mMsgId + ", " + msg.mMsgType + ", " + msg.mMsgSubType + ", " + msg);
        // Connects the disappear check to storing and processing the message.
        checkMsgDisappear(msg, canBeCancelled -> onMsgChecked(msg, canBeCancelled));
    }

    /**
     * Writes the result of markExpired with update rather than insert; a null message is ignored.
     */
    public static void saveMsg(HomeMsg msg) {
        if (msg != null) {
            HomeMsgDb.getDao().update(msg.markExpired());
        }
    }

    /**
     * 处理司机被强制下线
     *
     * @param msg
     */
    public static void handleDriverForceOffline(HomeMsg msg) {
        // An empty extend value means there is no JSON to read.
        if (TextUtil.isEmpty(msg.mExtendValue)) {
            return;
        }
        try {
            // A parse failure here, or any exception thrown further down in the try block,
            // including from endOff, is caught and ends the method without action.
            JSONObject jsonObject = new JSONObject(msg.mExtendValue);
            // A missing key gives 0, so no action follows.
            int forceOffline = jsonObject.optInt(DRIVER_FORCE_OFFLINE_KEY, 0);
            if (forceOffline == 1 && DelegatingConfigApi.getInstance().getPrimaryConfig() != null) {
                // When the toggle is open, endOff runs regardless of isEndOffEnabled. Otherwise,
                // isEndOffEnabled must return true.
                if (ApolloToggles.endOffByMsg.isOpen()) {
                    Logger2.get().info(LOG_TAG + "apollo open endOff by block msg.");
                    DelegatingConfigApi.getInstance().getPrimaryConfig().endOff(jsonObject);
                } else if (DelegatingConfigApi.getInstance().getPrimaryConfig().isEndOffEnabled()) {
                    Logger2.get().info(LOG_TAG + "apollo close endOff by block msg.");
                    DelegatingConfigApi.getInstance().getPrimaryConfig().endOff(jsonObject);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
