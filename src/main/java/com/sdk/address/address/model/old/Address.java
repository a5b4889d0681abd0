/*
 * A serializable address record kept as public fields, with two accessors that pick the name and
 * the address text to show.
 */
package com.sdk.address.address.model.old;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * An address as the old address pages returned it.
 */
public class Address implements Serializable {
    public int cityId;
    public String cityName;
    public String displayName;
    public String address;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public String uid;
    public String searchId;
    public String srcTag;

    public String getDisplayAddress() {
        // TextUtils.isEmpty is true for both null and "", so either one falls back to
        // addressDetail.
        return TextUtils.isEmpty(address) ? addressDetail : address;
    }

    public String getDisplayName() {
        return displayName;
    }
}
