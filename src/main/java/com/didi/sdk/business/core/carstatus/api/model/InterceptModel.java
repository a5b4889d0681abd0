package com.didi.sdk.business.core.carstatus.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's intercept data for an order (for example the arrival intercept), handed to
 * OnlineStateBusinessService.intercept through InterceptParam.
 */
public class InterceptModel implements Serializable {

    /**
     * Gson fills this from "pickup_state"; it stays 0 when the field is absent.
     */
    @SerializedName("pickup_state")
    private int pickupState;

    public int getPickupState() {
        return pickupState;
    }

    public void setPickupState(int pickupState) {
        this.pickupState = pickupState;
    }
}
