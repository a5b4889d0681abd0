/*
 * Read-only view of a request: its URL, headers by name or all, and body.
 */
package app.http.form;

import java.util.List;

public interface HttpRequest {

    String getUrl();

    String getHeader(String name);

    List<String> getHeaders(String name);

    List<NameValuePair> getHeaders();

    HttpEntity getBody();

}
