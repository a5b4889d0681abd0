/*
 * Filters location-service responses for consistency. Each response is reduced to its
 * highest-confidence GCJ coordinate and compared with up to 10 recent points. A response is
 * rejected only when it lies more than 10 km from every buffered point and arrives within 60 s of
 * the last accepted update.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class LocBuffer implements ILocBuffer {
    public class LonLat {
        public double lon;
        public double lat;
        public LonLat(double lon, double lat) {
            this.lon = lon;
            this.lat = lat;
        }
    }

    public Queue<LonLat> lonLatQueue = new LinkedList<>();

    /**
     * If more than 60 s pass since the last accepted point, the buffer restarts with the new
     * point.
     */
    public final long resetIntervalMs = 60 * 1000;
    /**
     * 10 km in metres, compared with EvilTransform.distance.
     */
    public final long distanceThresholdMeters = 10 * 1000;
    public final int maxSize = 10;
    public long lastUpdateTime = 0;

    public LocBuffer() {
        lonLatQueue.clear();
        lastUpdateTime = 0;
    }

    @Override
    public void clear() {
        lonLatQueue.clear();
        lastUpdateTime = 0;
    }

    @Override
    public boolean addResponse(LocationServiceResponse response) {
        // Empty responses are rejected without changing the buffer or lastUpdateTime.
        if (response == null || response.locations.size() <= 0) {
            return false;
        }

        LonLat lonLat = selectBestLonLat(response);
        long newUpdateTime = System.currentTimeMillis();

        // With an empty buffer, the first point is always accepted.
        if (lonLatQueue.size() <= 0) {
            lastUpdateTime = System.currentTimeMillis();
            lonLatQueue.add(lonLat);
            return true;
        }

        // 缓冲区间过大，直接重置
        if (newUpdateTime - lastUpdateTime > resetIntervalMs) {
            lonLatQueue.clear();
            lonLatQueue.add(lonLat);
            lastUpdateTime = newUpdateTime;
            return true;
        }

        // 计算新点和缓冲区各个点的误差，至少保留一个没有问题的点
        int nGoodPtsCount = 0;
        // nGoodPtsCount counts buffered points more than distanceThresholdMeters from the new
        // point.
        for (LonLat ll : lonLatQueue) {
            double error = EvilTransform.distance(lonLat.lon, lonLat.lat, ll.lon, ll.lat);
            if (error > distanceThresholdMeters) {
                nGoodPtsCount++;
            }
        }

        // The new point is within range of every buffered point, so it is appended, and the oldest
        // point is dropped at maxSize.
        if (nGoodPtsCount <= 0) {
            addToBuffer(lonLat);
            lastUpdateTime = newUpdateTime;
            return true;
        } else {
            // The new point is far from all points, e.g. 3 buffered points each 12 km away give a
            // count of 3, equal to the size. It is rejected, and the buffer and time are left
            // unchanged.
            if (nGoodPtsCount == lonLatQueue.size()) {
                return false;
            }

            // The new point is near some points and far from others, e.g. 2 of 3 far, so the
            // buffer is replaced by the new point alone.
            lonLatQueue.clear();
            lonLatQueue.add(lonLat);
            lastUpdateTime = newUpdateTime;
            return true;
        }
    }

    /**
     * Needs a non-empty locations list, which addResponse checks. A later entry replaces the
     * current best only if its confidence is strictly higher, so ties keep the earlier entry.
     */
    public final LonLat selectBestLonLat(LocationServiceResponse response) {
        // 选取置信度最高的地址
        List<location_info_t> locations = response.locations;
        location_info_t bestLoc = locations.get(0);
        for (int i = 1; i < locations.size(); ++i) {
            if (locations.get(i).confidence > bestLoc.confidence) {
                bestLoc = locations.get(i);
            }
        }
        LonLat lonLat = new LonLat(bestLoc.lon_gcj, bestLoc.lat_gcj);

        return lonLat;
    }

    /**
     * Keeps at most maxSize points by polling the oldest from the head before appending.
     */
    public final void addToBuffer(LonLat lonLat) {
        if (lonLatQueue.size() >= maxSize) {
            lonLatQueue.poll();
        }
        lonLatQueue.add(lonLat);
    }
}
