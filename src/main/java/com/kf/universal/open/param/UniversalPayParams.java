package com.kf.universal.open.param;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** What the cashier is started with: the order, its owner and the host's pay settings. */
public class UniversalPayParams implements Serializable {

    /**
     * Theme allows only 1 or 2; the check is at source level, not at run time.
     */
    @IntDef({1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Theme {
    }

    public String outTradeId;
    public String outToken;
    public String wxAppId;
    public int tcTerminal;
    public String host;
    public String oid;
    public int source;
    public int accessKeyId;
    @Theme
    public int theme = 2;
    public int bid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
}
