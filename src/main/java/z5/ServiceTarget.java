package z5;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Receives the host's screens that ServiceBridge forwards.
 */
public interface ServiceTarget {
    /** True when the target handled the activity, so the host skips its own handling. */
    boolean handleActivity(FragmentActivity activity);

    void handleFragment(Fragment fragment);

    void attachActivity(Activity activity);

    void detachActivity(FragmentActivity activity);
}
