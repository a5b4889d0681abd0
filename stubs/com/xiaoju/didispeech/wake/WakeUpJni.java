// Stand-in for the wake-word SDK's native model loader: no model is loaded; a readable model config file counts as loaded.
package com.xiaoju.didispeech.wake;

import java.io.File;

public final class WakeUpJni {
    private WakeUpJni() {}

    /** 0 when the model config file can be read, else -1. */
    public static int initModel(String path) {
        return new File(path).canRead() ? 0 : -1;
    }
}
