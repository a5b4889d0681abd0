/*
 * Forwards activity and fragment events to whatever ServiceTarget the ServiceLocator returns at
 * the moment of each call, doing nothing when it returns none.
 */
package app.service.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import z5.ServiceLocator;
import z5.ServiceTarget;

public class ServiceBridge {
    /**
     * Static, unlike the other three methods. Returns false when the locator has no target,
     * otherwise the target's own answer.
     */
    public static boolean handleActivity(FragmentActivity activity) {
        // Looked up on every call rather than cached, so a target set or cleared later takes
        // effect at once.
        ServiceTarget serviceTarget = ServiceLocator.getInstance().getTarget();
        boolean handled = false;
        if (serviceTarget != null) {
            handled = serviceTarget.handleActivity(activity);
        }
        return handled;
    }

    public void handleFragment(Fragment fragment) {
        ServiceTarget serviceTarget = ServiceLocator.getInstance().getTarget();
        if (serviceTarget != null) {
            serviceTarget.handleFragment(fragment);
        }
    }

    public void attachActivity(Activity activity) {
        ServiceTarget serviceTarget = ServiceLocator.getInstance().getTarget();
        if (serviceTarget != null) {
            serviceTarget.attachActivity(activity);
        }
    }

    public void detachActivity(FragmentActivity activity) {
        ServiceTarget serviceTarget = ServiceLocator.getInstance().getTarget();
        if (serviceTarget != null) {
            serviceTarget.detachActivity(activity);
        }
    }
}
