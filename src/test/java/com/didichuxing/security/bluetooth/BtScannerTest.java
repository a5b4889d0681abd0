/*
 * Runs one BtScanner discovery against Robolectric's Bluetooth shadows and checks what reaches the
 * callback. discovering and pendingCallbacks are static and shared by every scanner, so the test
 * resets them first. The found device arrives as a system broadcast, and the main looper is
 * advanced past the scan time before the callback is awaited.
 */
package com.didichuxing.security.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Devices found during one discovery are gathered and handed to the waiting caller after 15 s. */
@RunWith(RobolectricTestRunner.class)
public class BtScannerTest {
    @Test
    public void foundDevicesAreDeliveredAfterTheScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BtScanner.discovering = false;
        // Reset so that this request starts with no scan in progress and no waiting callbacks.
        BtScanner.pendingCallbacks.clear();
        AtomicReference<List<BtResult.BtDeviceInfo>> found = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new BtScanner(app, adapter).requestScan(new BtScanner.ScanCallback() {
            @Override public void onSuccess(List<BtResult.BtDeviceInfo> devices) { found.set(devices); done.countDown(); }
            @Override public void onError(String msg) { done.countDown(); }
        });
        // requestScan marks discovery as started at once, before any device is found.
        assertTrue(BtScanner.discovering);

        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // The RSSI extra is put as a short, the type the platform uses for EXTRA_RSSI, and the
        // callback reports it as -60.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        // Sixteen seconds of looper time passes the 15 s scan window, after which the gathered
        // list goes to onSuccess; the latch then waits up to ten real seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("00:11:22:33:44:55", found.get().get(0).address);
        assertEquals(-60, found.get().get(0).rssi);
    }
}
