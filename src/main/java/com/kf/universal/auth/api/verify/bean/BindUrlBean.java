package com.kf.universal.auth.api.verify.bean;

/** The pay server's answer envelope: errno 0 is success. */
public class BindUrlBean {
    /**
     * A bean nothing fills keeps errno at 0, which reads as success.
     */
    public int errno;
    public String errmsg;
}
