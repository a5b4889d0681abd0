package com.didi.sdk.business.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's own screens. Each instance records itself while it lives, so the static
 * lookups below find the app's screens without a reference being passed around.
 */
public class BaseRawActivity extends FragmentActivity {

    /** Live instances in creation order; the last one is the top of the stack. */
    private static final List<BaseRawActivity> sActivities = new ArrayList<>();
    /** The instance between onResume and onPause, else null. */
    private static BaseRawActivity sForeground;
    /** The instance resumed most recently and not destroyed since, even while in background. */
    private static BaseRawActivity sLatest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every access to sActivities holds its lock, so a lookup from another thread sees a
        // consistent list.
        synchronized (sActivities) {
            sActivities.add(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sForeground = this;
        sLatest = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared only if still this screen, so another screen's entry is never wiped.
        if (sForeground == this) {
            sForeground = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (sActivities) {
            sActivities.remove(this);
        }
        // Both slots are checked again, so neither ever points to a destroyed screen.
        if (sForeground == this) {
            sForeground = null;
        }
        if (sLatest == this) {
            sLatest = null;
        }
    }

    /** The top screen of the stack, or null when no screen of the app is alive. */
    @Nullable
    public static FragmentActivity getTopFragmentActivity() {
        synchronized (sActivities) {
            // Last created, not last resumed: a screen brought back to front keeps its old place
            // in the list.
            return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
        }
    }

    @Nullable
    public static Activity getTopActivity() {
        // The same screen as getTopFragmentActivity, typed as Activity.
        return getTopFragmentActivity();
    }

    /** The screen the user sees now, or null while the app is in the background. */
    @Nullable
    public static Activity getForegroundActivity() {
        return sForeground;
    }

    /** The screen shown last, also while the app is in the background. */
    @Nullable
    public static Activity getLatestActivity() {
        return sLatest;
    }
}
