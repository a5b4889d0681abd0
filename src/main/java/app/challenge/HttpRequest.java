/*
 * Contract for one HTTP call: add headers, set a body, sign content and expose the URL, then
 * execute to get a typed HttpResponse.
 */
package app.challenge;

/**
 * Unified HTTP request contract.
 */
public interface HttpRequest<T> {
    HttpResponse<T> execute() throws Exception;
    void addHeader(String key, String value) throws Exception;
    void setBody(String body) throws Exception;
    String sign(String content) throws Exception;
    String getUrl() throws Exception;
}
