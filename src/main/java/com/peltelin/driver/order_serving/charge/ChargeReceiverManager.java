/*
 * Keeps one process-wide list of charge-update listeners and hands each NOrderRealTimeFee passed
 * to dispatchChargeUpdate to every listener in the order they were added.
 */
package com.peltelin.driver.order_serving.charge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

class ChargeReceiverManager {

    public static final List<IChargeUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static void removeListener(IChargeUpdateListener listener) {
        listeners.remove(listener);
    }

    public static void addListener(IChargeUpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * The copy-on-write list is iterated over a snapshot, so listeners added or removed during
     * dispatch neither affect this loop nor throw; null entries the list accepts are skipped.
     */
    public static void dispatchChargeUpdate(@NotNull NOrderRealTimeFee nOrderRealTimeFee) {
        for (IChargeUpdateListener listener : listeners) {
            if (listener != null) {
                listener.onChargeUpdated(nOrderRealTimeFee);
            }
        }
    }

}
