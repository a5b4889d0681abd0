// Stand-in for the fin pay SDK's init params that the host hands in.
package com.fin.pay.pay;

public interface IFinPayInitParam {
    String cityId();
}
