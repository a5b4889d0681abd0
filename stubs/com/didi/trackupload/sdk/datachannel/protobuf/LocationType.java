// Stand-in for the track upload SDK's point source enum (Wire 1.x).
package com.didi.trackupload.sdk.datachannel.protobuf;

import com.squareup.wire.ProtoEnum;

public enum LocationType implements ProtoEnum {
    LOC_GPS(0),
    LOC_NET(1),
    LOC_OTHER(2);

    private final int value;

    LocationType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
