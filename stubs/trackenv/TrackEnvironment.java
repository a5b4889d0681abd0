// Stand-in for the track upload SDK's environment: its settings are loaded once, on first use.
package trackenv;

public final class TrackEnvironment {
    private static final TrackEnvironment INSTANCE = new TrackEnvironment();
    private final Settings settings = new Settings();

    public static TrackEnvironment getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        private volatile boolean loaded;

        public void ensureLoaded() {
            loaded = true;
        }
    }
}
