package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.kf.universal.open.param.UniversalPayParams;

/** Holds the params of the running payment, which the pay events report. */
public final class OrderStore {

    public static final OrderStore INSTANCE = new OrderStore();

    /**
     * Volatile, so a value set on one thread is seen by readers on others; null until set.
     */
    private volatile UniversalPayParams payParams;

    private OrderStore() {
    }

    @Nullable
    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(@Nullable UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
