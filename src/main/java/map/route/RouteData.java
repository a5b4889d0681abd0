/*
 * Plain mutable holder for a route's point arrays, its start and end times and its segment index
 * array, filled through setters and read through getters.
 */
package map.route;

import com.didi.map.outer.model.LatLng;

public class RouteData {

    /**
     * The arrays stay null until set. Setters store the caller's array reference rather than a
     * copy, so later changes by the caller show through the getters.
     */
    public LatLng[] points = null;
    public LatLng[] extraPoints = null;
    public long startTime = 0L;
    public long endTime = 0L;
    public int[] segmentIndexes = null;

    public void setExtraPoints(LatLng[] extraPoints) {
        this.extraPoints = extraPoints;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setPoints(LatLng[] points) {
        this.points = points;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSegmentIndexes(int[] segmentIndexes) {
        this.segmentIndexes = segmentIndexes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int[] getSegmentIndexes() {
        return this.segmentIndexes;
    }

    public LatLng[] getPoints() {
        return this.points;
    }

    public LatLng[] getExtraPoints() {
        return this.extraPoints;
    }
}
