// Stand-in for the host SDK's toggle manager: the toggle SDK's (Apollo) toggles with a change listener.
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Hands out the toggle SDK's toggle. The stand-in has no toggle server pushing updates, so a toggle does not change
 * while the app runs and the listener is never called.
 */
public final class ToggleManager {
    public static final ToggleManager instance = new ToggleManager();

    private ToggleManager() {
    }

    public IToggle getToggle(String name, boolean def, @Nullable ToggleApi.ToggleListener listener) {
        return Apollo.getToggle(name, def);
    }
}
