/*
 * Mutable holder for level, stack depth, flags and an enabled switch; setters return this so calls
 * can be chained.
 */
package app.log2;

import com.didi.sdk.log.LogLevel;

public final class LogSettings {
    public LogLevel level;
    public int stackDepth = 2;
    public int flags;
    public boolean enabled = true;

    /**
     * Starts at level FULL, depth 2, flags 0, enabled.
     */
    public LogSettings() {
        level = LogLevel.FULL;
        flags = 0;
    }

    public LogSettings setStackDepth(int depth) {
        // Negative depths are clamped to 0: -3 becomes 0, while 5 stays 5. The public field
        // bypasses this clamp when it is written directly.
        this.stackDepth = depth < 0 ? 0 : depth;
        return this;
    }

    public LogLevel getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LogSettings setLevel(LogLevel level) {
        this.level = level;
        return this;
    }

    public LogSettings setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * No method sets enabled back to true.
     */
    public LogSettings disable() {
        this.enabled = false;
        return this;
    }

    public int getStackDepth() {
        return stackDepth;
    }
}
