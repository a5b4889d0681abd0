// Stand-in for the remote native-library loader: nothing is downloaded; the library is loaded from the app's own native libraries, and the callback hears the outcome.
package com.didi.tools.ultron.loader;

public final class SoLoader {
    private SoLoader() {}

    public static void load(String soName, LoadCallback callback) {
        try {
            System.loadLibrary(soName);
        } catch (Throwable t) {
            callback.onFailure(t);
            return;
        }
        callback.onSuccess();
    }
}
