/*
 * Exercises the OnlineStateBusinessService singleton through its intercept callbacks. Cancelling
 * the start-off intercept puts the driver online. An end-off intercept of type 2 keeps the driver
 * online and clears the dialog's showing flag, while type 1 ends the shift. In the second test, an
 * order with status 1 sits in OrderStateContext, so endOff only marks a request. A CarStatusFilter
 * accepting a broadcast order then completes the end-off. tearDown unregisters the listener and
 * clears the order state because these singletons outlive each test.
 */
package com.didi.sdk.business.core.carstatus.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.didi.sdk.business.core.broadorder.api.model.BroadOrderI;
import com.didi.sdk.business.core.broadorder.filter.CarStatusFilter;
import com.didi.sdk.business.core.carstatus.EndOffInterceptCallback;
import com.didi.sdk.business.core.carstatus.EndOffInterveneDialog;
import com.didi.sdk.business.core.carstatus.StartOffInterceptCallback;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.serving.OrderStateContext;

/**
 * The intercept dialogs' buttons start and end the shift through the registered online-state provider;
 * an end-off asked for while serving waits until the order filter forces it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineStateBusinessServiceTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Records start-offs, end-offs and online changes as strings in call order. Restorations are
     * ignored, so they never appear in the event list.
     */
    private final OnlineStateBusinessServiceProvider.OnlineStateListener2 listener = new OnlineStateBusinessServiceProvider.OnlineStateListener2() {
        @Override public void onOnlineStateChanged(boolean isOnline) { events.add("changed " + isOnline); }
        @Override public void onOnlineStateRestored(boolean isOnline) { }
        @Override public void onStartOff(boolean triggeredBySetOnline, Bundle extras) { events.add("startOff " + triggeredBySetOnline); }
        @Override public void onEndOff(boolean isOnline, Bundle extras) { events.add("endOff " + isOnline); }
    };

    @After
    public void tearDown() {
        OnlineStateBusinessService.getInstance().unregisterListener(listener);
        OrderStateContext.getInstance().getState().setResult(null);
        OrderStateContext.getInstance().getOrderStore().removeOrder("o-9");
    }

    @Test
    public void interceptButtonsStartAndEndTheShift() {
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        service.registerListener(listener);
        // The test relies on the service starting offline.
        assertFalse(service.isOnline());

        // The cancel path is called with all three arguments null.
        new StartOffInterceptCallback().onCancel(null, null, null);
        assertTrue(service.isOnline());

        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData data =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData();
        data.type = 2;
        // Marks the dialog as showing, so the type 2 call can be seen to clear it.
        EndOffInterveneDialog.setShowing(true);
        new EndOffInterceptCallback(data).onCancel(null, null, null);
        assertTrue(service.isOnline());
        assertFalse(EndOffInterveneDialog.isShowing());

        data.type = 1;
        new EndOffInterceptCallback(data).onCancel(null, null, null);
        assertFalse(service.isOnline());
        // startOff comes before its "changed true". The type 2 call adds no event, and type 1 adds
        // "endOff false" before "changed false".
        assertEquals(List.of("startOff true", "changed true", "endOff false", "changed false"), events);
    }

    @Test
    public void endOffWhileServingWaitsForTheOrderFilter() {
        OnlineStateBusinessService service = OnlineStateBusinessService.getInstance();
        service.startOff();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o-9";
        // With status 1 the order counts as being served, which holds back the end-off below.
        order.mStatus = 1;
        OrderStateContext.getInstance().getState().setResult(order);

        service.endOff(OnlineStateBusinessServiceProvider.EndOffParams.defaultParams());
        assertTrue(service.isOnline());
        assertTrue(service.isEndOffRequested());

        BroadOrderI broadOrder = (BroadOrderI) Proxy.newProxyInstance(BroadOrderI.class.getClassLoader(),
                new Class<?>[]{BroadOrderI.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        // Accepting the order also carries out the pending end-off, which leaves the driver
        // offline and clears the request.
        assertTrue(new CarStatusFilter().accept(broadOrder));
        assertFalse(service.isOnline());
        assertFalse(service.isEndOffRequested());
    }
}
