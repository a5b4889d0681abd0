/*
 * Downsamples accelerometer and gyroscope streams by averaging raw three-axis samples over roughly
 * 40 ms windows and publishing the mean into accelAverage or gyroAverage. All state is static, so
 * each sensor kind has one stream per process, and both methods share windowPeriod. A true return
 * means the published array was just updated; false means the sample only joined the running sum.
 */
package vdr.location;

public class SensorSampleAverager {
    
    /**
     * Replaced by a new array on every reset, so callers should re-read the field rather than keep
     * the old array.
     */
    public static float[] accelAverage = new float[3];
    public static float[] gyroAverage = new float[3];
    
    public static float[] accelSum = new float[3];
    public static float[] gyroSum = new float[3];
    
    public static int accelCount = 0;
    public static int gyroCount = 0;
    
    /**
     * 0 means no sample yet; any stored time under 0.001 s counts as a first sample.
     */
    public static double lastAccelTime = 0;
    public static double lastGyroTime = 0;
    
    public static double accelMaxGap = 1.0;
    public static double gyroMaxGap = 1.0;
    
    /**
     * Window length in seconds. With 0.04, a sample less than 0.036 s after the window start is
     * buffered, one from 0.036 s to 0.08 s closes the window, and a later one restarts it.
     */
    public static double windowPeriod = 0.04;
    
    public static final double smoothingFactor = 0.1;

    // Accumulates samples and publishes their mean once per window period;
    // returns false while the current window is still being filled.
    public static boolean filterAccel(float[] rawValues, long timestampMs) {
        // Timestamps arrive in milliseconds and are compared in seconds. rawValues must hold at
        // least three values.
        double currentTime = (double) timestampMs / 1000.0;
        
        boolean isFirstSample = (lastAccelTime < 0.001);
        double timeSinceLastSample = Math.abs(currentTime - lastAccelTime);
        boolean isOutOfRange = (timeSinceLastSample > accelMaxGap);
        
        // Publishes the raw sample unaveraged and starts a new window at this time, discarding any
        // partial sum. Gaps over accelMaxGap (1 s) in either direction land here.
        if (isFirstSample || isOutOfRange) {
            accelAverage = rawValues.clone();
            lastAccelTime = currentTime;
            accelSum[0] = 0; accelSum[1] = 0; accelSum[2] = 0;
            accelCount = 0;
            return true;
        }
        
        // Example: with a window started at 10.000 s, a sample at 10.010 s is 0.010 s in, below
        // 0.036 s, so it is summed and the method returns false.
        if (currentTime - lastAccelTime < windowPeriod * 0.9) {
            accelSum[0] += rawValues[0];
            accelSum[1] += rawValues[1];
            accelSum[2] += rawValues[2];
            accelCount++;
            return false;
        }
        
        // Only the upper bound can hold here, since the lower case already returned. A sample at
        // 10.100 s is 0.100 s in, above 0.08 s, so the buffered sum is dropped and the raw sample
        // is published.
        if (currentTime - lastAccelTime < windowPeriod * 0.9 || currentTime - lastAccelTime > windowPeriod * 2) {
            accelAverage = rawValues.clone();
            lastAccelTime = currentTime;
            accelSum[0] = 0; accelSum[1] = 0; accelSum[2] = 0;
            accelCount = 0;
            return true;
        }
        
        // Closes the window. For example, two buffered samples plus this one at 10.040 s give a
        // count of 3, and each axis becomes sum / 3. The count is at least 1 because it was just
        // incremented, and this sample's time starts the next window.
        accelSum[0] += rawValues[0];
        accelSum[1] += rawValues[1];
        accelSum[2] += rawValues[2];
        accelCount++;
        
        float averageX = accelSum[0] / accelCount;
        float averageY = accelSum[1] / accelCount;
        float averageZ = accelSum[2] / accelCount;
        
        accelAverage[0] = averageX;
        accelAverage[1] = averageY;
        accelAverage[2] = averageZ;
        
        accelSum[0] = 0;
        accelSum[1] = 0;
        accelSum[2] = 0;
        accelCount = 0;
        lastAccelTime = currentTime;
        
        return true;
    }

    /**
     * Uses the same windowing as filterAccel, applied to the gyroscope state and to gyroMaxGap.
     */
    public static boolean filterGyro(float[] rawValues, long timestampMs) {
        double currentTime = (double) timestampMs / 1000.0;
        
        boolean isFirstSample = (lastGyroTime < 0.001);
        double timeSinceLastSample = Math.abs(currentTime - lastGyroTime);
        boolean isOutOfRange = (timeSinceLastSample > gyroMaxGap);
        
        if (isFirstSample || isOutOfRange) {
            gyroAverage = rawValues.clone();
            lastGyroTime = currentTime;
            gyroSum[0] = 0; gyroSum[1] = 0; gyroSum[2] = 0;
            gyroCount = 0;
            return true;
        }
        
        if (currentTime - lastGyroTime < windowPeriod * 0.9) {
            gyroSum[0] += rawValues[0];
            gyroSum[1] += rawValues[1];
            gyroSum[2] += rawValues[2];
            gyroCount++;
            return false;
        }
        
        if (currentTime - lastGyroTime < windowPeriod * 0.9 || currentTime - lastGyroTime > windowPeriod * 2) {
            gyroAverage = rawValues.clone();
            lastGyroTime = currentTime;
            gyroSum[0] = 0; gyroSum[1] = 0; gyroSum[2] = 0;
            gyroCount = 0;
            return true;
        }
        
        gyroSum[0] += rawValues[0];
        gyroSum[1] += rawValues[1];
        gyroSum[2] += rawValues[2];
        gyroCount++;
        
        float averageX = gyroSum[0] / gyroCount;
        float averageY = gyroSum[1] / gyroCount;
        float averageZ = gyroSum[2] / gyroCount;
        
        gyroAverage[0] = averageX;
        gyroAverage[1] = averageY;
        gyroAverage[2] = averageZ;
        
        gyroSum[0] = 0;
        gyroSum[1] = 0;
        gyroSum[2] = 0;
        gyroCount = 0;
        lastGyroTime = currentTime;
        
        return true;
    }
}
