package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The business a map or location client reports itself as, in the shape Wire 1.x generates from
 * {@code enum SourceType { SourceTypeHonghu = 1; }}.
 */
public enum SourceType implements ProtoEnum {
    /**
     * The only constant; any other number received has no match here.
     */
    SourceTypeHonghu(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
