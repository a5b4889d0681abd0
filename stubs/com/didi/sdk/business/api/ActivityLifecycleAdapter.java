// Stand-in for the host SDK's activity-lifecycle adapter under its other name; the same as ActivityLifecycleCallbacksAdapter.
package com.didi.sdk.business.api;

/** Subclasses override only the callbacks they need. */
public abstract class ActivityLifecycleAdapter extends ActivityLifecycleCallbacksAdapter {
}
