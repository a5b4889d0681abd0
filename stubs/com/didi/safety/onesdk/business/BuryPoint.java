// Stand-in for the capture SDK's tracking point: writes the session's reports to logcat, nothing is sent.
package com.didi.safety.onesdk.business;

import android.util.Log;

import java.util.List;

public class BuryPoint {
    private static final String TAG = "BuryPoint";
    private final Builder builder;

    public BuryPoint(Builder builder) {
        this.builder = builder;
    }

    public void report(int code, String message) {
        Log.i(TAG, session() + " code=" + code + " message=" + message);
    }

    public void reportCode(int code) {
        Log.i(TAG, session() + " code=" + code);
    }

    public void error(String message) {
        Log.e(TAG, session() + " error=" + message);
    }

    private String session() {
        return "oneId=" + builder.oneId + " bizCode=" + builder.bizCode + " cards=" + builder.cardArray;
    }

    public static class Builder {
        public String oneId;
        public String token;
        public String bizCode;
        public List<String> cardArray;
    }
}
