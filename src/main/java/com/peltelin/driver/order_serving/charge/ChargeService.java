/*
 * Single shared entry point for registering real-time fee listeners, forwarding each add or remove
 * to ChargeReceiverManager's static list.
 */
package com.peltelin.driver.order_serving.charge;

public final class ChargeService {

    /**
     * 添加实时价格Listener
     */
    public void addListener(final IChargeUpdateListener listener) {
        ChargeReceiverManager.addListener(listener);
    }

    /**
     * 删除实时价格Listener
     */
    public void removeListener(final IChargeUpdateListener listener) {
        ChargeReceiverManager.removeListener(listener);
    }

    public static ChargeService getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created when this nested class is first used.
     */
    public static final class Singleton {
        public static final ChargeService INSTANCE = new ChargeService();

        private Singleton() {}
    }

    /**
     * Private, so instances come only from the nested holder.
     */
    private ChargeService() {

    }

}
