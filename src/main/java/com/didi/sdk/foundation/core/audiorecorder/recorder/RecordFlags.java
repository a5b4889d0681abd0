/*
 * Holds up to eight one-bit flags in a single int. Setting, testing and clearing are done with
 * bitwise OR, AND and AND-NOT, and most bits also have named set, check and clear methods built on
 * these three.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

public class RecordFlags {

    public static final String CONTROL_MODULE = "audio_record_control_module";

    /**
     * Each constant is one bit: FLAG_1 is 1 and FLAG_128 is 1 << 7 = 128, so all eight together
     * make 255.
     */
    public static final int FLAG_1 = (0x1 << 0);
    public static final int FLAG_2 = (0x1 << 1);
    public static final int FLAG_4 = (0x1 << 2);
    public static final int FLAG_8 = (0x1 << 3);
    public static final int FLAG_16 = (0x1 << 4);
    public static final int FLAG_32 = (0x1 << 5);
    public static final int FLAG_64 = (0x1 << 6);
    public static final int FLAG_128 = (0x1 << 7);

    /**
     * Starts with no flags set; because it is public, callers can also read or overwrite the whole
     * mask.
     */
    public int flags = 0;

    /**
     * OR only adds bits: setting FLAG_4 on 3 gives 7, and setting a bit that is already set
     * changes nothing.
     */
    public final void setFlags(int flag) {
        flags = flags | flag;
    }

    /**
     * True if any bit of the argument is set, not all of them: with flags 2, hasFlags(2 | 4) is
     * true, and hasFlags(0) is always false.
     */
    public final boolean hasFlags(int flag) {
        return (flags & flag) != 0;
    }

    /**
     * AND with the complement clears only the given bits: removing FLAG_2 from 7 leaves 5.
     */
    public final void removeFlags(int flag) {
        flags = flags & (~flag);
    }

    public void setBit16() {
        setFlags(FLAG_16);
    }

    public void setBit64() {
        setFlags(FLAG_64);
    }

    public void setBit32() {
        setFlags(FLAG_32);
    }

    public void setBit8() {
        setFlags(FLAG_8);
    }

    public void setBit4() {
        setFlags(FLAG_4);
    }

    public boolean hasBit2() {
        return hasFlags(FLAG_2);
    }

    public void setBit128() {
        setFlags(FLAG_128);
    }

    public void clearBit64() {
        removeFlags(FLAG_64);
    }

    public void clearBit32() {
        removeFlags(FLAG_32);
    }

    public void clearBit16() {
        removeFlags(FLAG_16);
    }

    public boolean hasBit64() {
        return hasFlags(FLAG_64);
    }

    public boolean hasBit4() {
        return hasFlags(FLAG_4);
    }

    public void setBit2() {
        setFlags(FLAG_2);
    }

    public boolean hasBit32() {
        return hasFlags(FLAG_32);
    }

    public void clearBit4() {
        removeFlags(FLAG_4);
    }

    public boolean hasBit16() {
        return hasFlags(FLAG_16);
    }

    public boolean hasBit8() {
        return hasFlags(FLAG_8);
    }

    public boolean hasBit128() {
        return hasFlags(FLAG_128);
    }

    public void clearBit128() {
        removeFlags(FLAG_128);
    }

    public void clearBit8() {
        removeFlags(FLAG_8);
    }

}
