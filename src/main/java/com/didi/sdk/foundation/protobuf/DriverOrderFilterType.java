package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Why a broadcast order was not shown, in the shape Wire 1.x generates for the driver order
 * filter enum.
 */
public enum DriverOrderFilterType implements ProtoEnum {
    /**
     * Encoding uses getValue, not ordinal(), so keep these numbers when reordering or adding
     * constants.
     */
    DriverOrderFilterType_OnCalling(1),
    DriverOrderFilterType_Offline(2),
    DriverOrderFilterType_OnSettingMode(3),
    DriverOrderFilterType_ViewCanNotShowOrder(4),
    DriverOrderFilterType_IsServerCanNotShowOrder(5),
    DriverOrderFilterType_OnOrderShowing(6);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
