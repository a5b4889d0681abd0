/*
 * Stores and reads byte arrays and Parcelables in one MMKV store with a fixed ID. initialize must
 * succeed first. Until initialized is true, every method returns null or does nothing, and a
 * failing MMKV.initialize leaves it false. Writes, byte reads and removals refuse a null or empty
 * key and write a log line instead. Each operation fetches the store again through getInstance.
 */
package app.storage;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class KVUtils {

    public static final String TAG = "KVUtils";
    /**
     * Only a successful initialize sets this to true, and nothing here ever sets it back to false.
     */
    public static boolean initialized = false;

    public static void initialize(Context context) {
        try {
            MMKV.initialize(context);
            initialized = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * Looks the store up by its ID on every call instead of keeping a reference.
     */
    public static MMKV getInstance() {
        if (!initialized) {
            return null;
        }
        return MMKV.mmkvWithID("security_tracker_mmkv");
    }

    public static void putParcelable(String key, Parcelable value) {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            LogUtils.log(TAG, "key is empty");
            return;
        }
        MMKV kv = getInstance();
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static void putBytes(String key, byte[] value) {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            LogUtils.log(TAG, "key is empty");
            return;
        }
        MMKV kv = getInstance();
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static Parcelable getParcelable(String key, Class classType) {
        if (!initialized) {
            return null;
        }

        MMKV kv = getInstance();
        if (kv != null) {
            // A key that is absent from the store gives null.
            return kv.decodeParcelable(key, classType);
        }
        return null;
    }

    public static byte[] getBytes(String key) {
        if (!initialized) {
            return null;
        }

        if (TextUtils.isEmpty(key)) {
            LogUtils.log(TAG, "key is empty");
            return null;
        }
        MMKV kv = getInstance();
        if (kv != null) {
            // Passing null as the default makes an absent key return null, the same result as
            // before initialization, so callers cannot tell the two cases apart.
            return kv.decodeBytes(key, null);
        }
        return null;
    }

    public static void remove(String key) {
        if (!initialized) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            LogUtils.log(TAG, "key is empty");
            return;
        }
        MMKV kv = getInstance();
        if (kv != null) {
            kv.removeValueForKey(key);
        }
    }
}
