/*
 * Groups two int strive-type constants: 0 for normal, 1 for grab.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface StriveType {
    int striveNormal = 0;

    int striveGrab = 1;
}
