package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities. The application registers the one instance with
 * {@code registerActivityLifecycleCallbacks(ActivityStackManager.getInstance())}.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /** Created and not yet destroyed, oldest first; a resumed activity moves to the end. */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the live activities, oldest first; null when none is alive. */
    @Nullable
    public synchronized List<Activity> getActivities() {
        // Returns a copy, so callers can iterate while lifecycle callbacks change the list.
        return mActivities.isEmpty() ? null : new ArrayList<>(mActivities);
    }

    /** The activity created or resumed last that is still alive, or null. */
    @Nullable
    public synchronized Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Removed first so an activity never appears twice if its creation is reported again.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        // Returning to an older activity makes it the top again.
        if (mActivities.remove(activity)) {
            // Only activities seen being created are tracked; a resume alone never adds one.
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        // Dropping it here keeps destroyed activities from being held or returned as the top.
        mActivities.remove(activity);
    }
}
