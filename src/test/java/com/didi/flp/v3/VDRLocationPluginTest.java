/*
 * Loads the VDR plug-in through the service loader, starts it, and feeds fused fixes through the
 * native callback, checking which fixes and tunnel states reach the listeners. A second test
 * covers the fix-validity helpers and location cloning. Posting a latch to the plug-in's thread
 * and awaiting it lets the test wait until that thread has run the posted task before going on.
 */
package com.didi.flp.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.didi.flp.v3.jni.NativeUtils;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.ext.DLocationExtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The registered VDR plug-in hands correct fused fixes and tunnel states on, holds back broken ones and, restarted by them, goes on; fix validity and cloning. */
@RunWith(RobolectricTestRunner.class)
public class VDRLocationPluginTest {
    /**
     * Only latitude and longitude are set; every other field keeps its default.
     */
    private static DLocation fix(double lat, double lng) {
        DLocation location = new DLocation();
        location.latitude = lat;
        location.longitude = lng;
        return location;
    }

    @Test
    public void correctFixesGoOnBrokenOnesAreHeldBack() throws Exception {
        VDRLocationPlugin plugin = (VDRLocationPlugin) spi.ProviderLoader.load(DLocationPlugin.class).get();
        List<Double> fixes = new ArrayList<>();
        List<VDRLocationPlugin.SlopeStatusEnum> slopes = new ArrayList<>();
        plugin.setLocationListener(location -> fixes.add(location.latitude));
        plugin.setSlopeStatusCallBack(slopes::add);
        plugin.start();
        CountDownLatch started = new CountDownLatch(1);
        // The latch confirms that the plug-in's thread is taking tasks before any fix is fed.
        plugin.vdrThreadDispatcher().post(started::countDown);
        assertTrue(started.await(30, TimeUnit.SECONDS));

        DLocation inTunnel = fix(39.9, 116.4);
        DLocationExtraVDRInfo vdrInfo = new DLocationExtraVDRInfo();
        // Slope status 1 comes out as TUNNEL_IN through the slope callback.
        vdrInfo.slopeStatus = 1;
        inTunnel.dLocationExtraMap.put(DLocationExtraVDRInfo.class.getName(), vdrInfo);
        NativeUtils.onFuseLocation(inTunnel);
        // A 0,0 fix and a NaN latitude are both broken fixes: neither reaches the listener, and
        // the plug-in restarts after them.
        NativeUtils.onFuseLocation(fix(0, 0));
        NativeUtils.onFuseLocation(fix(Double.NaN, 116.4));
        // Waits on the plug-in thread for the restart to settle before the next good fix, which
        // must still be delivered.
        CountDownLatch restarted = new CountDownLatch(1);
        plugin.vdrThreadDispatcher().post(restarted::countDown);
        assertTrue(restarted.await(30, TimeUnit.SECONDS));
        NativeUtils.onFuseLocation(fix(40.0, 116.4));
        plugin.destroy();

        assertEquals(List.of(39.9, 40.0), fixes);
        assertEquals(List.of(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN), slopes);
        // destroy leaves the running flag false.
        assertFalse(plugin.isRunning().get());
    }

    @Test
    public void validityAndClone() {
        assertTrue(DLocationExtKt.isNaNError(fix(Double.NaN, 1)));
        // A latitude of 91 is out of range, so the fix is not correct.
        assertFalse(DLocationExtKt.isLocCorrect(fix(91, 1)));
        assertTrue(DLocationExtKt.isLocCorrect(fix(-33.9, 151.2)));
        Location source = new Location("gps");
        source.setLatitude(1.5);
        assertEquals(1.5, LocationCloneKtKt.cloneLocation(source).getLatitude(), 0);
    }
}
