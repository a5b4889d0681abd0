/*
 * Immutable Wire message for a DMC push with eight optional fields. It is created either through
 * the all-fields constructor or through the Builder, which feeds its fields into that same
 * constructor. equals and hashCode cover all eight fields in declaration order. The hash is cached
 * in the Message base field after the first computation.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A DMC push message, in the shape Wire 1.x generates from
 * {@code message UnifyReq { optional int32 id = 1; optional string msg_id = 2; optional string msg_type = 3;
 * optional int32 business_id = 4; optional int32 expire_time = 5; optional string level = 6;
 * optional string media = 7; optional string msg_body = 8; }}.
 */
public final class UnifyReq extends Message {
    /**
     * Fixed so Java serialization keeps one version id whatever the class shape.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for readers to fall back on. The fields themselves stay null when not set,
     * and equals treats null and 0 as different.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final String DEFAULT_MSG_ID = "";
    public static final String DEFAULT_MSG_TYPE = "";
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;
    public static final String DEFAULT_LEVEL = "";
    public static final String DEFAULT_MEDIA = "";
    public static final String DEFAULT_MSG_BODY = "";

    /**
     * Each tag must equal the field number in the proto, since decoding maps wire tags onto these
     * fields.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String msg_id;

    /** The message type id, as text. */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String msg_type;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer business_id;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer expire_time;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String level;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String media;

    /** The message body, JSON. */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String msg_body;

    /**
     * Arguments follow tag order, 1 through 8. id, business_id and expire_time share a type, and
     * so do the five strings, so a swapped pair still compiles and callers must keep the order.
     */
    public UnifyReq(Integer id, String msg_id, String msg_type, Integer business_id, Integer expire_time, String level,
                    String media, String msg_body) {
        this.id = id;
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.business_id = business_id;
        this.expire_time = expire_time;
        this.level = level;
        this.media = media;
        this.msg_body = msg_body;
    }

    private UnifyReq(Builder builder) {
        // Copies the builder's fields through the public constructor, then its unknown fields
        // through setBuilder.
        this(builder.id, builder.msg_id, builder.msg_type, builder.business_id, builder.expire_time, builder.level,
                builder.media, builder.msg_body);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UnifyReq)) {
            return false;
        }
        UnifyReq o = (UnifyReq) other;
        // Compares each field with Wire's null-safe equals; unknown fields take no part.
        return equals(id, o.id) && equals(msg_id, o.msg_id) && equals(msg_type, o.msg_type)
                && equals(business_id, o.business_id) && equals(expire_time, o.expire_time) && equals(level, o.level)
                && equals(media, o.media) && equals(msg_body, o.msg_body);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 in the cached field means not yet computed, so a message whose hash works out to 0 is
        // recomputed on every call.
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            // Each step multiplies by 37 before adding the next field's hash. For id 1 with the
            // rest null, the result is 37^7 = 94931877133, which wraps in int to 442596621.
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (business_id != null ? business_id.hashCode() : 0);
            result = result * 37 + (expire_time != null ? expire_time.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (media != null ? media.hashCode() : 0);
            result = result * 37 + (msg_body != null ? msg_body.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area: its public fields can be set directly or through the chaining setters
     * below.
     */
    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        public Builder() {
        }

        /**
         * Starts from a copy of an existing message so a few fields can be changed. super copies
         * its unknown fields, and a null message leaves every field null.
         */
        public Builder(UnifyReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.id = message.id;
            this.msg_id = message.msg_id;
            this.msg_type = message.msg_type;
            this.business_id = message.business_id;
            this.expire_time = message.expire_time;
            this.level = message.level;
            this.media = message.media;
            this.msg_body = message.msg_body;
        }

        /**
         * Like the other setters, this stores the value as given, null included, and returns this
         * builder.
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder msg_type(String msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder business_id(Integer business_id) {
            this.business_id = business_id;
            return this;
        }

        public Builder expire_time(Integer expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        /**
         * Takes the JSON body as text; nothing here parses or checks it.
         */
        public Builder msg_body(String msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        @Override
        public UnifyReq build() {
            // Each call creates a new message from the builder's current values, so the builder
            // can be changed and reused afterwards.
            return new UnifyReq(this);
        }
    }
}
