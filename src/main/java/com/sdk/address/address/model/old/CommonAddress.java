/*
 * Holds one address record that maps to snake_case JSON keys through Gson annotations and is Java
 * Serializable, carrying city, names, area and detail text, coordinates and search parameters. It
 * is built empty or copied from an Address, taking that object's display name and display address
 * through its getters. getDisplayAddress picks the first non-empty text among area, detail and
 * display name.
 */
package com.sdk.address.address.model.old;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonAddress implements Serializable
{
    /**
     * area
     * 城市ID
     */
    @SerializedName("area")
    public int    cityId = 0;

    /**
     * cityname
     * 城市名称
     */
    @SerializedName("cityname")
    public String cityName;

    /**
     * name
     */
    @SerializedName("name")
    public String name;

    /**
     * to_name 地址名
     */
    @SerializedName("to_name")
    public String displayName;

    /**
     * to_address 地址所在区域
     */
    @SerializedName("to_address")
    public String address;

    /**
     * addr 地址详细地址
     */
    @SerializedName("addr")
    public String addressDetail;

    /**
     * lat
     * 纬度
     */
    @SerializedName("lat")
    public double latitude;

    /**
     * lng
     * 经度
     */
    @SerializedName("lng")
    public double longitude;

    /**
     * These three search values are filled only by deserialization, direct assignment or the
     * Address constructor.
     */
    @SerializedName("uid")
    public String           uid;//搜索poi的uid参数

    @SerializedName("searchid")
    public String           searchId;//搜索poi的searchid参数

    @SerializedName("srctag")
    public String           srcTag;//搜索poi的srctag参数

    public String getDisplayAddress()
    {
        // TextUtils.isEmpty treats null and "" alike; for example address "" with addressDetail
        // "Gate 2" returns "Gate 2", and both empty falls back to displayName, which may itself be
        // null.
        if (!TextUtils.isEmpty(address))
        {
            return address;
        }

        if (TextUtils.isEmpty(addressDetail))
        {
            return getDisplayName();
        }

        return addressDetail;
    }

    /**
     * 地址显示名称
     */
    public String getDisplayName()
    {
        return displayName;
    }

    @Override
    public String toString()
    {
        StringBuilder buf = new StringBuilder();

        // The label printed is CommonAddressResult, not the class name, so log searches must use
        // that string.
        buf.append("CommonAddressResult{");
        buf.append("cityId=" + cityId);
        buf.append(", cityName='" + cityName + '\'');
        buf.append(", name='" + name + '\'');
        buf.append(", displayName='" + displayName + '\'');
        buf.append(", address='" + address + '\'');
        buf.append(", addressDetail='" + addressDetail + '\'');
        buf.append(", latitude=" + latitude);
        buf.append(", longitude=" + longitude);
        buf.append(", uid=" + uid);
        buf.append(", searchid=" + searchId);
        buf.append(", srctag=" + srcTag);
        buf.append("}");
        return buf.toString();
    }

    /**
     * Leaves cityId at 0 and both coordinates at 0.0 until fields are assigned.
     */
    public CommonAddress()
    {
    }

    public CommonAddress(Address addressResponse)
    {
        // A null source yields the same defaults as the empty constructor rather than throwing.
        if (addressResponse != null)
        {
            this.cityId = addressResponse.cityId;
            this.cityName = addressResponse.cityName;

            // Values come from Address's getters, so any fallback they apply is kept here; name is
            // never copied and stays null.
            this.displayName = addressResponse.getDisplayName();
            this.address = addressResponse.getDisplayAddress();
            this.addressDetail = addressResponse.addressDetail;

            this.latitude = addressResponse.latitude;
            this.longitude = addressResponse.longitude;
            this.searchId = addressResponse.searchId;
            this.srcTag = addressResponse.srcTag;
            this.uid = addressResponse.uid;
        }
    }
}
