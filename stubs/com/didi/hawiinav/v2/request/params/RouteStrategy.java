// Stand-in for the navigation SDK's route strategy: only a holder of the engine's native pointer, which no native engine fills here.
package com.didi.hawiinav.v2.request.params;

import com.didi.hawiinav.swig.SWIGTYPE_p_void;

public class RouteStrategy {
    private SWIGTYPE_p_void nativePointer;

    public SWIGTYPE_p_void getNativePointer() {
        return nativePointer;
    }
}
