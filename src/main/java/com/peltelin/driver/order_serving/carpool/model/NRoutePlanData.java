package com.peltelin.driver.order_serving.carpool.model;

import java.io.Serializable;

/** One stop of a carpool travel's planned route, by the order it serves. */
public class NRoutePlanData implements Serializable {
    /**
     * The order this stop belongs to.
     */
    public String oid;
}
