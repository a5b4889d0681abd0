/*
 * Immutable Wire message for a driver pay-result push that carries only the order id. It is built
 * either directly from oid or through the Builder, and it is compared and hashed by that one
 * field.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Pay-result push for the driver, in the shape Wire 1.x generates from
 * {@code message DriverMsgPayReq { optional string oid = 1; }}.
 */
public final class DriverMsgPayReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_OID = "";

    /** The id of the order the payment is for. */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    /**
     * Builds a message without a builder, so it carries no unknown fields.
     */
    public DriverMsgPayReq(String oid) {
        this.oid = oid;
    }

    private DriverMsgPayReq(Builder builder) {
        // Delegates the field copy to the public constructor, then takes over the builder's
        // unknown fields.
        this(builder.oid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DriverMsgPayReq)) {
            return false;
        }
        // Wire's two-argument equals is null-safe, so two messages with null oid are equal;
        // unknown fields are not compared.
        return equals(oid, ((DriverMsgPayReq) other).oid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // hashCode is the Message field that caches the result, and 0 means not yet computed. A
        // null oid gives 0, so that hash is recomputed on every call.
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        public String oid;

        public Builder() {
        }

        /**
         * Copies an existing message for editing; a null message gives an empty builder.
         */
        public Builder(DriverMsgPayReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.oid = message.oid;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
