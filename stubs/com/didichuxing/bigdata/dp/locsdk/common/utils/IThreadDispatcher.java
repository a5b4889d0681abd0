// Stand-in for the location SDK's thread dispatcher contract.
package com.didichuxing.bigdata.dp.locsdk.common.utils;

public interface IThreadDispatcher {
    void post(Runnable task);

    void stop();
}
