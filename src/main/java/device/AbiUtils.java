package device;

import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * The ABI the app's process runs with.
 */
public final class AbiUtils {
    private AbiUtils() {
    }

    /** The first ABI the device supports at the process's word size (64 or 32 bit). */
    public static String currentAbi(Context context) {
        // The list is chosen by the process's bitness, since a 32-bit process cannot load 64-bit
        // libraries.
        String[] abis = Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        if (abis != null && abis.length > 0) {
            return abis[0];
        }
        // Falls back to the overall list, then to "" when the device reports none.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
