// Stand-in for the host SDK's toggle API types.
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/** The listener of a toggle looked up through {@link ToggleManager}. */
public final class ToggleApi {
    private ToggleApi() {
    }

    public interface ToggleListener {
        void onToggle(IToggle toggle);
    }
}
