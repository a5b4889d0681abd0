/*
 * Mutable result holder that pairs a location with an attached point and an origin point, and adds
 * a segment index, shape offset, pre-point indices, direction, velocity, two times, accuracy and a
 * timestamp, all as public fields. Nothing checks or links their values.
 */
package app.navigation;

import com.didi.map.outer.model.LatLng;

public class NavigationAttachResult {
    public boolean isValidAttach;
    public LatLng location;
    public LatLng attached;
    public LatLng originPoint;
    public int segmentIndex;
    public double shapeOffset;
    public int prePointIndex;
    public int orignalPrePointIndex;
    public float direction;
    public float velocity;
    public long localTime;
    public long preProcessTime;
    public float locationAccuracy;
    public long timeStamp;

    @Override
    public String toString() {
        // Prints every field in declaration order; a null LatLng field appears as the text null
        // through string concatenation.
        return "NavigationAttachResult{isValidAttach=" + isValidAttach + ", location=" + location + ", attached=" + attached + ", originPoint=" + originPoint + ", segmentIndex=" + segmentIndex + ", shapeOffset=" + shapeOffset + ", prePointIndex=" + prePointIndex + ", orignalPrePointIndex=" + orignalPrePointIndex + ", direction=" + direction + ", velocity=" + velocity + ", localTime=" + localTime + ", preProcessTime=" + preProcessTime + ", locationAccuracy=" + locationAccuracy + ", timeStamp=" + timeStamp + '}';
    }
}
