// Stand-in for the remote native-library loader's callback.
package com.didi.tools.ultron.loader;

public interface LoadCallback {
    void onSuccess();

    void onFailure(Throwable tr);
}
