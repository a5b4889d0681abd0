// Stand-in for the JVMTI agent's native library (libjvmtiapm.so): no agent runs on this host, so the hooks fail and the stack trace is the JVM's own.
package com.didi.tools.jvmti;

import java.util.List;

public class NativeLib {
    /** Result of a hook that the missing native agent cannot run. */
    public static final int NOT_SUPPORTED = -1;

    public void attachInit() {
    }

    public void attachRelease() {
    }

    public int setJdwpAllow(boolean allow) {
        return NOT_SUPPORTED;
    }

    public int setJavaDebuggable(boolean debuggable, int state) {
        return NOT_SUPPORTED;
    }

    /** The thread's current stack, at most maxCount frames, one per line. */
    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] frames = thread.getStackTrace();
        for (int i = 0; i < frames.length && i < maxCount; i++) {
            sb.append(frames[i]).append('\n');
        }
        return sb.toString();
    }

    /** Without the agent the loaded classes cannot be listed: the list is left as it is. */
    public void getLoadedClasses(List<String> list) {
    }
}
