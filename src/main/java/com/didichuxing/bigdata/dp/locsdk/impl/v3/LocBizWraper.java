/*
 * Runs data through an ordered list of interceptors, each receiving the previous one's output.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 业务相关的包装
 */
class LocBizWraper<T> {
    /**
     * CopyOnWriteArrayList lets applyInterceptors iterate while interceptors are added or removed,
     * without a ConcurrentModificationException.
     */
    public List<StrategyInterceptor<T>> interceptors = new CopyOnWriteArrayList<>();

    public LocBizWraper() {}

    /**
     * 添加拦截器
     *
     */
    public void addInterceptor(StrategyInterceptor interceptor) {
        // Interceptors already present, by equals, are not added again.
        if (!interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    /**
     * 移除拦截器
     *
     */
    public void removeInterceptor(StrategyInterceptor interceptor) {
        if (interceptors.contains(interceptor)) {
            interceptors.remove(interceptor);
        }
    }

    public T applyInterceptors(T data) {
        for (StrategyInterceptor<T> interceptor : interceptors) {
            // A null result stops the chain, and the method returns null.
            if (data == null) {
                break;
            }
            data = interceptor.intercept(data);
        }

        return data;
    }
}
