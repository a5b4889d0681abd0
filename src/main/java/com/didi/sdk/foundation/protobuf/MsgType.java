package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The transport message types the push channels are filed under, in the shape Wire 1.x generates
 * from {@code enum MsgType}: app push (common messages), server-down, DMC, and the second brand's
 * app push, DMC and marketing channels, and pay results.
 */
public enum MsgType implements ProtoEnum {
    /**
     * The number, not the constant's name or position, identifies the channel on the wire.
     */
    kMsgTypeAppPushMessageReq(256),
    kMsgTypeCdntSvrDownReq(257),
    kMsgTypeDmcPushMessageReq(258),
    kMsgTypeHhAppPushMessageReq(259),
    kMsgTypeHhDmcPushMessageReq(260),
    kMsgTypeHhMarketingMessageReq(261),
    kMsgTypeDriverMsgPayReq(262);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
