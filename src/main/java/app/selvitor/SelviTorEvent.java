/*
 * Collects parameters for one named analytics event in a mutable map and sends them through Omega;
 * the builder methods return this so calls can be chained.
 */
package app.selvitor;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.OmegaConfig;

import paylog.PayLogger;

import java.util.HashMap;
import java.util.Map;

public class SelviTorEvent {
    public String eventName;
    public Map<String, Object> params = new HashMap<>();

    public SelviTorEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Skips a null name or value, so missing data adds no key.
     */
    public SelviTorEvent putParam(String name, Object value) {
        if (name != null && value != null) {
            params.put(name, value);
        }
        return this;
    }

    /**
     * HashMap.putAll copies entries as given, including null values, unlike putParam.
     */
    public SelviTorEvent putAll(Map<String, Object> values) {
        if (values != null) {
            params.putAll(values);
        }
        return this;
    }

    public SelviTorEvent putSeKey(String se) {
        return putParam("se",se);
    }

    public SelviTorEvent putPmn(String pmn){
        return putParam("pmn",pmn);
    }

    public SelviTorEvent putFlag(String param, boolean flag){
        // Stores the flag as an integer, so true gives 1 and false gives 0.
        params.put(param,flag?1:0);
        return this;
    }

    public void send() {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // A missing Omega setup is only logged; the event is still handed to Omega.trackEvent.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.log("PayBase","PayTracker","Omega not init.");
        }
        Omega.trackEvent(eventName, params);
    }
}
