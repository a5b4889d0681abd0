package app.map.scene;

/** The map's current scene name, which the page showing the map sets; null while none is set. */
public class SceneProvider {
    private static final SceneProvider INSTANCE = new SceneProvider();
    /**
     * Volatile, so a scene written by the page is seen on any thread.
     */
    public volatile String scene;

    public static SceneProvider getInstance() {
        return INSTANCE;
    }

    public String getScene() {
        return scene;
    }
}
