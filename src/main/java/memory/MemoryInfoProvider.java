/*
 * Static readers of memory figures: the raw /proc/meminfo text, the Java heap from Runtime and the
 * native heap from android.os.Debug, each figure in bytes.
 */
package memory;

import android.os.Debug;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Memory figures of the system (/proc/meminfo), the Java heap and the native heap, in bytes.
 */
public final class MemoryInfoProvider {
    private MemoryInfoProvider() {
    }

    /** The text of /proc/meminfo, or "" where it cannot be read. */
    public static String getSystemMemInfo() {
        try {
            return new String(Files.readAllBytes(Paths.get("/proc/meminfo")), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    public static long getTotalMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    public static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    public static long getUsedMemory() {
        // Used heap is the memory the VM has claimed minus its free part, not measured against
        // maxMemory: with 64 MB total and 24 MB free it gives 40 MB.
        return getTotalMemory() - getFreeMemory();
    }

    public static long getUsedMemoryBytes() {
        return getUsedMemory();
    }

    public static long getNativeHeapAllocatedSize() {
        return Debug.getNativeHeapAllocatedSize();
    }

    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    public static long getNativeHeapFreeSize() {
        return Debug.getNativeHeapFreeSize();
    }
}
