package app.fusion;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

/**
 * Provides runtime info of a hybrid container.
 */
public interface FusionRuntimeHost {
    /**
     * Return the runtime info bound to the current container.
     */
    FusionRuntimeInfo getRuntimeInfo();

    /**
     * Receive a runtime tag.
     */
    void setRuntimeTag(String tag);
}
