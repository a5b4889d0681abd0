/*
 * Builds a map from each device sensor type to a sensor name, returning an empty or partial map
 * instead of failing.
 */
package vdr.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorLister {

    public static Map<Integer, String> getSensorNames(Context context) {
        Map<Integer, String> sensorMap = new HashMap<>();
        try {
            SensorManager sensorManager = (SensorManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, "sensor");
            if (sensorManager != null) {
                // -1 is Sensor.TYPE_ALL, so every sensor is listed. When several sensors share a
                // type, the later one overwrites the earlier name.
                List<Sensor> sensorList = sensorManager.getSensorList(-1);
                for (Sensor sensor : sensorList) {
                    sensorMap.put(sensor.getType(), sensor.getName());
                }
            }
        } catch (Throwable th) {
        }
        return sensorMap;
    }
}
