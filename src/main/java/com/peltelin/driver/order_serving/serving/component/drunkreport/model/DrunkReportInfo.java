package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to "dDrunkReportInfo": the question the driver may answer while waiting. */
public class DrunkReportInfo extends BaseNetResponse {
    /**
     * Stays null when the reply carries no data object, so check before use.
     */
    public Data data;

    public static class Data implements java.io.Serializable {
    }
}
