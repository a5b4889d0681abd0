// Stand-in for the capture SDK's collection result: code 0 is success.
package com.didi.safety.onesdk;

import com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE;

import org.json.JSONObject;

public class CollectResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_CANCEL = 2;

    public final int code;
    public final String msg;
    public final JSONObject json;
    public String oneId;
    public String source;
    public String processType;
    public AUTHENTICATION_TYPE authenticationType;

    public CollectResult(int code, String msg, JSONObject json) {
        this.code = code;
        this.msg = msg;
        this.json = json;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public void setOneId(String value) {
        oneId = value;
    }
}
