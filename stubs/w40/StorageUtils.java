// Stand-in for the upgrade SDK's storage check: whether the data partition has room for the file.
package w40;

import android.os.Environment;

public class StorageUtils {
    public static boolean checkSpace(long size) {
        return Environment.getDataDirectory().getUsableSpace() > size;
    }
}
