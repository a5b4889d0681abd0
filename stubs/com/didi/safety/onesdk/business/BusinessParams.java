// Stand-in for the capture SDK's business parameters: the card config of the running capture.
package com.didi.safety.onesdk.business;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public class BusinessParams {
    public GuideResponseResult.Card config;
}
