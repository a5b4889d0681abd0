package fenretra;

/**
 * Tells whether the map is in night mode.
 */
public interface DayNightProvider {
    /**
     * Asked whenever a mode-dependent style is picked.
     */
    boolean isNight();
}
