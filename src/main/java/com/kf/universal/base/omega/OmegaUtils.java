/*
 * Sends analytics events to Omega, first adding order context from OrderStore's current pay params
 * when those params are set.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    public static void trackEvent(String eventId) {
        trackEventWithParams(eventId, null);
    }

    /**
     * 打点上报
     *
     * @param eventId 打点id
     * @param map     增加的参数，默认上报全局公共参数
     */
    public static void trackEventWithParams(String eventId, @Nullable Map<String, Object> map) {
        UniversalPayParams params = OrderStore.INSTANCE.getPayParams();
        if (params != null) {
            // The caller's map is written into, not copied; a new map is made only when none was
            // passed.
            if (map == null) map = new HashMap<>();
            map.put(OmegaConstant.EventKey.BUSINESS_ID, params.bid);
            map.put(OmegaConstant.EventKey.ORDER_ID, params.oid);
            map.put(OmegaConstant.EventKey.ORDER_STATUS, params.orderStatus);
            map.put(OmegaConstant.EventKey.CAR_LEVEL, params.carLevel);

            // 预付费回传1
            map.put(OmegaConstant.EventKey.SOURCE, params.isPrepay ? 1 : params.source);
        }
        // With no pay params the map goes through unchanged, and may be null.
        Omega.trackEvent(eventId, map);
    }
}
