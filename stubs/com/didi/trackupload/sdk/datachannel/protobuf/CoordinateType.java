// Stand-in for the track upload SDK's coordinate system enum (Wire 1.x); the values follow the location SDK's types (0 WGS-84, 1 GCJ-02).
package com.didi.trackupload.sdk.datachannel.protobuf;

import com.squareup.wire.ProtoEnum;

public enum CoordinateType implements ProtoEnum {
    WGS_84(0),
    GCJ_02(1);

    private final int value;

    CoordinateType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
