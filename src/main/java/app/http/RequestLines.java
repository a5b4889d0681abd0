package app.http;

import didihttp.HttpUrl;
import didihttp.eertheetrunhteddhroryfsmluz_2;

import java.net.Proxy;

public final class RequestLines {
    /**
     * Returns the request status line, like "GET / HTTP/1.1".
     */
    public static String buildRequestLine(eertheetrunhteddhroryfsmluz_2 request, Proxy.Type proxyType) {
        // The line has the form "<method> <target> HTTP/1.1". The protocol token is always
        // HTTP/1.1.
        StringBuilder result = new StringBuilder();
        result.append(request.eertheetrunhteddhroryfcazngrw());
        result.append(' ');
        // Through a plain HTTP proxy the line may carry the full URL. Otherwise it carries only
        // the path and query.
        if (includeAuthorityInRequestLine(request, proxyType)) {
            result.append(request.eertheetrunhteddhroryfqgvik());
        } else {
            result.append(requestTarget(request.eertheetrunhteddhroryfqgvik()));
        }
        result.append(" HTTP/1.1");
        return result.toString();
    }

    /**
     * Returns the path to request, like the '/' in {@code GET / HTTP/1.1}.
     * Includes the query component if it exists.
     */
    public static String requestTarget(HttpUrl url) {
        String pathAndQuery = url.eertheetrunhteddhroryfpxiaw();
        String query = url.eertheetrunhteddhroryfqgvik();
        // A null query leaves out the '?'. An empty query still appends a trailing '?'.
        return query != null ? (pathAndQuery + '?' + query) : pathAndQuery;
    }

    /**
     * Returns true if the request line should contain the full URL with host and port (like "GET
     * http://android.com/foo HTTP/1.1") or only the path (like "GET /foo HTTP/1.1").
     */
    public static boolean includeAuthorityInRequestLine(eertheetrunhteddhroryfsmluz_2 request, Proxy.Type proxyType) {
        // This is true only when the proxy type is HTTP and the request flag is false. Direct and
        // SOCKS connections always get the path form.
        return !request.eertheetrunhteddhroryfkzhchzea() && proxyType == Proxy.Type.HTTP;
    }
}
