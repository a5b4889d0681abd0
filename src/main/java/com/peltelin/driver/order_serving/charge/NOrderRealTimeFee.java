/*
 * Plain mutable record of one order's real-time fee, handed to each charge listener.
 */
package com.peltelin.driver.order_serving.charge;

public class NOrderRealTimeFee {
    public String orderId;

    public double totalFee;

    public String currencyUnit;

    public int status;

}
