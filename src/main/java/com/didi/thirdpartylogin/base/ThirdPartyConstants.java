/*
 * String keys naming the three one-key login variants.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {

    public static final String ONE_KEY_MOB = "oneKeyMob";
    public static final String ONE_KEY_ALI = "oneKeyAli";
    public static final String ONE_KEY_CL = "oneKeyCL";
}
