// Stand-in for the host SDK's activity service: the top activity (from the app's AppInfoApi provider) and the launcher page.
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.launcher.LauncherActivity;

/** Which activity is on top, which pages may show order pop-ups, and the launcher page. */
public final class ActivityService {
    public static final ActivityService instance = new ActivityService();

    private ActivityService() {
    }

    public static ActivityService getInstance() {
        return instance;
    }

    public static ActivityService get() {
        return instance;
    }

    /** The top activity as the app's AppInfoApi provider tracks it; null without a provider. */
    @Nullable
    public Activity topActivity() {
        AppInfoApi provider = ActivityHostApi.provider();
        return provider == null ? null : provider.getTopActivity();
    }

    @Nullable
    public FragmentActivity getTopFragmentActivity() {
        Activity top = topActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    @Nullable
    public FragmentActivity getFragmentActivity() {
        AppInfoApi provider = ActivityHostApi.provider();
        return provider == null ? null : provider.getFragmentActivity();
    }

    public boolean isTopActivity(@Nullable Activity activity) {
        return activity != null && activity == topActivity();
    }

    /** Any live page of the app except the launcher may show an order. */
    public boolean isActivityAllowed(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !(activity instanceof LauncherActivity);
    }

    /** The host registers no page of its own for broadcast orders, so no activity is one. */
    public boolean isBroadOrderActivity(@Nullable Activity activity) {
        return false;
    }

    public Class<? extends Activity> getLauncherPageClz() {
        return LauncherActivity.class;
    }

    public Class<? extends Activity> getInnerLauncherPageClz() {
        return LauncherActivity.class;
    }
}
