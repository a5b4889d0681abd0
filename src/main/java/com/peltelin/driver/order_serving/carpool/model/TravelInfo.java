package com.peltelin.driver.order_serving.carpool.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A carpool travel (the server's "travel_detail"): its id and status. */
public class TravelInfo implements Serializable {

    /**
     * travelStatus is an Integer, not an int, so a missing status stays null rather than reading
     * as 0.
     */
    @SerializedName("travel_id")
    public String travelId;

    /** 2 paused, 3 can finish, 4 and up ended; null when the server sends none. */
    @SerializedName("travel_status")
    public Integer travelStatus;

    public String getTravelId() {
        return travelId;
    }

    public Integer getTravelStatus() {
        return travelStatus;
    }
}
