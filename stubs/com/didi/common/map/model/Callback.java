// Stand-in for the common map SDK's callback of a map action or timer.
package com.didi.common.map.model;

public interface Callback {
    void onFinish();

    void onCancel();
}
