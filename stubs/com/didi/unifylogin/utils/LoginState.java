// Stand-in for the passport SDK's login page states.
package com.didi.unifylogin.utils;

public enum LoginState {
    STATE_INPUT_PHONE, STATE_CODE, STATE_PASSWORD, STATE_SET_PWD, STATE_PRE_SET_PWD
}
