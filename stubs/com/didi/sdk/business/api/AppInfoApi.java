// Stand-in for the host SDK's app/activity info interface, which the program implements (app.bridge.AppContextProvider).
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** The application and its running activities, as the app tracks them. */
public interface AppInfoApi {
    @Nullable
    List<Activity> getActivities();

    @NonNull
    Application getApplication();

    @Nullable
    Activity getTopActivity();

    @Nullable
    FragmentActivity getFragmentActivity();

    @NonNull
    Context getAppContext();
}
