package com.didi.sdk.foundation.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common part of every business API response: errno 0 means success (NetConstants.ErrorNo.CODE_OK),
 * anything else comes with a message. Response classes extend it and add their own data.
 */
public class BaseNetResponse implements Serializable {

    /**
     * Gson leaves 0 when the JSON has no errno, which reads as success.
     */
    @SerializedName("errno")
    public int errno;

    @SerializedName("errmsg")
    public String errmsg;

    @Override
    public String toString() {
        return "BaseNetResponse{errno=" + errno + ", errmsg='" + errmsg + "'}";
    }
}
