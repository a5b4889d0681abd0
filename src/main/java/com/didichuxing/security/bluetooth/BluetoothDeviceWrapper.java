/*
 * Wraps a BluetoothDevice and forwards each getter to it. The alias exists only from API 30, so
 * older versions get null. The class does not check any Bluetooth permission itself.
 */
package com.didichuxing.security.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

/**
 * A found device's values, read from the system's BluetoothDevice; the alias needs API 30.
 */
@SuppressLint("MissingPermission")
public class BluetoothDeviceWrapper {
    private final BluetoothDevice device;

    public BluetoothDeviceWrapper(BluetoothDevice device) {
        this.device = device;
    }

    public String getName() {
        return device.getName();
    }

    public String getAlias() {
        // Below API 30, returns null without calling the device.
        return Build.VERSION.SDK_INT >= 30 ? device.getAlias() : null;
    }

    public int getBondState() {
        return device.getBondState();
    }

    public String getAddress() {
        return device.getAddress();
    }

    public int getTransportType() {
        // Returns the device type (classic, LE, dual or unknown), not a connection transport.
        return device.getType();
    }

    public BluetoothClass getBluetoothClass() {
        return device.getBluetoothClass();
    }
}
