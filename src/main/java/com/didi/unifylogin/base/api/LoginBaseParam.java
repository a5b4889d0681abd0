/*
 * Mutable settings handed to LoginBaseFacade.init; testMode starts false and each listener starts
 * null.
 */
package com.didi.unifylogin.base.api;

import com.didi.unifylogin.base.log.LogListener;
import com.didi.unifylogin.base.net.LoginNetModeListener;
import com.didi.unifylogin.base.net.LoginNetParamListener;

public class LoginBaseParam {

    public boolean testMode = false;

    public LoginNetParamListener paramListener;

    public LoginNetModeListener modeListener;

    public LogListener logListener;

}
