package com.peltelin.driver.order_serving.serving.statecontroller;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrder;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.servingcontroller.IStateController;

import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * Manager for IState
 * <p>
 * IState Changed from A -> B:
 * Call A's exit -> first
 * Call B's enter -> second
 */
public class StateManager {

    public IStateController controller;

    public final ConcurrentHashMap<Integer, Class<? extends IState>> stateClasses;

    public IState currentState;

    public StateManager(IStateController controller) {
        this.stateClasses = new ConcurrentHashMap<>();
        this.controller = controller;
    }

    /**
     * Register the state class used for the given status
     * @param status     IState status
     * @param stateClass class of the state
     */
    public void registerState(int status, Class<? extends IState> stateClass) {
        stateClasses.put(status, stateClass);
    }

    /**
     * Exit the current state and enter a new instance of the state registered for status
     * @param status        IState status
     * @param nextStateDate data passed to the new state's enter
     * @param broadcastData data sent with the status changed broadcast
     * @return the new state, or null if none is registered or it can't be created
     */
    public IState switchState(int status, Bundle nextStateDate, Bundle broadcastData) {
        Class<? extends IState> stateClass = stateClasses.get(status);
        if (stateClass == null) {
            return null;
        }

        try {
            // The state class needs a no-argument constructor that newInstance can reach;
            // otherwise the exception is caught below, null is returned and the current state
            // stays unchanged.
            IState newCurrentState = stateClass.newInstance();
            // The old state exits before the new one enters, and it exits only after the new
            // instance has been created, so a failed creation leaves the old state running.
            if (currentState != null) {
                currentState.exit2();
                Logger2.l().f("mCurrentState status is " + currentState.getStatus() + ", will go to status = " + status);
            } else {
                Logger2.l().f("will go to status = " + status);
            }

            // The new state is stored before enter, so getCurrentState already returns it while
            // enter is running.
            currentState = newCurrentState;
            currentState.setController(controller);
            currentState.enter(nextStateDate);

            // With no current order the location filter keeps its previous value; the broadcast is
            // still sent.
            NOrderInfo orderEntity = OrderCache.getInstance().getCurrentOrder();
            if (orderEntity != null) {
                com.didi.sdk.business.core.broadorder.api.model.FilterOrderI order = FilterOrder.create(orderEntity);
                LocationReportBusinessService.getInstance().setOrderFilter(order);
            }

            // broadcastData may be null; receivers get the extra either way and must check for
            // null.
            Intent intent = new Intent("action_order_status_changed");
            intent.putExtra("parameter_status_changed_bundle", broadcastData);
            LocalBroadcastManager.getInstance(HHDriverApplication.getInstance()).sendBroadcast(intent);
            return newCurrentState;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public IState getCurrentState() {
        return currentState;
    }
}
