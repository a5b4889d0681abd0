/*
 * Read side of an HTTP call: status code, lookup of one header, a typed body or the raw input
 * stream; each may throw.
 */
package app.challenge;

import java.io.InputStream;

/**
 * Unified HTTP response contract.
 */
public interface HttpResponse<T> {
    int getStatusCode() throws Exception;
    String getHeader(String name) throws Exception;
    T getBody() throws Exception;
    InputStream getInputStream() throws Exception;
}
