package com.didi.sdk.business.core.smartcall.api.model;

import java.io.Serializable;

/** The body of the security-call push (DMC 990005). */
public class SecurityCallEntity implements Serializable {
    public String oid;
    public String phoneId;
    /**
     * Boxed, so a missing phone type stays null.
     */
    public Integer phoneType;
}
