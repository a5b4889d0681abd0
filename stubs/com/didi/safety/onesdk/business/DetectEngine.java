// Stand-in for the capture SDK's detect engine: hears the detectors' statuses and holds the card being captured.
package com.didi.safety.onesdk.business;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

import org.json.JSONObject;

import status.DetectStatus;

public interface DetectEngine {
    void onDetectStatus(DetectStatus status, JSONObject extra);

    GuideResponseResult.Card getCardConfig();
}
