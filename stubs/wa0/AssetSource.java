// Stand-in for the animation library's asset source: an image's bytes from the app's assets.
package wa0;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetSource implements DataSource {
    private final Context context;
    private final String name;

    public AssetSource(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override public InputStream open() throws IOException {
        return context.getAssets().open(name);
    }
}
