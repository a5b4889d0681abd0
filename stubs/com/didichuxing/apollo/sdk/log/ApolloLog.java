// Stand-in for the Apollo SDK's event record handed to its log forwarder.
package com.didichuxing.apollo.sdk.log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ApolloLog {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ApolloLog(Map<String, ?> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public Set<Map.Entry<String, Object>> paramEntries() {
        return params.entrySet();
    }
}
