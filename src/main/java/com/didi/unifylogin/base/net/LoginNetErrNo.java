/*
 * Named integer constants for response error numbers. Each name ends in its own value, so a name
 * carries no meaning beyond the number. Callers compare a response's errno against these values.
 */
package com.didi.unifylogin.base.net;

public interface LoginNetErrNo {

    /**
     * Zero matches the errno that LoginBasePresenter accepts as success for action responses,
     * though it compares against the literal 0.
     */
    int errorCode0 = 0;
    int errorCode41000 = 41000;
    int errorCode41002 = 41002;
    int errorCode41003 = 41003;
    int errorCode41004 = 41004;
    int errorCode41006 = 41006;
    int errorCode41007 = 41007;
    int errorCode41008 = 41008;
    int errorCode41009 = 41009;
    int errorCode41010 = 41010;
    int errorCode41011 = 41011;
    int errorCode41012 = 41012;
    int errorCode41014 = 41014;
    int errorCode41015 = 41015;
    int errorCode41017 = 41017;
    int errorCode41018 = 41018;
    int errorCode41019 = 41019;
    int errorCode41020 = 41020;
    int errorCode41023 = 41023;
    int errorCode41029 = 41029;
    int errorCode41030 = 41030;
    int errorCode41072 = 41072;
    int errorCode41073 = 41073;
    int errorCode41096 = 41096;
    int errorCode51002 = 51002;
    int errorCode55001 = 55001;

}
