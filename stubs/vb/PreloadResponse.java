// Stand-in for the hybrid container's preloaded page: the status and body fetched ahead of the page.
package vb;

public class PreloadResponse {
    public final int status;
    public final String body;

    public PreloadResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
