// Stand-in for the JVMTI agent's runtime debug states, passed to the native hook by ordinal.
package com.didi.tools.jvmti.enum_;

public enum RuntimeDebugState {
    KNonJavaDebuggable,
    KJavaDebuggableAtInit
}
