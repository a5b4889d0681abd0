/*
 * Callback that ChargeReceiverManager invokes once per dispatched real-time fee update.
 */
package com.peltelin.driver.order_serving.charge;

public interface IChargeUpdateListener {
    void onChargeUpdated(final NOrderRealTimeFee price);
}
