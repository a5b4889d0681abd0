// Stand-in for the animation library's file source: an image's bytes from a file.
package wa0;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSource implements DataSource {
    private final String path;

    public FileSource(String path) {
        this.path = path;
    }

    @Override public InputStream open() throws IOException {
        return new FileInputStream(path);
    }
}
