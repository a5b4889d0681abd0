// Stand-in for the animation library's data source: where an image's bytes are read from.
package wa0;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    InputStream open() throws IOException;
}
