package com.peltelin.driver.order_serving.serving.component.statusbar.model;

/** The outcome of a status-bar request. */
public interface IReqCallBack<T> {
    void success(T data);

    /**
     * The failing outcome carries no data, so no reason reaches the caller.
     */
    void failed();
}
