// Stand-in for the capture SDK's start parameters.
package com.didi.safety.onesdk;

import java.util.List;

public class OneSdkParam {
    public String greatId;
    public String orderId;
    public String token;
    public BIZ_TYPE bizType;
    public String host;
    public String oneId;
    public String bizCode;
    public List<String> cardArray;
    public String locale;
    public boolean cameraPermissionBackloaded;

    public static class Builder {
        private final OneSdkParam param = new OneSdkParam();

        public Builder setGreatId(String value) {
            param.greatId = value;
            return this;
        }

        public Builder setOrderId(String value) {
            param.orderId = value;
            return this;
        }

        public Builder setToken(String value) {
            param.token = value;
            return this;
        }

        public Builder setBizType(BIZ_TYPE value) {
            param.bizType = value;
            return this;
        }

        public Builder setHost(String value) {
            param.host = value;
            return this;
        }

        public OneSdkParam build() {
            return param;
        }
    }
}
