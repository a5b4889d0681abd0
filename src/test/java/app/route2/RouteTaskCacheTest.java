/*
 * Seeds the static tasks and taskIds maps so that STATE_3 points at task id 5, then cancels
 * through a cache created for that state. The task ends cancelled and removed from tasks. The
 * state's id is reset to 0 rather than removed.
 */
package app.route2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.hawaii.task.MapTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A state's pending route task is cancelled and forgotten; states 15, 17 and 18 are not cancellable. */
@RunWith(RobolectricTestRunner.class)
public class RouteTaskCacheTest {

    @Test
    public void cancelsTheStatesPendingTask() {
        MapTask<Void, Void, Void> task = new MapTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }
        };
        // The test writes the shared static maps directly; id 5 links the two entries.
        RouteTaskCache.tasks.put(5, task);
        RouteTaskCache.taskIds.put(RouteTaskCache.STATE_3, 5);
        RouteTaskCache cache = RouteTaskCache.create(RouteTaskCache.STATE_3);

        cache.cancelPending();

        assertTrue(task.isCancelled());
        assertNull(RouteTaskCache.tasks.get(5));
        assertEquals(0, RouteTaskCache.taskIds.get(RouteTaskCache.STATE_3));
        assertTrue(cache.isCancellable());
        // STATE_17 is one of the states that cannot be cancelled.
        assertFalse(RouteTaskCache.create(RouteTaskCache.STATE_17).isCancellable());
    }
}
