// Stand-in for the location SDK's recovery manager: the strategies a recovery runs with.
package com.didichuxing.bigdata.dp.locsdk.recover;

public final class LocRecoveryManager {

    public enum RecoveryStrategy {
        DEGRADE
    }

    private LocRecoveryManager() {
    }
}
