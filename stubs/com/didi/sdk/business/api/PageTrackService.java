// Stand-in for the host SDK's page-tracking interface, which the program implements (app.bridge.PageTracker).
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Map;

/** Tells page types and reports page views and events. */
public interface PageTrackService {
    String getFragmentPageType(Fragment fragment);

    String getActivityPageType(Activity activity);

    String getDefaultPageType();

    void trackEvent(String event, String resultCode, Map<String, Object> params);

    void trackResultCode(String event, String resultCode);

    void trackPage(String pageType, Map<String, Object> params);

    void trackPageType(String pageType);

    void trackActivity(Activity activity);

    void trackActivityWithExtras(Activity activity, Map<String, Object> params);

    void trackFragment(Fragment fragment);

    void trackFragment(Fragment fragment, Map<String, Object> params);
}
