// Stand-in for the upgrade SDK's file helper: the APK folder and a file's MD5 as 32 hex digits.
package w40;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {
    public static File getDirectory(Context context) {
        File dir = context.getExternalFilesDir("upgrade");
        if (dir == null) dir = new File(context.getFilesDir(), "upgrade");
        dir.mkdirs();
        return dir;
    }

    public static String computeMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) digest.update(buffer, 0, n);
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return null;
        }
    }
}
