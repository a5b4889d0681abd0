// Stand-in for the navigation engine's native pointer wrapper; no native engine runs here.
package com.didi.hawiinav.swig;

public class SWIGTYPE_p_void {
    private final long cPtr;

    public SWIGTYPE_p_void(long cPtr) {
        this.cPtr = cPtr;
    }

    protected SWIGTYPE_p_void() {
        this(0L);
    }

    public static long getCPtr(SWIGTYPE_p_void obj) {
        return obj == null ? 0L : obj.cPtr;
    }
}
