/*
 * Checks the shared NetworkMonitor INSTANCE after a lost-network callback, and the limits that
 * WeakNetConfig's setters apply. State set on INSTANCE here stays in the singleton for later tests
 * in the same process.
 */
package com.didiglobal.teemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

/** A lost network clears the VPN interface and proxy in the monitor; weak-net thresholds keep their lower limits. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
    @Test
    public void lostNetworkClearsStateAndThresholdsKeepMinimums() {
        NetworkMonitor.INSTANCE.setInterfaceName("tun0");
        NetworkMonitor.INSTANCE.setConnected(true);
        // onLost needs no real network here, because Robolectric's ShadowNetwork supplies one with
        // id 1.
        new ConnectivityCallback().onLost(ShadowNetwork.newInstance(1));
        assertEquals("", NetworkMonitor.INSTANCE.getInterfaceName());
        assertFalse(NetworkMonitor.INSTANCE.getConnected());

        WeakNetConfig config = new WeakNetConfig();
        config.setHttpRttThreshold(10);
        // 10 is below the limit and comes back as 100, while 9000 is kept as given.
        assertEquals(100, config.getHttpRttThreshold());
        config.setUpdateInterval(9000);
        assertEquals(9000, config.getUpdateInterval());
    }
}
