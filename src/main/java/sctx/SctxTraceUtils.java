/*
 * Produces identifiers for request tracing and encodes payloads for transport. generateTraceId
 * yields a 16-character lowercase hex string from eight seeded random bytes. generateSpanId joins
 * a clock tail with a random six-digit number and passes the 12-digit result to
 * SctxIdUtils.encode. buildTracedUrl appends caller, span and log ids to a URL. gzip and
 * encodeBase64 chain: compressed bytes become a single-line Base64 string, while null becomes an
 * empty string.
 */
package sctx;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

/**
 * 请求追踪与数据编码工具类
 *
 */
public class SctxTraceUtils {
    public static String generateTraceId() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        // Incrementing the shared counter before seeding gives calls made in the same millisecond
        // different seeds.
        seedCounter += 1;
        random.setSeed(System.currentTimeMillis() + seedCounter);
        byte[] rsByte = new byte[8];
        random.nextBytes(rsByte);

        // Each byte prints as two hex digits; a negative byte such as -1 formats as ff, so the
        // result is always 16 characters.
        sb.append(String.format("%02x%02x%02x%02x%02x%02x%02x%02x",
                rsByte[0], rsByte[1], rsByte[2], rsByte[3],
                rsByte[4], rsByte[5], rsByte[6], rsByte[7]
        ));
        return sb.toString().toLowerCase();
    }

    /**
     * CommitHash记录
     * @return
     */
    public static String getCommitHash() {
        return "a325871ca3a81cb6306799d7b1a87f8369231bf4";
    }

    /**
     * Starts at the class-load time and is shared by every trace id call.
     */
    public static long seedCounter = System.currentTimeMillis();
    public static final int TAIL_LENGTH = 6;

    public static String generateSpanId(Context context) {
        if (context == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(TAIL_LENGTH * 2);
        String timestamp = Long.toString(System.currentTimeMillis());
        int length = timestamp.length();
        // Keeps the last six digits of the millisecond clock; for example, 1700000123456 gives
        // 123456.
        sb.append(timestamp.substring(length - TAIL_LENGTH, length));
        // Math.random()*9+1 lies in [1,10), so the product truncates to 100000 through 999999.
        // That is always six digits, making the string 12 digits long.
        sb.append((int) ((Math.random() * 9 + 1) * 100000));
        return SctxIdUtils.encode(sb.toString());
    }

    public static byte[] gzip(byte[] data) {
        // Null or empty input returns null, as does any exception thrown during compression.
        if (data == null || data.length <= 0) {
            return null;
        }
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            byte[] buf = new byte[1024];
            int num = -1;
            while ((num = bis.read(buf)) > 0) {
                gzip.write(buf, 0, num);
            }

            // finish writes the gzip trailer, which must happen before the buffer is copied or the
            // stream would be incomplete.
            gzip.finish();
            gzip.close();
            byte[] ret = bos.toByteArray();
            bos.close();
            bis.close();
            return ret;
        } catch (Exception e) {
            //ignore the error
        }

        return null;
    }

    public static String encodeBase64(byte[] gzipData) {
        return gzipData != null ?
                Base64.encodeToString(gzipData, Base64.NO_WRAP) : "";
    }

    public static String getVersion() {
        return "1.0.0.441-SNAPSHOT";
    }

    public static String buildTracedUrl(String urlStr, Context context) {
        // A null or empty URL returns null instead of a URL.
        if (SctxTextUtils.isEmpty(urlStr))
            return null;
        Uri.Builder uriBuilder = Uri.parse(urlStr).buildUpon();
        uriBuilder.appendQueryParameter("caller_id", "android.sdk");
        uriBuilder.appendQueryParameter("span_id",
                SctxTraceUtils.generateSpanId(context));
        uriBuilder.appendQueryParameter("log_id",
                SctxTraceUtils.generateSpanId(context) + SctxTraceUtils.generateSpanId(context));
        return uriBuilder.build().toString();
    }
}
