// Stand-in for the road-report SDK's fix info: the position a report is made at.
package com.didi.sdk.keyreport.reportparameter.input;

import java.util.HashMap;
import java.util.Map;

public class FixInfo {
    /** The values set on the builder, by field name. */
    public final Map<String, String> values = new HashMap<>();

    public FixInfo() {
    }

    public FixInfo(Builder builder) {
        values.putAll(builder.values);
    }

    public static class Builder {
        final Map<String, String> values = new HashMap<>();

        private Builder put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder setUserId(String v) { return put("userId", v); }
        public Builder setPhone(String v) { return put("phone", v); }
        public Builder setSource(String v) { return put("source", v); }
        public Builder setAccKey(String v) { return put("accKey", v); }
        public Builder setDeviceId(String v) { return put("deviceId", v); }
        public Builder setAppVersion(String v) { return put("appVersion", v); }
        public Builder setProductId(String v) { return put("productId", v); }
        public Builder setRequesterType(String v) { return put("requesterType", v); }
        public Builder setQuery(String v) { return put("query", v); }
        public Builder setCityId(String v) { return put("cityId", v); }
        public Builder setLng(String v) { return put("lng", v); }
        public Builder setLat(String v) { return put("lat", v); }
        public Builder setAddressType(String v) { return put("addressType", v); }
    }
}
