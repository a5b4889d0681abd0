/*
 * Runs one shared Bluetooth discovery for many listeners. requestScan queues a callback in the
 * static list and starts discovery only when none is running. A receiver turns each ACTION_FOUND
 * broadcast into a device entry, building it on the TaskScheduler. After 15 seconds a timeout task
 * stops discovery, unregisters the receiver and hands every queued callback its own copy of the
 * collected list. Failures drain the same queue through onError, and removeCallback can end the
 * scan early when the last listener leaves.
 */
package com.didichuxing.security.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedList;
import java.util.List;

import scheduler.TaskScheduler;

/**
 * 蓝牙扫描，合并多个监听进行统一扫描
 */
public class BtScanner {

    /**
     * 扫描结果通知回调
     */
    public interface ScanCallback {
        /**
         * Gets a private copy of the list; after one onSuccess or onError call the callback is
         * removed from the queue and must request again.
         */
        void onSuccess(List<BtResult.BtDeviceInfo> devices);

        void onError(String msg);
    }

    /**
     * Static, so callbacks queued through any BtScanner instance wait on the same scan;
     * deliverResults and notifyError empty it.
     */
    public static final List<ScanCallback> pendingCallbacks = new LinkedList<>();

    /**
     * Static, so one running scan blocks new starts from every instance; cleared by the timeout
     * task, or by removeCallback after a successful cancel.
     */
    public static boolean discovering = false;

    public Context context;

    public BluetoothAdapter adapter;

    /**
     * Set only when discovery really starts; run by TaskScheduler after the delay, or directly by
     * removeCallback.
     */
    public Runnable timeoutTask = null;

    public BtScanner(Context context, BluetoothAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * 添加一个扫描结果监听
     */
    public void requestScan(ScanCallback cb) {
        // Queued before the check, so a request made during a running scan just waits for that
        // scan's results.
        pendingCallbacks.add(cb);
        try {
            if (!discovering) {
                discovering = startDiscoveryScan();
                // A refused start fails every queued callback, including any queued earlier.
                if (!discovering) {
                    notifyError("perhaps due to a lack of nearby device permissions");
                }
            }
        } catch (Throwable t) {
            // Exceptions from registering the receiver or starting discovery land here, and all
            // queued callbacks get the text.
            notifyError(t.toString());
        }
    }

    /**
     * 删除一个扫描结果监听
     */
    @SuppressLint("MissingPermission")
    public void removeCallback(ScanCallback cb) {
        // Ignored when no scan is running, so an unknown or late callback is harmless.
        if (cb != null && discovering) {
            pendingCallbacks.remove(cb);
            if (pendingCallbacks.isEmpty()) {
                boolean cancelled = false;
                if (adapter != null) {
                    try {
                        cancelled = adapter.cancelDiscovery();
                    } catch (Throwable ignored) {
                    }
                }
                // If cancelDiscovery returns false or throws, the scan keeps running and the
                // timeout later delivers to an empty queue.
                if (cancelled) {
                    // no more pending callbacks, drop the scheduled timeout and run it now to release the receiver
                    if (timeoutTask != null) {
                        TaskScheduler.cancel(timeoutTask);
                        // Running it now unregisters the receiver; its delivery finds the queue
                        // empty and calls nothing.
                        timeoutTask.run();
                    }
                    discovering = false;
                }
            }
        }
    }

    public static String bondStateToString(int state) {
        switch (state) {
            case BluetoothDevice.BOND_BONDING:
                return "bonding";
            case BluetoothDevice.BOND_BONDED:
                return "bonded";
            case BluetoothDevice.BOND_NONE:
            // Unlisted values fall through to "unbonded".
            default:
                return "unbonded";
        }
    }

    public static String transportTypeToString(int type) {
        switch (type) {
            case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                return "classic";
            case BluetoothDevice.DEVICE_TYPE_LE:
                return "le";
            case BluetoothDevice.DEVICE_TYPE_DUAL:
                return "dual";
            case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
            // Unlisted values fall through to "unknown".
            default:
                return "unknown";
        }
    }

    /**
     * Copies the wrapper's fields; majorCls and cls keep their defaults when the device has no
     * class, and rssi is left for the caller.
     */
    @SuppressLint("MissingPermission")
    public static BtResult.BtDeviceInfo toDeviceInfo(BluetoothDeviceWrapper bt) {
        BtResult.BtDeviceInfo bd = new BtResult.BtDeviceInfo();
        bd.name = bt.getName();
        bd.alias = bt.getAlias();
        bd.bondState = bondStateToString(bt.getBondState());
        bd.address = bt.getAddress();
        bd.type = transportTypeToString(bt.getTransportType());
        BluetoothClass cls = bt.getBluetoothClass();
        if (cls != null) {
            bd.majorCls = cls.getMajorDeviceClass();
            bd.cls = cls.getDeviceClass();
        }
        return bd;
    }

    /**
     * Takes callbacks from the head until the queue is empty. With three queued, each of the three
     * gets its own new copy of devices, so one callback changing its list cannot affect the
     * others.
     */
    public final void deliverResults(List<BtResult.BtDeviceInfo> devices) {
        for (; ; ) {
            if (pendingCallbacks.isEmpty()) {
                break;
            }
            ScanCallback cb = pendingCallbacks.remove(0);
            if (cb != null) {
                cb.onSuccess(new LinkedList<>(devices));
            }
        }
    }

    /**
     * Same draining loop as deliverResults, but with no list to copy.
     */
    public final void notifyError(String msg) {
        for (; ; ) {
            if (pendingCallbacks.isEmpty()) {
                break;
            }
            ScanCallback cb = pendingCallbacks.remove(0);
            if (cb != null) {
                cb.onError(msg);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final boolean startDiscoveryScan() {
        // register discovery receiver
        final List<BtResult.BtDeviceInfo> devices = new LinkedList<>();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @SuppressLint("MissingPermission")
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Other actions are ignored; the filter only admits ACTION_FOUND anyway.
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    final BluetoothDevice bt = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (bt != null) {
                        // RSSI is 0 when the broadcast carries none.
                        final short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);
                        TaskScheduler.post(new Runnable() {
                            @Override
                            public void run() {
                                BtResult.BtDeviceInfo bd = toDeviceInfo(new BluetoothDeviceWrapper(bt));
                                bd.rssi = rssi;
                                devices.add(bd);
                            }
                        });

                    }
                }
            }
        };
        final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // Registered before startDiscovery so that no early ACTION_FOUND broadcast is missed.
        context.registerReceiver(receiver, filter);
        boolean started;
        try {
            // On a RuntimeException the receiver is unregistered before rethrowing, and
            // requestScan reports the error.
            started = adapter.startDiscovery();
        } catch (RuntimeException e) {
            context.unregisterReceiver(receiver);
            throw e;
        }
        if (started) {
            // schedule a timeout task
            timeoutTask = new Runnable() {
                @SuppressLint("MissingPermission")
                @Override
                public void run() {
                    // cancel discovery and unregister receiver
                    try {
                        // Discovery may already have stopped on its own or been cancelled, so
                        // cancel only if it is still running.
                        if (adapter != null && adapter.isDiscovering()) {
                            adapter.cancelDiscovery();
                        }
                        // Any failure here is swallowed so results are still delivered.
                        context.unregisterReceiver(receiver);
                    } catch (Throwable ignored) {
                    }
                    // deliver results
                    deliverResults(devices);
                    // Cleared after delivery so the next requestScan starts a fresh scan.
                    discovering = false;
                }
            };
            // Results are collected for a fixed 15 000 ms window.
            TaskScheduler.postDelayed(timeoutTask, 15_000L);
        } else {
            // Nothing was started, so the receiver is removed at once.
            context.unregisterReceiver(receiver);
        }
        return started;
    }

}
