/*
 * Plain wait-for-passenger state that keeps all base behaviour and only logs after the base enter
 * and exit have run.
 */
package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger;

import android.os.Bundle;

import com.didi.sdk.business.api.Logger2;

/**
 * 普通的 等待乘客 状态类
 */
public class NormalWaitPassengerState extends BaseWaitPassengerState {

    @Override
    public void enter(Bundle data) {
        super.enter(data);
        // Logs even when the base enter returned early because no order was cached.
        Logger2.getLogger().info("NormalWaitPassengerState enter");
    }

    @Override
    public void exit2() {
        super.exit2();
        Logger2.getLogger().info("NormalWaitPassengerState exit");
    }
}
