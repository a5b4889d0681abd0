/*
 * Groups two int constants, 0 and 1, for order ZhiPai type values.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface OrderZhiPaiType {
    int zhiPaiNormal = 0;
    int zhiPaiAssigned = 1;
}
