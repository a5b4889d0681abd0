// Stand-in for the host SDK's activity host: the application and activities, asked of the app's AppInfoApi provider.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * The application and the running activities, from the registered {@link AppInfoApi} provider
 * (app.bridge.AppContextProvider); without one, the application alone, and no activity.
 */
public final class ActivityHostApi {
    public static final ActivityHostApi instance = new ActivityHostApi();

    private ActivityHostApi() {
    }

    public static ActivityHostApi getInstance() {
        return instance;
    }

    public static ActivityHostApi instance() {
        return instance;
    }

    public static ActivityHostApi get() {
        return instance;
    }

    @Nullable
    static AppInfoApi provider() {
        return spi.ProviderLoader.load(AppInfoApi.class).get();
    }

    public Application getApplication() {
        AppInfoApi provider = provider();
        return provider != null ? provider.getApplication() : HHDriverApplication.getInstance();
    }

    public Application getApp() {
        return getApplication();
    }

    public Context getAppContext() {
        AppInfoApi provider = provider();
        return provider != null ? provider.getAppContext() : HHDriverApplication.getInstance().getApplicationContext();
    }

    /** The top activity when it is a FragmentActivity, else the provider's fragment activity. */
    @Nullable
    public FragmentActivity getTopActivity() {
        AppInfoApi provider = provider();
        if (provider == null) {
            return null;
        }
        Activity top = provider.getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : provider.getFragmentActivity();
    }

    /** The provider's current fragment activity (getFragmentActivity), else the top activity when it is one. */
    @Nullable
    public FragmentActivity getCurrentActivity() {
        AppInfoApi provider = provider();
        if (provider == null) {
            return null;
        }
        FragmentActivity current = provider.getFragmentActivity();
        if (current != null) {
            return current;
        }
        Activity top = provider.getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    @Nullable
    public FragmentActivity currentActivity() {
        return getCurrentActivity();
    }

    /** Whether the home screen shows messages (setting "home_msg_enabled", on by default). */
    public boolean isHomeMsgEnabled() {
        return HostSettings.getBoolean("home_msg_enabled", true);
    }
}
