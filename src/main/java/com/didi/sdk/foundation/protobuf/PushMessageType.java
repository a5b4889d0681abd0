package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The payload types inside a BinaryMsg, in the shape Wire 1.x generates from
 * {@code enum PushMessageType}: common messages, DMC (UnifyReq) messages, marketing messages and pay results.
 */
public enum PushMessageType implements ProtoEnum {
    /**
     * The payload carries this number, and ordinal() is one less, so never use ordinal() in its
     * place.
     */
    kPushMessageTypeCommonMsgReq(1),
    kPushMessageTypeUnifyReq(2),
    kPushMessageTypeMarketingMsgReq(3),
    kPushMessageTypeDriverMsgPayReq(4);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
