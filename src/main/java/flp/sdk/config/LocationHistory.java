/*
 * Keeps the last few RMC NMEA sentences and the most recent location, and derives a GPS bearing
 * from them. onNmeaSentence filters incoming sentences and appends RMC ones to a bounded
 * copy-on-write list, and setLastLocation records the location to compare against. getGpsBearing
 * parses the newest sentence's position, converts it with CoordUtils and returns its course field
 * only when both coordinates match the last location within 0.000001 degrees. clear resets both
 * pieces of state.
 */
package flp.sdk.config;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import geo.CoordUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationHistory {

    public static final int MAX_SENTENCES = 5;

    public Context context = null;
    /**
     * Kept at MAX_SENTENCES entries by addMessage, with the oldest entry first and the newest
     * last. The copy-on-write list lets one thread append while another reads without external
     * locking.
     */
    public CopyOnWriteArrayList<NmeaMessage> sentences = new CopyOnWriteArrayList<>();

    public LocationHistory(Context context) {
        this.context = context;
    }

    /**
     * NMEA 消息对象
     */
    public static class NmeaMessage {
        /**
         * Wall-clock time at which addMessage stored the sentence, whereas timestamp is the value
         * passed in by the caller.
         */
        public long callbackTime;
        public long timestamp;
        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    /**
     * Removes the oldest entry once MAX_SENTENCES are held, so the list keeps at most that many.
     */
    public final void addMessage(CopyOnWriteArrayList<NmeaMessage> list, String message, long timestamp) {
        if (list.size() >= MAX_SENTENCES) {
            list.remove(0);
        }

        list.add(new NmeaMessage(System.currentTimeMillis(), timestamp, message));
    }

    /**
     * 清除历史记录
     */
    public synchronized void clear() {
        sentences.clear();
        // Also drops the last location, so getGpsBearing returns -1 until a new RMC sentence and a
        // new location have both arrived.
        lastLocation = null;
    }

    public Location lastLocation = null;

    /**
     * 设置最后定位
     * @param lastLocation
     */
    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public void onNmeaSentence(String message, long timestamp) {
        if (message == null) return;
        if (!message.startsWith("$G")) return;

        try {
            // Characters 3 to 5 of the first field skip the "$" and the two-letter talker, so
            // "$GPRMC" gives "RMC". A first field shorter than six characters throws, the catch
            // swallows the exception and the sentence is discarded.
            final String sentenceType = message.split(",")[0].substring(3, 6);
            if ("RMC".equals(sentenceType)) {
                addMessage(sentences, message, timestamp);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public NmeaMessage getLatestSentence() {
        if (sentences.size() > 0) {
            return sentences.get(sentences.size() - 1);
        }
        return null;
    }

    /**
     * Returns the RMC-derived bearing, or -1 when there is no sentence, no last location, empty
     * coordinates, no position match or a parse failure.
     */
    public float getGpsBearing() {
        // Reading the field once into a local keeps the value fixed even if another thread calls
        // setLastLocation or clear during parsing.
        Location lastLocation = this.lastLocation;
        NmeaMessage latestSentence = getLatestSentence();
        if (latestSentence == null) {
            return -1;
        }
        String message = latestSentence.getMessage();
        if (lastLocation == null) {
            return -1;
        }

        try {
            final String[] values = message.split(",");
            // RMC fields 3 to 6 hold latitude, N/S, longitude and E/W. A sentence with fewer
            // fields throws an index exception, which ends in -1.
            final String rawLat = values[3];
            final String rawLon = values[5];

            if (TextUtils.isEmpty(rawLat) || TextUtils.isEmpty(rawLon)) {
                return -1;
            }

            double lat = convertNmea(Double.parseDouble(rawLat));
            double lon = convertNmea(Double.parseDouble(rawLon));
            // An empty hemisphere field makes charAt throw, and that case also returns -1.
            if ('S' == values[4].charAt(0)) {
                lat = -lat;
            }
            if ('W' == values[6].charAt(0)) {
                lon = -lon;
            }

            // 坐标转换后与最后定位比较
            double[] latLngArray = CoordUtils.convert(lon, lat);
            // CoordUtils.convert takes longitude first and returns longitude at index 0 and
            // latitude at index 1.
            double newLon = latLngArray[0];
            double newLat = latLngArray[1];
            // Both axes must match within 0.000001 degrees. For example, 39.9000004 against
            // 39.9000000 differs by 0.0000004 and passes, while a difference of 0.00001 fails and
            // falls through to -1.
            if (Math.abs(newLat - lastLocation.getLatitude()) < 0.000001
                    && Math.abs(newLon - lastLocation.getLongitude()) < 0.000001
            ) {
                // Field 8 of RMC is the course over ground, read as the bearing.
                String bearing = values[8];
                if (!TextUtils.isEmpty(bearing)) {
                    // A non-numeric course field throws NumberFormatException and results in -1.
                    return Float.parseFloat(bearing);
                }
            }
        } catch (Exception e) {
            // do nothing
        }

        return -1;
    }

    public final double convertNmea(double nmea) {
        final int deg = (int) (nmea / 100);
        // Converts NMEA degrees-and-minutes into decimal degrees. For example, 3954.6 gives deg
        // 39, minutes 54.6 and 39 + 54.6/60 = 39.91, and the longitude 11623.4 gives 116 + 23.4/60
        // = 116.39.
        return deg + (nmea - deg * 100) / 60;
    }
}
