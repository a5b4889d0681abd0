// Stand-in for the foundation RPC SDK's service type: the super-interface of the declarative
// services that RpcServiceFactory turns into working HTTP calls.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    /** The result of an asynchronous call. */
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
