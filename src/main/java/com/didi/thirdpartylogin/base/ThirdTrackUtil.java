/*
 * Collects a category, an optional action and a params map, then forwards them to
 * ThirdPartyLoginManager.trackEvent. addParam returns this, so calls can be chained.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdTrackUtil {

    public Map<String, Object> params;
    public String category;
    public String action;

    public ThirdTrackUtil(String category) {
        this.category = category;
        this.params = new HashMap<>();
    }

    public ThirdTrackUtil(String category, String action) {
        this.category = category;
        this.action = action;
        this.params = new HashMap<>();
    }

    /**
     * Null values and empty names are dropped without notice, and a repeated name overwrites the
     * earlier value.
     */
    public ThirdTrackUtil addParam(String name, Object value) {
        if (this.params != null && !TextUtils.isEmpty(name) && value != null) {
            this.params.put(name, value);
        }
        return this;
    }

    /**
     * The same map object is handed over, so params added after track may change what the
     * background task sees.
     */
    public void track(AbsThirdPartyLoginBase login) {
        ThirdPartyLoginManager.trackEvent(login, this.category, this.action, params);
    }
}
