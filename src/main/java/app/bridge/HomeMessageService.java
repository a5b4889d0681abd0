/*
 * Builds HomeMsg objects from three kinds of input: explicit home-message fields, raw push
 * payloads, and requests to remove an earlier message. Each interface method hands its arguments
 * unchanged to a matching public final method, which fills the message. Push payloads are used
 * only when they are DriverMsgPayReq instances and parse to a non-null message. Removal requests
 * carry no title or text, only identifiers and a disappear strategy that names the message to
 * drop.
 */
package app.bridge;

import app.spi.ImplementsInterface;

import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.business.api.PushMessageApi;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

import lj.MsgHelper;

/**
 * Registered as the PushMessageApi implementation; every path ends in
 * MsgHelper.handleMsgReceived.
 */
@ImplementsInterface(PushMessageApi.class)
public class HomeMessageService implements PushMessageApi {

    @Override
    public void sendHomeMessage(String msgId,
                                int msgType,
                                int msgSubType,
                                String title,
                                String text,
                                String source,
                                String buttonTitle,
                                String buttonUrl,
                                boolean isNative) {
        postHomeMessage(msgId, msgType, msgSubType, title, text, source, buttonTitle, buttonUrl, isNative);
    }

    @Override
    public void onPushMessage(Object message) {
        // Payloads of any other type are dropped without notice. This check keeps the cast in
        // handlePushMessage from failing, so calling that method directly with another type would
        // throw ClassCastException.
        if (message != null && message instanceof DriverMsgPayReq) {
            handlePushMessage(message);
        }
    }

    @Override
    public void sendDisappearMessage(String msgId, int msgType, int msgSubType, String disappearMsgId) {
        postDisappearMessage(msgId, msgType, msgSubType, disappearMsgId);
    }

    public final void postHomeMessage(String msgId,
                                 int msgType,
                                 int msgSubType,
                                 String title,
                                 String text,
                                 String source,
                                 String buttonText,
                                 String buttonUrl,
                                 boolean isNative) {
        HomeMsg newMsg = new HomeMsg();
        newMsg.mMsgId = msgId;
        newMsg.mMsgType = msgType;
        newMsg.mMsgSubType = msgSubType;
        newMsg.mTitle = title;
        newMsg.mText = text;
        newMsg.mSource = source;
        // The statistics content reuses the title rather than the body text.
        newMsg.mStatisticsContent = title;

        ConfigManager configManager = ConfigManager.getInstance();
        // Push time is server time in seconds, not the device clock. For example, a push time of
        // 1000 gives a disappear time of 4600 on the next line.
        newMsg.mPushTimeInSeconds = configManager.getTimeProvider().getServerTimeSeconds();
        // The message disappears one hour after its push time.
        newMsg.mDisappearTime = newMsg.mPushTimeInSeconds + 3600L;

        // Type 18 targets a native page, 10 a web page.
        HomeMsg.ActionButton actionButton = new HomeMsg.ActionButton();
        actionButton.mType = isNative ? 18 : 10;
        actionButton.mText = buttonText;
        actionButton.mUrl = buttonUrl;
        newMsg.mActionButton = actionButton;
        // The portal fields repeat the button's URL and type code, so the message and its button
        // carry the same target.
        newMsg.mPortalUrl = buttonUrl;
        newMsg.mPortalType = isNative ? 18 : 10;
        MsgHelper.handleMsgReceived(newMsg);
    }

    public final void handlePushMessage(Object message) {
        // When fromPushMessage returns null, nothing is forwarded and the call ends without error.
        HomeMsg parsedMsg = HomeMsg.fromPushMessage((DriverMsgPayReq)message);
        if (parsedMsg != null) {
            MsgHelper.handleMsgReceived(parsedMsg);
        }
    }

    public final void postDisappearMessage(String msgId, int msgType, int msgSubType, String targetMsgId) {
        HomeMsg newMsg = new HomeMsg();
        newMsg.mMsgId = msgId;
        newMsg.mMsgType = msgType;
        newMsg.mMsgSubType = msgSubType;
        HomeMsg.DisappearStrategy strategy = new HomeMsg.DisappearStrategy();
        // The strategy is attached before its fields are set. Both references point to one object,
        // so the values set below still reach the message.
        newMsg.mDisappearStrategy = strategy;
        // Type 1 is paired with the id of the message to remove, passed in as disappearMsgId.
        strategy.mDisappearType = 1;
        strategy.mDisappearMsgId = targetMsgId;
        MsgHelper.handleMsgReceived(newMsg);
    }
}
