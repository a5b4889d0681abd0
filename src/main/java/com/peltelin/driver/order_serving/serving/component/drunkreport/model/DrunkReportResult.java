package com.peltelin.driver.order_serving.serving.component.drunkreport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to "dDrunkReport": the report was taken when data is present. */
public class DrunkReportResult extends BaseNetResponse {
    /**
     * A non-null value is the sign that the report was taken.
     */
    public Data data;

    public static class Data implements java.io.Serializable {
    }
}
