package com.peltelin.driver.order_serving.carpool.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;

/** The answer to "dQueryRoutePlanning": the travel's route, stop by stop. */
public class QueryRoutePlanningResponse extends BaseNetResponse {
    /**
     * data and its list stay null when the server leaves them out.
     */
    public Data data;

    public static class Data {
        public List<NRoutePlanData> list;
    }
}
