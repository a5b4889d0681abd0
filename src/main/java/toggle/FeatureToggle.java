package toggle;

/**
 * Feature switches and their parameters, by feature key.
 */
public interface FeatureToggle {
    /**
     * Whether the feature with this key is on.
     */
    boolean allow(String featureKey);

    void setStateListener(StateListener listener);

    void addStateListener(StateListener listener);

    /** The parameter of the feature's experiment, or defaultValue. */
    <T> T getParams(String featureKey, String paramKey, T defaultValue);

    /** Told when the switches change. */
    interface StateListener {
        void onStateChanged();
    }
}
