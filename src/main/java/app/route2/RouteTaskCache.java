/*
 * Tracks pending map tasks per state in two static, process-wide tables: tasks maps a task id to
 * its MapTask, and taskIds maps a state to the id of its pending task. Each instance carries one
 * state, and its methods act only on the entry for that state. Because the tables are static,
 * every instance with the same state shares a single slot.
 */
package app.route2;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

public class RouteTaskCache {

    public final int offsetStart = 0;
    public final int offsetNext = 1;
    public final int offsetEnd = 2;

    /**
     * Starts at 1 because cancelPending reads a missing entry in taskIds as 0 and treats 0 as "no
     * task", so an id of 0 could never be cancelled.
     */
    public static int nextTaskId = 1;

    public int state;

    public static SparseArray<MapTask> tasks = new SparseArray<>();
    // 状态 -> 任务 id
    public static SparseIntArray taskIds = new SparseIntArray();

    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;

    public static final int STATE_10 = 10;
    public static final int STATE_11 = 11;
    public static final int STATE_12 = 12;
    public static final int STATE_13 = 13;
    public static final int STATE_14 = 14;
    public static final int STATE_15 = 15;
    public static final int STATE_16 = 16;
    public static final int STATE_17 = 17;
    public static final int STATE_18 = 18;
    public static final int STATE_19 = 19;

    public static final int STATE_20 = 20;
    public static final int STATE_21 = 21;
    public static final int STATE_22 = 22;
    public static final int STATE_23 = 23;
    public static final int STATE_24 = 24;

    public static RouteTaskCache create(int st) {
        return new RouteTaskCache(st);
    }

    public RouteTaskCache(int state) {
        this.state = state;
    }

    /**
     * Calls cancel(true) on the task if one is stored, then drops its id entry and this instance's
     * state entry; an unknown id still clears the state slot.
     */
    public void removeTask(int id) {
        MapTask mapTask = tasks.get(id);
        if (mapTask != null) {
            mapTask.cancel(true);
        }
        tasks.delete(id);
        taskIds.delete(state);
    }

    public void cancelPending() {
        // SparseIntArray.get returns 0 for a missing key, so with no pending task for this state
        // nothing is removed.
        int id = taskIds.get(state);
        if (id != 0) {
            removeTask(id);
        }
    }

    /**
     * False only for STATE_15, STATE_17 and STATE_18; every other value, including unlisted ones,
     * counts as cancellable.
     */
    public final boolean isCancellable() {
        return state != STATE_17 && state != STATE_18 && state != STATE_15;
    }


}
