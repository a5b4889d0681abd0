/*
 * Holds one immutable reading of three accelerometer axes and three orientation angles. The
 * constructor takes them in the order X, Y, Z, yaw, pitch, roll, and each getter returns its field
 * unchanged.
 */
package com.didi.sdk.foundation.tools;

/**
 * One reading of the accelerometer (m/s²) and of the orientation angles (degrees).
 */
public final class SensorSnapshot {
    private final float accelerometerX;
    private final float accelerometerY;
    private final float accelerometerZ;
    private final float orientationYaw;
    private final float orientationPitch;
    private final float orientationRoll;

    /**
     * Values are stored as given, with no range check or unit conversion, so callers must already
     * pass m/s² and degrees.
     */
    public SensorSnapshot(float accelerometerX, float accelerometerY, float accelerometerZ,
                          float orientationYaw, float orientationPitch, float orientationRoll) {
        this.accelerometerX = accelerometerX;
        this.accelerometerY = accelerometerY;
        this.accelerometerZ = accelerometerZ;
        this.orientationYaw = orientationYaw;
        this.orientationPitch = orientationPitch;
        this.orientationRoll = orientationRoll;
    }

    public float getAccelerometerX() {
        return accelerometerX;
    }

    public float getAccelerometerY() {
        return accelerometerY;
    }

    public float getAccelerometerZ() {
        return accelerometerZ;
    }

    public float getOrientationYaw() {
        return orientationYaw;
    }

    public float getOrientationPitch() {
        return orientationPitch;
    }

    public float getOrientationRoll() {
        return orientationRoll;
    }
}
