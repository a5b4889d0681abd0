/*
 * Keeps a thread-safe FIFO of timestamped track data. A new item is accepted only if it passes a
 * minimum-interval check and a same-timestamp check against the last accepted item, and each
 * accepted add prunes the queue by age. Both filters read lastAdded, which is set only when an
 * item is accepted and is not reset by clear or drainAll. Readers get copies or ranges in
 * insertion order; timestamps are not sorted.
 */
package app.safety;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TrackData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.storage.TrackerLog;
import app.storage.TrackerUtils;

/**
 * 一个有过期时间和过滤规则的队列
 */
public class TrackCache<T extends TrackData> {

    /**
     * When false, an item whose timestamp equals lastAdded's timestamp is rejected.
     */
    public boolean allowDuplicates;
    /**
     * 事件队列
     */
    public Queue<T> items = new ConcurrentLinkedQueue<>();
    /**
     * 对最后一个事件的引用
     */
    public T lastAdded;
    /**
     * 最小时间间隔 ms
     */
    public long minInterval = 0;
    /**
     * 过期时间 ms
     */
    public long expiryMillis;

    public static final String CACHE_COLLECTION_NAME = "CacheCollection";

    /**
     * @param millisExpiry 过期时间 ms
     */
    public TrackCache(long millisExpiry) {
        // Duplicates are allowed by default.
        this(millisExpiry, true);
    }

    public TrackCache(long millisExpiry, boolean isDuplicateAllowed) {
        this.expiryMillis = millisExpiry;
        this.allowDuplicates = isDuplicateAllowed;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public void setExpiryMillis(long millisExpiry) {
        this.expiryMillis = millisExpiry;
    }

    public long getMinInterval() {
        return minInterval;
    }

    /**
     * 设置最小时间间隔,在该时间间隔内的事件都会过滤
     *
     * @param millisInterval 最小的时间间隔
     */
    public void setMinInterval(long millisInterval) {
        this.minInterval = millisInterval;
    }

    /**
     * 设置是否允许时间戳相同的事件
     *
     * @param allow true表示允许此类事件
     */
    public void setAllowDuplicates(boolean allow) {
        this.allowDuplicates = allow;
    }

    /**
     * 获取队列头部的元素, 但是不删除
     */
    public T peek() {
        return items.peek();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean isExpired(long expiry) {
        T head = peek();
        // Measures the head's age against the expiry argument, not against expiryMillis; an empty
        // queue is never expired. Example: head at 1000, now 4000 and expiry 3000 give true.
        return head != null && System.currentTimeMillis() - head.getTimeStamp() >= expiry;
    }

    /**
     * @param item 将事件加入队列
     */
    public void add(T item) {
        // Rejecting null here also matters because ConcurrentLinkedQueue does not accept null
        // elements.
        if (item != null && this.passesIntervalCheck(item) && this.isNotDuplicate(item)) {
            this.items.add(item);
            // Pruning runs only after an accepted add and uses the current expiryMillis.
            TrackerUtils.removeExpired(items, expiryMillis);
            this.lastAdded = item;
        }
    }

    public void clear() {
        this.items.clear();
    }

    public int size() {
        return this.items.size();
    }

    public final boolean isNotDuplicate(@NonNull T item) {
        // Example with duplicates disallowed: if the last accepted item is at 5000, a new item at
        // 5000 is rejected and one at 5001 is accepted.
        boolean isNotDuplicate = this.allowDuplicates || this.lastAdded == null
                || item.getTimeStamp() != lastAdded.getTimeStamp();
        return isNotDuplicate;
    }

    @Nullable
    public T getLatest() {
        return this.lastAdded;
    }

    public final boolean passesIntervalCheck(@NonNull T item) {
        if (this.minInterval > 0 && this.lastAdded != null) {
            long delta = item.getTimeStamp() - this.lastAdded.getTimeStamp();
            // Only a positive gap shorter than minInterval rejects. Example: minInterval 1000 and
            // last at 5000 mean 5600 is rejected, 6000 passes, and an earlier or equal timestamp
            // passes this check.
            if (delta > 0 && delta < this.minInterval) {
                return false;
            }
        }
        return true;
    }

    /**
     * 以列表的形式获取队列最后的事件
     *
     * @param count 事件的个数
     * @return 由事件组成的列表
     */
    public List<T> getRecent(int count) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        final List<T> recentList = new ArrayList<>(count);
        // 计算初始的偏移量
        int minCount = items.size() - count;
        if (minCount < 0) {
            minCount = 0;
        }
        int itemsCount = 0;
        for (T item : items) {
            // Skips the first size minus count items. Example: with 5 items and count 2, minCount
            // is 3, so the fourth and fifth items are returned. A count above size returns
            // everything.
            if (++itemsCount > minCount) {
                recentList.add(item);
            }
        }
        return recentList;
    }

    /**
     * 获取时间戳区间[start, stop)内的数据
     */
    public List<T> getBetween(long start, long stop) {
        TrackerLog.log("[" + CACHE_COLLECTION_NAME + "] startMillis: " + start + " endMillis: " + stop + " size: " + items.size());
        final List<T> rangeList = new LinkedList<>();
        // The log line above runs even when the bounds are rejected; non-positive or inverted
        // bounds give an empty list.
        if (start <= 0 || stop <= 0 || stop <= start) {
            return rangeList;
        }
        for (T item : items) {
            if (item.getTimeStamp() >= start && item.getTimeStamp() < stop) {
                rangeList.add(item);
            }
        }
        return rangeList;
    }

    /**
     * 获取事件快照列表
     *
     * @return 队列中的事件
     */
    public List<T> snapshot() {
        // The copy does not follow later queue changes, and iterating the concurrent queue may or
        // may not see adds made during the copy.
        final List<T> itemList = new ArrayList<>(this.items);
        return itemList;
    }

    /**
     * 移除所有的元素
     *
     * @return 由事件组成的列表
     */
    public List<T> drainAll() {
        T item;
        final List<T> itemList = new LinkedList<>();
        // Polls until empty, so items that other threads add during the drain can be included.
        while ((item = this.items.poll()) != null) {
            itemList.add(item);
        }
        return itemList;
    }
}
