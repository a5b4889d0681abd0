package host;

import android.app.Activity;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The activity that hosts the voice view, with the presenter states the view is attached for.
 */
public final class VoiceViewHost {
    /**
     * Weak keys: an activity's host can be dropped once the activity itself is collected.
     */
    private static final Map<Activity, VoiceViewHost> HOSTS = new WeakHashMap<>();

    private final Set<Integer> attachedStates = new HashSet<>();

    private VoiceViewHost() {
    }

    /** The host of the activity, one per activity; null for a null or finishing activity. */
    public static synchronized VoiceViewHost from(Activity activity) {
        // A finishing activity gets null even if it already has a host.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        VoiceViewHost host = HOSTS.get(activity);
        if (host == null) {
            host = new VoiceViewHost();
            HOSTS.put(activity, host);
        }
        return host;
    }

    /**
     * The states form a set, so attaching a state twice keeps one entry. Detaching a state that is
     * not attached changes nothing.
     */
    public synchronized void attach(int... states) {
        for (int state : states) {
            attachedStates.add(state);
        }
    }

    public synchronized void detach(int... states) {
        for (int state : states) {
            attachedStates.remove(state);
        }
    }
}
