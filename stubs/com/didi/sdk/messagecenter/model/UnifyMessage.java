// Stand-in for the message-center SDK's unified (DMC) message base; RAW is the message as it arrives, a UnifyReq.
package com.didi.sdk.messagecenter.model;

import annotations.MessageAnnotation;

import com.didi.sdk.foundation.protobuf.UnifyReq;

public abstract class UnifyMessage {

    @MessageAnnotation(type = UnifyReq.class)
    public static class RAW extends UnifyMessage {
    }
}
