package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonElement;

/** The answer of the hitch-ride request that SFCHomeBiz reads into it. */
public class SFCActResponse extends BaseNetResponse {
    /**
     * Raw JSON as the server sends it; null when absent.
     */
    public JsonElement data;
}
