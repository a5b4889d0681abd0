/*
 * State for the sending-passenger step, reporting status 4; beyond log lines around BaseState's
 * enter and exit it adds no behavior.
 */
package com.peltelin.driver.order_serving.serving.statecontroller.impl;

import android.os.Bundle;

import com.didi.sdk.business.api.Logger2;
import com.peltelin.driver.order_serving.serving.servingcontroller.IStateController;

/**
 * State of sending the passenger
 */
public class SendPassengerState extends BaseState {

    @Override
    public int getStatus() {
        return 4;
    }


    @Override
    public void setController(IStateController controller) {
        super.setController(controller);
    }

    @Override
    public void enter(Bundle args) {
        Logger2.l().f("SendPassengerState enter");
        super.enter(args);
    }

    /**
     * Ignores its data and never calls processNext, so leaving this state depends on the
     * controller switching elsewhere.
     */
    @Override
    public void process(Bundle dataSource) {

    }

    @Override
    public void exit2() {
        Logger2.l().f("SendPassengerState exit");
        super.exit2();
    }

}
