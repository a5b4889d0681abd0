package app.selvitor;

/**
 * A payment request to track: its URL, service parameter and HTTP method.
 */
public class SelviTorRequest {
    public final String url;
    public final String serviceParam;
    public final String method;

    /**
     * All fields are final, so a request is fixed once built; none is checked for null.
     */
    public SelviTorRequest(String url, String serviceParam, String method) {
        this.url = url;
        this.serviceParam = serviceParam;
        this.method = method;
    }
}
