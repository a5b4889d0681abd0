package com.didi.sdk.business.core.msg.api.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.core.msg.R;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.msg.jump.MsgJumpHelper;

/**
 * A message of the home message card and message box, as pushed or listed by the server and kept
 * in the home message table (one row per mMsgId).
 * <p>
 * Times are in seconds. A message is expired once mDisappearTime has passed (0 = never), and it is
 * hidden once a disappear strategy marked it (mCouldCancel == COULD_CANCEL_HIDDEN).
 */
@Entity(tableName = "home_msg")
public class HomeMsg implements Serializable {

    /** mMsgType: an ordinary message; important when its sub type says so. */
    public static final int TYPE_NORMAL = 0;
    /** mMsgType: an important message. */
    public static final int TYPE_IMPORTANT = 1;
    /** mMsgType: a block message, which may force the driver offline (see mExtendValue). */
    public static final int TYPE_BLOCK = 2;
    /** mMsgSubType of an important ordinary message. */
    public static final int SUB_TYPE_IMPORTANT = 1;
    /** mCouldCancel of a message a disappear strategy has hidden. */
    public static final int COULD_CANCEL_HIDDEN = 2;

    /**
     * Gson keeps "" when msg_id is absent but writes null when it is sent as null; prepare() turns
     * that back into "".
     */
    @PrimaryKey
    @NonNull
    @SerializedName("msg_id")
    public String mMsgId = "";

    @SerializedName("msg_type")
    public int mMsgType;

    /** The message-box tab the message was loaded for; not stored. */
    @androidx.room.Ignore
    public transient int msgTabType;

    @SerializedName("msg_sub_type")
    public int mMsgSubType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("sub_title")
    public String mSubTitle;

    @SerializedName("text")
    public String mText;

    @SerializedName("sub_text")
    public String mSubText;

    @SerializedName("source")
    public String mSource;

    @SerializedName("statistics_content")
    public String mStatisticsContent;

    /**
     * In seconds; the message lists are ordered by it, newest first.
     */
    @SerializedName("push_time")
    public long mPushTimeInSeconds;

    /**
     * 0 never expires; otherwise the message expires at this second, e.g. 1000 is expired from
     * second 1000 on.
     */
    @SerializedName("disappear_time")
    public long mDisappearTime;

    @SerializedName("portal_url")
    public String mPortalUrl;

    @SerializedName("portal_type")
    public int mPortalType;

    @SerializedName("extend_value")
    public String mExtendValue;

    @SerializedName("uid")
    public String mUid;

    @SerializedName("tts_text")
    public String mTtsText;

    @SerializedName("voice_url")
    public String mVoiceUrl;

    @SerializedName("could_cancel")
    public int mCouldCancel;

    /**
     * Both buttons share one type, so the prefixes keep their columns apart (action_text,
     * bottom_text).
     */
    @Embedded(prefix = "action_")
    @SerializedName("action_button")
    public ActionButton mActionButton;

    @Embedded(prefix = "bottom_")
    @SerializedName("bottom")
    public ActionButton mBottom;

    @Embedded(prefix = "disappear_")
    @SerializedName("disappear_strategy")
    public DisappearStrategy mDisappearStrategy;

    /**
     * A button of the message: mType is the portal type it opens (18 native page, 10 web page).
     */
    public static class ActionButton implements Serializable {
        @SerializedName("type")
        public int mType;

        @SerializedName("text")
        public String mText;

        @SerializedName("url")
        public String mUrl;
    }

    /**
     * Makes another message go away: type 1 deletes this message when the target exists, type 2
     * hides the target.
     */
    public static class DisappearStrategy implements Serializable {
        @SerializedName("type")
        public int mDisappearType;

        @SerializedName("msg_id")
        public String mDisappearMsgId;
    }

    /**
     * The order a message opens, read from mExtendValue.
     */
    public static class OrderExtend implements Serializable {
        @SerializedName("order_id")
        public String orderId;

        @SerializedName("travel_id")
        public String travelId;

        @SerializedName("jump_type")
        public int jumpType;

        public boolean isValid() {
            // Only the order id is required; travelId may be null.
            return !TextUtils.isEmpty(orderId);
        }
    }

    /**
     * The home message of a pay push: an order card, labelled paid, that opens the paid order. Null when the push
     * names no order.
     */
    @Nullable
    public static HomeMsg fromPushMessage(@Nullable DriverMsgPayReq req) {
        if (req == null || TextUtils.isEmpty(req.oid)) {
            return null;
        }
        HomeMsg msg = new HomeMsg();
        // The order id is also the message id, so a later pay push for the same order replaces the
        // first on insert.
        msg.mMsgId = req.oid;
        // mDisappearTime stays 0, so this message never expires on its own.
        msg.mPushTimeInSeconds = nowSeconds();
        msg.mPortalType = MsgJumpHelper.JUMP_TYPE_99;
        msg.mText = ActivityHostApi.getInstance().getAppContext().getString(R.string.has_paied);
        OrderExtend extend = new OrderExtend();
        extend.orderId = req.oid;
        // Written as an OrderExtend, the shape mExtendValue is read back as; jumpType stays 0 and
        // travelId null.
        msg.mExtendValue = new Gson().toJson(extend);
        return msg;
    }

    /**
     * Fills what a server message may leave out: a null id becomes "" (the table key cannot be
     * null) and the statistics content falls back to the title.
     */
    public void prepare() {
        if (mMsgId == null) {
            mMsgId = "";
        }
        if (TextUtils.isEmpty(mStatisticsContent)) {
            // The title itself may be null, leaving the statistics content null too.
            mStatisticsContent = mTitle;
        }
    }

    /**
     * Makes the message expire now, unless it already has; returns this message.
     */
    public HomeMsg markExpired() {
        // An expiry already past is kept, so this never moves an expiry later.
        if (!isExpired()) {
            mDisappearTime = nowSeconds();
        }
        return this;
    }

    public boolean isImportant() {
        // The sub type counts only for TYPE_NORMAL; a block message is never important.
        return mMsgType == TYPE_IMPORTANT || (mMsgType == TYPE_NORMAL && mMsgSubType == SUB_TYPE_IMPORTANT);
    }

    public boolean isBlockMsg() {
        return mMsgType == TYPE_BLOCK;
    }

    public boolean isExpired() {
        // Expired at the disappear second itself, matching HomeMsgDb, which keeps only
        // disappear_time > now.
        return mDisappearTime > 0 && nowSeconds() >= mDisappearTime;
    }

    public boolean isVisible() {
        // Keep in step with HomeMsgDb's VALID filter, which applies the same two rules.
        return !isExpired() && mCouldCancel != COULD_CANCEL_HIDDEN;
    }

    /**
     * Nothing to say: no voice file and no text.
     */
    public boolean isMuted() {
        // Any one of the voice file, the TTS text or the text is enough to speak.
        return !hasVoiceUrl() && TextUtils.isEmpty(mTtsText) && TextUtils.isEmpty(mText);
    }

    public boolean hasVoiceUrl() {
        return !TextUtils.isEmpty(mVoiceUrl);
    }

    private static long nowSeconds() {
        // Truncated to whole seconds, e.g. 1999 ms gives 1, to match the server's times.
        return System.currentTimeMillis() / 1000L;
    }

    @NonNull
    @Override
    public String toString() {
        return "HomeMsg{id=" + mMsgId + ", type=" + mMsgType + "/" + mMsgSubType + ", title=" + mTitle + "}";
    }
}
