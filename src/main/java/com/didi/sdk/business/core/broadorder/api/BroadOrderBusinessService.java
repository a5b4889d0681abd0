package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Entry point of the broadcast-order business module. The page tracker and the home statistics
 * ask it which of its pages a screen is.
 */
public final class BroadOrderBusinessService {

    /**
     * Created eagerly, so the process has one ServiceState.
     */
    private static final BroadOrderBusinessService INSTANCE = new BroadOrderBusinessService();

    private final ServiceState mServiceState = new ServiceState();

    private BroadOrderBusinessService() {
    }

    public static BroadOrderBusinessService getInstance() {
        return INSTANCE;
    }

    /** The module's order handling, which names the orders it filters. */
    public static BroadOrderManager getProvider() {
        return BroadOrderManager.getInstance();
    }

    public ServiceState getServiceState() {
        return mServiceState;
    }

    /**
     * Page types of the module's screens. The broadcast-order screens are not part of this app, so
     * no page is recognised and every lookup answers null ("not mine").
     */
    public static final class ServiceState {
        @Nullable
        public String getFragmentPageType(@Nullable Fragment fragment) {
            // Null for every fragment, including a null one.
            return null;
        }

        @Nullable
        public String getActivityPageType(@Nullable Activity activity) {
            return null;
        }

        /** The page name the home statistics report; the same lookup as the fragment page type. */
        @Nullable
        public String pageName(@Nullable Fragment fragment) {
            // Always null as well, since it only delegates.
            return getFragmentPageType(fragment);
        }
    }
}
