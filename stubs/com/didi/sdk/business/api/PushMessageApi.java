// Stand-in for the host SDK's home-message interface, which the program implements (app.bridge.HomeMessageService).
package com.didi.sdk.business.api;

/** Puts messages on the home screen: built locally, from a push payload, or to make another message disappear. */
public interface PushMessageApi {
    void sendHomeMessage(String msgId, int msgType, int msgSubType, String title, String text, String source,
                         String buttonTitle, String buttonUrl, boolean isNative);

    /** The payload of a push (a DriverMsgPayReq); other types are ignored. */
    void onPushMessage(Object message);

    void sendDisappearMessage(String msgId, int msgType, int msgSubType, String disappearMsgId);
}
