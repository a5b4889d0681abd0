/*
 * Builds a plain page in code with one action button and one text line for the trip's message box.
 * Status codes are mapped to state classes before the first switch. Each time a state calls
 * switchToNextState through IStateController, the page looks up the next state from the cached
 * order again. The page's class and its visible flag are written into the shared
 * OrderStateContext, so other code can tell which page serves the order and whether it is in
 * front.
 */
package com.peltelin.driver.order_serving.serving;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.component.statusbar.model.data.StatusDataManager;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.servingcontroller.IStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.IState;
import com.peltelin.driver.order_serving.serving.statecontroller.StateManager;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.GetPassengerState;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.SendPassengerState;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.NormalWaitPassengerState;

import app.serving.OrderStateContext;

/**
 * The serving page: enters the state of the current order's status, and hands the driver's action
 * to that state. A state that is done moves on to the state of the status it wrote to the order.
 */
public class OrderServingActivity extends FragmentActivity implements IStateController {

    public StateManager stateManager;
    public final StatusDataManager statusData = new StatusDataManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this class as the serving page in the shared order state.
        OrderStateContext.getInstance().getServingPage().activityClass = getClass();
        stateManager = new StateManager(this);
        // These must be registered before switchToNextState below, which picks a state by the
        // order's status.
        stateManager.registerState(1, GetPassengerState.class);
        stateManager.registerState(2, NormalWaitPassengerState.class);
        stateManager.registerState(4, SendPassengerState.class);
        Button action = new Button(this);
        action.setText(R.string.hh_serving_driver_action);
        action.setOnClickListener(v -> onDriverAction());
        TextView message = new TextView(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(action);
        page.addView(message);
        setContentView(page);
        // The listener is set before the push receiver and the first fetch, so every message box
        // that arrives reaches the text line.
        statusData.setOnReceiveNewMsgListener(msgBox -> message.setText(msgBox.text));
        statusData.registerPushReceiver();
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order != null) {
            // The page's message cache is empty on entry, so the box comes through the listener.
            statusData.fetchMsgBox(0, order.getOrderId(), null);
        }
        // Enters the state for the order's current status; nothing happens when no order is
        // cached.
        switchToNextState(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only between onResume and onPause.
        OrderStateContext.getInstance().getServingPage().visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        OrderStateContext.getInstance().getServingPage().visible = false;
    }

    @Override
    protected void onDestroy() {
        // Undoes the push registration made in onCreate, and gives the current state exit2 before
        // the page goes.
        statusData.unregisterPushReceiver();
        IState state = stateManager.getCurrentState();
        if (state != null) {
            state.exit2();
        }
        super.onDestroy();
    }

    /** The driver's action in the current state: arrived, begin billing. */
    public void onDriverAction() {
        IState state = stateManager.getCurrentState();
        if (state != null) {
            // Does nothing until a state has been entered; the state gets no argument.
            state.process(null);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void switchToNextState(Bundle data) {
        // Reads the order again so a status the finished state wrote is seen. The same bundle is
        // passed as both data arguments.
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order != null) {
            stateManager.switchState(order.mStatus, data, data);
        }
    }
}
