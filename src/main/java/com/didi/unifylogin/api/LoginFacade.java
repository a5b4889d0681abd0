/*
 * Copies the init param into the module's holders. The business ID and debug flag go to
 * LoginPreferredConfig, the network-mode and log listeners to BaseListenerContainer, and six
 * feature listeners to ListenerManager. Calling init again overwrites these values.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.api.BaseListenerContainer;
import com.didi.unifylogin.listener.ListenerManager;

import spi.ImplementsInterface;

/**
 * The login module's initialisation: the business, debug flag and listeners of the init param go to the holders
 * that the module reads them from.
 */
@ImplementsInterface(ILoginFacade.class)
public class LoginFacade implements ILoginFacade {

    @Override
    public void init(@NonNull Context applicationContext, @NonNull LoginInitParam param) {
        LoginPreferredConfig.setCurrentBizId(param.bizId);
        // This is the same flag that LoginConfigApi's setLoggingEnabled and setDebugMode write, so
        // a later call to either overrides it.
        LoginPreferredConfig.setDebugLogging(param.debugEnabled);
        // Only non-null listeners are set here, so a listener already held is kept when the param
        // has none.
        if (param.netModeListener != null) {
            BaseListenerContainer.setModeListener(param.netModeListener);
        }
        if (param.logListener != null) {
            BaseListenerContainer.setLogListener(param.logListener);
        }
        // Unlike the two above, these six are set even when null.
        ListenerManager.setPrivacyLintener(param.privacyListener);
        ListenerManager.setLocationListener(param.locationListener);
        ListenerManager.setGlobalizationListener(param.globalizationListener);
        ListenerManager.setWebViewListener(param.webViewListener);
        ListenerManager.setFaceListener(param.faceListener);
        ListenerManager.setExtraInfoListener(param.extraInfoListener);
    }
}
