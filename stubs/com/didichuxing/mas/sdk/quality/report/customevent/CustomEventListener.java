// Stand-in for the quality-report SDK's custom-event listener, which the host app implements.
package com.didichuxing.mas.sdk.quality.report.customevent;

public interface CustomEventListener {
    void onEvent(String eventName, String eventValue);

    void onEventDetailed(String url, String stateCode, String errorCode, boolean isHitCache);
}
