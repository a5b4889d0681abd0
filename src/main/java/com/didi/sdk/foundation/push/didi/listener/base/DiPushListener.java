package com.didi.sdk.foundation.push.didi.listener.base;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.squareup.wire.Wire;

/**
 * A typed push listener: the transport type it is filed under, the payload type inside the
 * BinaryMsg and its class, and the handler of a parsed payload.
 */
public interface DiPushListener<T> {
    enum ThreadMode { MAIN, BACKGROUND, ASYNC }

    PushMessageType getPushMessageType();

    MsgType getMsgTypeEnum();

    Class<T> getPayloadClass();

    int getMsgTypeValue();

    ThreadMode getThreadMode();

    /**
     * msg has already been parsed into the class that getPayloadClass returns.
     */
    void handleMsg(Wire wire, T msg);
}
