package com.peltelin.driver.order_serving.serving.servingcontroller;

import android.content.Context;
import android.os.Bundle;

/** The serving page as the order states see it: its context, and the move to the next state. */
public interface IStateController {
    Context getContext();

    /**
     * The bundle is what the next state receives.
     */
    void switchToNextState(Bundle data);
}
