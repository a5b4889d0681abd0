package config;

import com.didichuxing.apollo.sdk.Apollo;

import vdr.location.LocationConfigKeys;

/**
 * Switches of the fused location (ESKF) build, read from their toggles.
 */
public final class FusionConfig {
    private FusionConfig() {
    }

    /** Whether the fused-location statistics are sent. */
    public static boolean isFusionOmegaEnabled() {
        // The toggle is read on every call, so a toggle change applies from the next call.
        return Apollo.getToggle(LocationConfigKeys.ESKF_OMEGA_UPLOAD_KEY).allow();
    }

    /** Whether this device runs the ESKF build of the fusion rather than the older one. */
    public static boolean isEskfVersion() {
        return Apollo.getToggle(LocationConfigKeys.ESKF_EXPERIMENT_KEY).allow();
    }
}
