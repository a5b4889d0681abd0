package hybrid;

import android.net.Uri;

import java.util.Map;

import ua.ResourceSource;

/**
 * A resource request of a web page, taggable like the other wrappers.
 */
public interface WebResourceRequest extends Tagged {
    Uri getUrl();

    String getMethod();

    Map<String, String> getHeaders();

    Map<String, String> getTrailers();

    String getReferrer();

    boolean isForMainFrame();

    boolean isRedirect();

    boolean hasGesture();

    ResourceSource getResourceSource();

    /** The same as {@link #getResourceSource()}. */
    default ResourceSource source() {
        return getResourceSource();
    }
}
