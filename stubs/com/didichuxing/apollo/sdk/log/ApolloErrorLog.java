// Stand-in for the Apollo SDK's error record handed to its log forwarder.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {
    private final String errorKey;
    private final String errorValue;

    public ApolloErrorLog(String errorKey, String errorValue) {
        this.errorKey = errorKey;
        this.errorValue = errorValue;
    }

    public String errorKey() {
        return errorKey;
    }

    public String errorValue() {
        return errorValue;
    }
}
