/*
 * Contract for buffering location-service responses; addResponse returns whether the response was
 * accepted.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

interface ILocBuffer {
    boolean addResponse(LocationServiceResponse response);
    public void clear();
}
