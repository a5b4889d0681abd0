package eskf;

import com.didi.flp.utils.ApolloProxy;

/**
 * Whether fused location runs the V3 (error-state Kalman filter) engine.
 */
public final class EskfInfo {
    private EskfInfo() {
    }

    /**
     * Read on every call, not cached, so it follows the current toggle.
     */
    public static boolean isEskfVersion() {
        return ApolloProxy.getInstance().isV3Enabled();
    }
}
