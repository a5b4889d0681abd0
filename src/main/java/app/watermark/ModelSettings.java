package app.watermark;

/** Where the watermark model lives: the app's own dir unless modelDir names another. */
public class ModelSettings {
    private static final ModelSettings INSTANCE = new ModelSettings();
    public volatile String modelDir;

    public static ModelSettings getInstance() {
        return INSTANCE;
    }

    public boolean isCustomModelDir() {
        // Null means the app's own dir; any non-null value, even an empty one, counts as custom.
        return modelDir != null;
    }

    public String getModelDir() {
        return modelDir;
    }
}
