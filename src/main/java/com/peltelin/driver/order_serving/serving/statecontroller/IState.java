package com.peltelin.driver.order_serving.serving.statecontroller;

import android.os.Bundle;

import com.peltelin.driver.order_serving.serving.servingcontroller.IStateController;

/**
 * Order or driver's state
 */
public interface IState {

    /**
     * Called by StateManager before enter, so the controller is already set when enter runs.
     */
    void setController(IStateController controller);

    /**
     * Called when the state is entered
     *
     * @param args parameter
     */
    void enter(Bundle args);

    /**
     * Handle data of the state
     *
     * @param dataSource data
     */
    void process(Bundle dataSource);

    /**
     * Called when the state is left
     */
    void exit2();

    /**
     * Status of the current IState
     *
     * @return status
     */
    int getStatus();
}
