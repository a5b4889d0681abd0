package hybrid;

import java.io.InputStream;
import java.util.Map;

/**
 * A response handed to a web page for a resource request. Headers and status go under two names each
 * (getHeaders/getResponseHeaders, setHeaders/setResponseHeaders, setStatus/setStatusCodeAndReasonPhrase): an
 * implementer overrides one name of each pair and the other calls it.
 */
public interface IWebResourceResponse {
    String getMimeType();

    void setMimeType(String mimeType);

    String getEncoding();

    void setEncoding(String encoding);

    InputStream getData();

    void setData(InputStream data);

    int getStatusCode();

    String getReasonPhrase();

    /**
     * Each default only forwards to its partner, so an implementer must override one of the pair.
     */
    default void setStatus(int statusCode, String reasonPhrase) {
        setStatusCodeAndReasonPhrase(statusCode, reasonPhrase);
    }

    default void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        setStatus(statusCode, reasonPhrase);
    }

    /**
     * Each default only forwards to its partner, so an implementer must override one of the pair.
     */
    default Map<String, String> getHeaders() {
        return getResponseHeaders();
    }

    default Map<String, String> getResponseHeaders() {
        return getHeaders();
    }

    /**
     * Each default only forwards to its partner, so an implementer must override one of the pair.
     */
    default void setHeaders(Map<String, String> headers) {
        setResponseHeaders(headers);
    }

    default void setResponseHeaders(Map<String, String> headers) {
        setHeaders(headers);
    }

    /** The object a caller attached, or null. */
    default Object getTag() {
        return null;
    }

    /** The platform response this wraps, or null. */
    default Object getResponse() {
        return null;
    }
}
