// Stand-in for the animation library's resource source: an image's bytes from a raw or drawable resource.
package wa0;

import android.content.Context;

import java.io.InputStream;

public class ResourceSource implements DataSource {
    private final Context context;
    private final int id;

    public ResourceSource(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override public InputStream open() {
        return context.getResources().openRawResource(id);
    }
}
