// Stand-in for the up/download framework's request: the transfer it sends and the headers a transfer thread adds.
package com.anbase.downup;

import com.anbase.downup.trans.TransInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    private final TransInfo info;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(TransInfo info) {
        this.info = info;
    }

    public TransInfo getInfo() {
        return info;
    }

    /** Sets a header; a later value for the same name replaces the earlier one. */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
