// Stand-in for the Apollo SDK's log hook: the app's receiver of the SDK's error records and event records.
package com.didichuxing.apollo.sdk.log;

public interface ApolloLogListener {
    void onError(ApolloErrorLog log);

    void onEvent(ApolloLog log);
}
