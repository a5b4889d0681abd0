/*
 * Tracks time windows for a route: a map of windows by index, a default window, the current index,
 * a dirty flag and the last update time. advanceIndex invalidates windows at or before the new
 * index and resets later ones. updateWindow and updateDefaultWindow change only windows that are
 * still valid and stamp the update through markUpdated. reset and advanceIndex clear the dirty
 * flag, while refresh and each successful update set it.
 */
package route;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class TimeWindowManager {
   /**
    * Marker for an invalid bound; the code below uses Integer.MIN_VALUE directly, which is the
    * same value.
    */
   public static final int INVALID = Integer.MIN_VALUE;

   @SuppressLint("UseSparseArrays")
   public final Map<Integer, TimeWindowManager.TimeWindow> windows = new HashMap();
   @NonNull
   public final TimeWindowManager.TimeWindow defaultWindow;
   /**
    * -1 means no index chosen yet; reset returns to it.
    */
   public volatile int currentIndex = -1;
   public boolean dirty;
   public final RouteData route;
   public long lastUpdateTime;
   /** The start the default window was built with, which reset restores. */
   public final int defaultStart;

   public TimeWindowManager(RouteData route) {
      this.route = route;
      // A positive traffic tag count becomes the default start; otherwise the start is priority
      // times 60, e.g. priority 3 gives 180. The end is the route's default window length and the
      // initial value is -1.
      if (route.trafficTagCount > 0) {
         this.defaultWindow = new TimeWindowManager.TimeWindow(-1, route.trafficTagCount, route.defaultWindowLength);
      } else {
         this.defaultWindow = new TimeWindowManager.TimeWindow(-1, route.priority * 60, route.defaultWindowLength);
      }
      this.defaultStart = this.defaultWindow.start;
   }

   public void resetDefaultWindow() {
      // Restores the start the constructor chose, even if trafficTagCount has changed since.
      this.defaultWindow.setRange(this.defaultStart, this.route.defaultWindowLength);
   }

   public void clearWindows() {
      this.windows.clear();
   }

   /** Back to the start: no current pass point, no windows, the default window at its base range. */
   public void reset() {
      this.currentIndex = -1;
      this.dirty = false;
      this.clearWindows();
      this.resetDefaultWindow();
   }

   /** The route changed under the windows: they count as updated now. */
   public void refresh() {
      this.markUpdated();
   }

   public void setCurrentIndex(int index) {
      this.advanceIndex(index);
   }

   /**
    * Sets dirty and records the current HWSystem time on every call, even when already dirty.
    */
   public final void markUpdated() {
      if (!this.dirty) {
         this.dirty = true;
      }

      this.lastUpdateTime = HWSystem.currentTime();
   }

   public boolean isDirty() {
      return this.dirty;
   }

   // Windows up to the new index are invalidated, later ones are reset.
   public void advanceIndex(int index) {
      // Moving the index clears dirty; only a later markUpdated sets it again.
      this.dirty = false;
      this.currentIndex = index;
      Iterator iterator = this.windows.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry<Integer, TimeWindowManager.TimeWindow> entry = (Entry)iterator.next();
         TimeWindowManager.TimeWindow window = (TimeWindowManager.TimeWindow)entry.getValue();
         if (window != null) {
            // Example: after advanceIndex(3), windows keyed 2 or 3 get both bounds set to
            // Integer.MIN_VALUE and turn invalid, while one keyed 5 gets start priority times 60
            // and end the default window length, valid again even if invalidated before.
            if ((Integer)entry.getKey() <= this.currentIndex) {
               TimeWindowManager.TimeWindow.setEnd(window, Integer.MIN_VALUE);
               TimeWindowManager.TimeWindow.setStart(window, Integer.MIN_VALUE);
            } else {
               window.setRange(this.route.priority * 60, this.route.defaultWindowLength);
            }
         }
      }

   }

   public boolean updateDefaultWindow(int start, int end) {
      // An invalid default window is never updated; passing Integer.MIN_VALUE as start or end
      // invalidates it, and resetDefaultWindow or reset can make it updatable again.
      if (!this.defaultWindow.isInvalid()) {
         this.markUpdated();
         TimeWindowManager.TimeWindow.setStart(this.defaultWindow, start);
         TimeWindowManager.TimeWindow.setEnd(this.defaultWindow, end);
         return true;
      } else {
         return false;
      }
   }

   public boolean updateWindow(int index, int start, int end) {
      TimeWindowManager.TimeWindow window = (TimeWindowManager.TimeWindow)this.windows.get(index);
      // An absent or invalid window returns false without touching dirty or the time; windows
      // invalidated by advanceIndex stay refused until the index moves below their key.
      if (window != null && !window.isInvalid()) {
         this.markUpdated();
         TimeWindowManager.TimeWindow.setEnd(window, end);
         TimeWindowManager.TimeWindow.setStart(window, start);
         return true;
      } else {
         return false;
      }
   }

   public long getLastUpdateTime() {
      return this.lastUpdateTime;
   }

   public TimeWindowManager.TimeWindow getWindow(int index) {
      return (TimeWindowManager.TimeWindow)this.windows.get(index);
   }

   public TimeWindowManager.TimeWindow getDefaultWindow() {
      return this.defaultWindow;
   }

   /**
    * A start and end pair plus a fixed initial value; either bound at Integer.MIN_VALUE makes the
    * whole window invalid.
    */
   public static class TimeWindow {
      public int end;
      public int start;
      public final int initialValue;

      public TimeWindow(int value, int start, int end) {
         this.initialValue = value;
         this.start = start;
         this.end = end;
      }

      /**
       * Static setters that assign one bound and return the value assigned.
       */
      public static int setEnd(TimeWindowManager.TimeWindow testObj, int new_val) {
         return testObj.end = new_val;
      }

      public static int setStart(TimeWindowManager.TimeWindow testObj, int new_val) {
         return testObj.start = new_val;
      }

      public void setRange(int start, int end) {
         this.start = start;
         this.end = end;
      }

      public int getStart() {
         // Invalid windows report 0 for start and end instead of the marker value.
         return this.isInvalid() ? 0 : this.start;
      }

      public boolean isInvalid() {
         return this.start == Integer.MIN_VALUE || this.end == Integer.MIN_VALUE;
      }

      public int getInitialValue() {
         return this.initialValue;
      }

      /** The key the window is stored under. */
      public int getIndex() {
         return this.initialValue;
      }

      public int getEnd() {
         return this.isInvalid() ? 0 : this.end;
      }
   }
}
