/*
 * Groups two int pull-type constants with the values 3 and 4.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface PullType {
    int pullNormal = 3;
    int pullUrgent = 4;
}
