package ii;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Entry point of the phone-call business module. The page tracker asks it which of its pages a
 * screen is.
 */
public final class CallService {

    private static final CallService INSTANCE = new CallService();

    private final ServiceState mServiceState = new ServiceState();

    private CallService() {
    }

    /**
     * Always the same instance, created when the class loads.
     */
    public static CallService getInstance() {
        return INSTANCE;
    }

    public ServiceState getServiceState() {
        return mServiceState;
    }

    /**
     * Page types of the module's screens. The module's screens are not part of this app, so no
     * page is recognised and every lookup answers null ("not mine").
     */
    public static final class ServiceState {
        /**
         * Null means the fragment is not one of the module's pages, so the tracker looks
         * elsewhere.
         */
        @Nullable
        public String getFragmentPageType(@Nullable Fragment fragment) {
            return null;
        }

        @Nullable
        public String getActivityPageType(@Nullable Activity activity) {
            return null;
        }
    }
}
