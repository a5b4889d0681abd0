/*
 * Keeps a per-token integer state (idle or busy) and stores audio bytes either in memory or as
 * files in the app cache directory, all through one lazily created shared instance. save puts data
 * in memory or on disk depending on its flag, while load and exists check memory first and then
 * fall back to the file. Memory entries and file names both use the key run through HashUtils.hash
 * and upper-cased, so a key saved either way is found by the same lookups. State entries stay
 * until removeState or clearStates is called, and resetState only changes tokens that already have
 * one.
 */
package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.ActivityHostApi;
import com.peltelin.driver.util.HashUtils;
import com.didi.sdk.tools.utils.IOUtil;
import com.didichuxing.foundation.io.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * 音频消息的本地状态和缓存存储.
 *
 */
public final class AudioStateCache {

    public static final int STATE_BUSY = 1;
    public static final int STATE_IDLE = 0;
    public final static String ANNOUNCE_TYPE = "announce";
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AudioStateCache instance;

    public final HashMap<String, Integer> stateMap = new HashMap<>();
    /**
     * Weak keys alone would let a memory entry vanish once no other reference holds the key
     * string, so memoryKeys keeps every saved key strongly reachable.
     */
    public final WeakHashMap<String, byte[]> memoryCache = new WeakHashMap<>();
    private final HashSet<String> memoryKeys = new HashSet<>();

    public static AudioStateCache getInstance() {
        if (null == instance) {
            synchronized (AudioStateCache.class) {
                if (null == instance) {
                    instance = new AudioStateCache();
                }
            }
        }
        return instance;
    }

    public boolean hasState(String token) {
        return null != stateMap.get(token);
    }

    public void setState(String token, int state) {
        stateMap.put(token, state);
    }

    /**
     * save data
     *
     * @param key         数据的惟一识别
     * @param data        需要持久化保存的数据
     * @param cacheMemory 是否保存在内存中, false为文件存储;
     */
    public void save(String key, byte[] data, boolean cacheMemory) {
        // Null or empty data is dropped without any error, so a later load for that key finds
        // nothing from this call.
        if (null == data || data.length == 0) {
            return;
        }
        if (cacheMemory) {
            String mKey = memoryKey(key);
            memoryKeys.add(mKey);
            memoryCache.put(mKey, data);
        } else {
            IOUtil.File.writeStream(new ByteArrayInputStream(data), getFilePath(key));
        }
    }

    public void removeState(String token) {
        stateMap.remove(token);
    }

    public byte[] load(String key) {
        // A memory hit wins even when a file for the same key exists. A missing file throws
        // FileNotFoundException, which is an IOException, so load returns null for unknown keys.
        byte[] data = memoryCache.get(memoryKey(key));
        if (null == data) {
            try {
                data = StreamUtils.readBytes(new FileInputStream(getFilePath(key)));
            } catch (IOException e) {
                return null;
            }
        }
        return data;
    }

    public String getFilePath(String key) {
        File dir = ActivityHostApi.getInstance().getAppContext().getCacheDir();
        dir.mkdirs();
        File file = new File(dir, HashUtils.hash(key).toUpperCase());
        return file.getAbsolutePath();
    }

    public boolean exists(String key) {
        byte[] data = memoryCache.get(memoryKey(key));
        if (null == data) {
            File file;
            File dir = ActivityHostApi.getInstance().getAppContext().getCacheDir();
            dir.mkdirs();
            try {
                file = new File(dir, HashUtils.hash(key).toUpperCase());
                if (!file.exists()) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }else {
            return memoryCache.containsKey(memoryKey(key));
        }
    }

    public void saveToMemory(String key, byte[] data) {
        save(key, data, true);
    }

    public boolean isIdle(String token) {
        // A token with no entry counts as not idle. The stored Integer is unboxed for the
        // comparison against STATE_IDLE.
        return null != stateMap.get(token) && stateMap.get(token) == STATE_IDLE;
    }

    public void resetState(String token) {
        // Tokens without a state are left absent, so hasState stays false for them.
        if (stateMap.get(token) != null) {
            setState(token, STATE_IDLE);
        }
    }

    public final String memoryKey(String key) {
        return HashUtils.hash(key).toUpperCase();
    }

    public void clearStates() {
        stateMap.clear();
    }
}
