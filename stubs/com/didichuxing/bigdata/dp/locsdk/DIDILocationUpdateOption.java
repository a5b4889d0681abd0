// Stand-in for the location SDK's request options: how often to locate, and the business tag
// the request is made under.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {

    /** Update rates; the value is the update interval in milliseconds. */
    public enum IntervalMode {
        SUPER_HIGH_FREQUENCY(500),
        HIGH_FREQUENCY(1000),
        LOW_FREQUENCY(3000);

        private final int value;

        IntervalMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private IntervalMode intervalMode = IntervalMode.HIGH_FREQUENCY;
    private String tag;
    private boolean enabled;

    public IntervalMode getIntervalMode() {
        return intervalMode;
    }

    public void setIntervalMode(IntervalMode intervalMode) {
        this.intervalMode = intervalMode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The business module the request is made for; the same value as the tag. */
    public void setBusinessTag(String tag) {
        setTag(tag);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "DIDILocationUpdateOption{tag=" + tag + ", intervalMode=" + intervalMode + ", enabled=" + enabled + "}";
    }
}
