/*
 * Immutable Wire message for a common push. It is filled only through its Builder, whose build()
 * hands itself to the private constructor.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A common push message, in the shape Wire 1.x generates from
 * {@code message CommonMsgReq { optional int32 recommond_type = 1; optional string recommond_msg = 2; }}.
 */
public final class CommonMsgReq extends Message {
    /**
     * Fixed so Java serialization does not derive a version id from the class shape.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Unset fields stay null; these hold the proto defaults for readers to fall back on.
     */
    public static final Integer DEFAULT_RECOMMOND_TYPE = 0;
    public static final String DEFAULT_RECOMMOND_MSG = "";

    /**
     * Tag 1 must match the field number in the proto so the decoded value lands in this field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer recommond_type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String recommond_msg;

    private CommonMsgReq(Builder builder) {
        this.recommond_type = builder.recommond_type;
        this.recommond_msg = builder.recommond_msg;
        // Carries the builder's unknown fields into the message, so fields this class does not
        // declare survive re-encoding.
        setBuilder(builder);
    }

    /**
     * Setters return the builder for chaining; any value not set stays null in the built message.
     */
    public static final class Builder extends Message.Builder<CommonMsgReq> {
        public Integer recommond_type;
        public String recommond_msg;

        public Builder recommond_type(Integer recommond_type) {
            this.recommond_type = recommond_type;
            return this;
        }

        public Builder recommond_msg(String recommond_msg) {
            this.recommond_msg = recommond_msg;
            return this;
        }

        @Override
        public CommonMsgReq build() {
            return new CommonMsgReq(this);
        }
    }
}
