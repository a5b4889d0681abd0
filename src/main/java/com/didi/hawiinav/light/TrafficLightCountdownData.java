/*
 * Describes one traffic light by the pair of links it sits between and by a list of timed phases,
 * plus its version, distance, lane count and location. Phase windows scale their start and end by
 * 60 before they are compared with a query value. Equality and hashing use only type, phases and
 * version. Nested classes hold plain int constants for kinds, colors, states and flags, and
 * source-retained marker annotations.
 */
package com.didi.hawiinav.light;

import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

public class TrafficLightCountdownData {
  public static final String ROUTE_TRAFFIC_LIGHT_KEY = "RouteTrafficLight";

  public static final int KIND_NONE = 0;
  public static final int KIND_PLAIN = 1;
  public static final int KIND_COUNTDOWN = 2;
  public static final int KIND_ARROW = 3;
  public static final int KIND_SIGNAL = 4;

  public long inLink;
  public long outLink;
  public String version;
  public int shrink;
  public int lanes;
  public int distance;
  public int special;
  public LatLng location;

  public int type;
  public List<Phase> phases;

  /**
   * Returns the first phase, in list order, whose window holds n. For example, start 1 and end 3
   * cover 60 through 179. Returns null when no phase matches, and a null phases list throws
   * NullPointerException from the loop.
   */
  public Phase findPhaseAt(int n) {
    for (Phase phase : phases) {
      if (phase.contains(n)) return phase;
    }
    return null;
  }

  public boolean isVersionOne() {
    // Compares against the literal "1.0", so a null version gives false.
    return "1.0".equals(this.version);
  }

  /**
   * Joins the two link ids with an underscore, so 12 and 34 give "12_34".
   */
  public String linkKey() {
    return this.inLink + "_" + this.outLink;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TrafficLightCountdownData that = (TrafficLightCountdownData) object;
    // Links, distance, shrink, lanes, special and location are ignored, so objects at different
    // links can be equal.
    return type == that.type && Objects.equals(phases, that.phases) && Objects.equals(version, that.version);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects hash alike.
    return Objects.hash(this.type, this.phases, this.version);
  }

  @Override
  public String toString() {
    return "TrafficLightCountdownData{" + "T=" + type + ", PH=" + phases + ", V='" + version + '\'' + ", dis=" + distance
            + ", iLink=" + inLink + ", oLink=" + outLink + ", Shrink=" + shrink + ", special=" + special + '}';
  }

  public static class Phase {
    public int start;
    public int end;
    public int cycle;
    public int green;
    public int red;
    public int yellow;
    public int offset;
    public int lane;

    public int getStartTime() {
      // Start scaled by 60 plus offset, so start 2 and offset 15 give 135.
      return start * 60 + offset;
    }

    public boolean isOutside(int n) {
      // The complement of contains: n equal to end * 60 is outside.
      return n < this.start * 60 || n >= this.end * 60;
    }

    public boolean contains(int n) {
      // The window is half-open, so start 1 and end 2 hold 60 through 119 but not 120.
      return this.start * 60 <= n && n < this.end * 60;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      Phase phase = (Phase) object;
      // lane is not compared, so phases that differ only in lane are equal.
      return start == phase.start && end == phase.end && cycle == phase.cycle && green == phase.green
              && red == phase.red && yellow == phase.yellow && offset == phase.offset;
    }

    @Override
    public int hashCode() {
      // Leaves out lane, matching equals.
      return Objects.hash(this.start, this.end, this.cycle, this.green, this.red, this.yellow, this.offset);
    }

    @Override
    public String toString() {
      return "TrafficLightsPhase{" + "start=" + start + ", end=" + end + ", cycle=" + cycle + ", green=" + green
              + ", red=" + red + ", yellow=" + yellow + ", offset=" + offset + ", L=" + lane + '}';
    }
  }

  public static class SignalColors {
    public static final int COLOR_NONE = 0;
    public static final int COLOR_RED = 1;
    public static final int COLOR_YELLOW = 2;
    public static final int COLOR_GREEN = 3;

    /**
     * SOURCE retention drops these marker annotations at compile time, so reflection cannot see
     * them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColorMarker {
    }
  }

  public static class SignalStates {
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateMarker {
    }
  }

  public static class Flags {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_FIVE = 5;
    public static final int FLAG_SIX = 6;
    public static final int FLAG_SEVEN = 7;
    public static final int FLAG_EIGHT = 8;
    public static final int FLAG_FOURTEEN = 14;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FlagMarker {
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface LightDataMarker {
  }

  /**
   * Reasons why a light display can be hidden. LightHideInfo starts with None until a reason is
   * set.
   */
  public static enum LightHideReasonEnum {
    TrafficLightHideReason_None,
    TrafficLightHideReason_Pass,                    //通过路口
    TrafficLightHideReason_Offline,                 //偏航
    TrafficLightHideReason_SwitchRoute,             //切换路线
    TrafficLightHideReason_ExitFullScreenGuide,     //退出全览
    TrafficLightHideReason_EventIdle,               //事件来临
    TrafficLightHideReason_PhaseUpdate;             //过程中Phase数据更新，标记


  }
}
