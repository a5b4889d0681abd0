package com.peltelin.driver.order_serving.serving.biz;

import com.didi.sdk.foundation.net.NetRequestCallback;

/** A callback of the serving requests; the type argument is the answer the JSON is read into. */
public abstract class TravelBaseResponseListener<T> implements NetRequestCallback<T> {
}
