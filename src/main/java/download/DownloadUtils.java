/*
 * Static helpers for download code: closing streams while swallowing IOException, checking for an
 * active usable network, hashing keys to MD5 hex, and formatting byte counts as B, KB, MB or GB
 * text.
 */
package download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peltelin.driver.util.ServiceUtils;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class DownloadUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否有网络连接
     *
     * @param context context 接口，用于获取系统服务
     * @return true 代表网络可用，false 代表非网络可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) ServiceUtils
                .getSystemService(context.getApplicationContext(), Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return info != null && info.isAvailable();
    }

    public static String md5(String key) {
        try {
            // Any failure, including a null key, is caught below and turns into a null result.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(key.getBytes("UTF-8"));
            // BigInteger drops leading zeros, so the loop pads the hex to the full 32 digits.
            String cacheKey = new BigInteger(1, messageDigest.digest()).toString(16);
            while (cacheKey.length() < 32) {
                cacheKey = "0" + cacheKey;
            }
            return cacheKey;
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        }
        // Integer division truncates, so 2047 bytes prints as 1KB.
        size = size / 1024;
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        if (size < 1024 * 1024) {
            // size is in KB here, so 1536 KB gives 153600 / 1024 = 150 and prints "1.50MB".
            size = size * 100 / 1024;
            return String.valueOf((size / 100)) + '.' + (size % 100 < 10 ? "0" : "") + (size % 100) + "MB";
        } else {
            // Here size turns from KB into MB; 2097152 KB becomes 2048 MB, then 2048 * 100 / 1024
            // = 200, printed as 2.00GB.
            size = size / 1024;
            size = size * 100 / 1024;
            return String.valueOf((size / 100)) + '.' + (size % 100 < 10 ? "0" : "") + (size % 100) + "GB";
        }
    }
}
