package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/** The server's rule for a driver who is late to the pickup. */
public class OrderLateControl implements Serializable {
    /**
     * Kept in the server's unit, with no conversion here. lateText is the text shown with it.
     */
    public int lateTime;
    public String lateText;
}
