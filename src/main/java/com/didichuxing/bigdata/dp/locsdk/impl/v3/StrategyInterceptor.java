package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * One step of LocBizWraper's chain: returns the data to hand on, or null to stop the chain.
 */
public interface StrategyInterceptor<T> {
    /**
     * Returning null ends the chain; otherwise the returned value goes to the next step.
     */
    T intercept(T data);
}
