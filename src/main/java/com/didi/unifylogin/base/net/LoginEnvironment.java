package com.didi.unifylogin.base.net;

/**
 * The passport environment whose URLs the login module talks to.
 */
public enum LoginEnvironment {
    /**
     * Declaration order fixes ordinal(), so keep it if ordinals are stored or compared.
     */
    DEBUG, PRE_RELEASE, RELEASE
}
