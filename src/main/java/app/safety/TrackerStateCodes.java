/*
 * Defines three consecutive int state codes, 1 to 3, as interface constants.
 */
package app.safety;

public interface TrackerStateCodes {

    public static final int ACTIVE_STATE = 0x01;

    public static final int PAUSED_STATE = 0x02;

    public static final int STOPPED_STATE = 0x03;
}
