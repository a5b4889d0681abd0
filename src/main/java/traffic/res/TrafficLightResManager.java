/*
 * Downloads a zipped traffic-light resource bundle over HTTP, unzips it into a per-key folder,
 * passes that folder and a shared resource directory to helper calls, and records success in
 * SharedPreferences so repeat requests skip the network. The two lazily created singletons differ
 * only in preference file and directory paths, which the constructor flag chooses. init must run
 * first: without a context, downloads return false, and without prefs nothing is read or marked.
 * requestDownload runs the whole chain on TaskExecutor, hands the URL over through the resUrl
 * field, and tracks in-flight ids in downloadingIds.
 */
package traffic.res;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.ZipUtil;
import com.didi.hawaii.utils.eertheetrunhteddhroryfuothfxd_2;
import com.didi.hawaii.utils.eertheetrunhteddhroryfxdnrein_2;

import executor.TaskExecutor;

import java.io.File;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TrafficLightResManager {

    // TAG
    public static final String TAG = "TrafficLightResManager";

    // 等红绿灯资源存储sp filename
    public String prefsName = "didi-map-trafficlight";

    // 等红绿灯资源文件存放路径
    public String unzipDir = "/hwcf/trafficlight_unzip/";
    /**
     * Preference key for the last resource directory written by markCached. getResPath falls back
     * to it.
     */
    public static final String RES_PATH_KEY = "res_path";
    public String resDir = "/hwcf/trafficlight_res/";

    /**
     * Set by requestDownload just before downloadRes runs. A direct downloadRes call uses whatever
     * URL was stored last.
     */
    public String resUrl;

    public static final String V2_PREFS_NAME = "didi-map-trafficlightV2";

    public String zipDir = "/hwcf/trafficlight_zip/";

    public static final String UNZIP_DIR_V2 = "/hwcf/trafficlight_unzip2/";

    public static final String ZIP_SUFFIX = ".zip";

    public static final String ZIP_DIR = "/hwcf/trafficlight_zip/";
    public static final String NEW_RES_DIR = "/hwcf/trafficlight_new_res/";

    public TrafficLightResValue listener;

    // App 全局Context 和 等红绿灯配置文件
    public Context context;
    public SharedPreferences prefs;

    // 等红绿灯资源类型
    public final String resType = "res";

    public boolean isV2 = false;

    // 请注意这里使用单例模式
    public static TrafficLightResManager getInstance(){
        // Created with isV2 false on first call. It still needs init before it can download or
        // read prefs.
        if (instance == null) {
            instance = new TrafficLightResManager(false);
        }
        return instance;
    }

    @SuppressLint("StaticFieldLeak")
    public static TrafficLightResManager instance;
    @SuppressLint("StaticFieldLeak")
    public static TrafficLightResManager instanceV2;
    public static TrafficLightResManager getInstanceV2() {
        if (instanceV2 == null) {
            instanceV2 = new TrafficLightResManager(true);
        }
        return instanceV2;
    }

    // 构造函数
    public TrafficLightResManager(boolean isV2){
        this.isV2 = isV2;
        // The v2 variant swaps the preference file and the unzip and resource folders. zipDir
        // receives the same path it already had.
        if (isV2){
            prefsName = V2_PREFS_NAME;
            unzipDir = UNZIP_DIR_V2;
            resDir = NEW_RES_DIR;
            zipDir = ZIP_DIR;
        }
    }

    // 正在下载的任务id
    public final ConcurrentSet<Long> downloadingIds = new ConcurrentSet<>();

    // 下载等红绿灯资源
    public final boolean downloadRes(long id) {
        return downloadAndUnzip(buildKey(id, resType));
    }

    // 根据资源id和资源类型拼接字符串
    public final String buildKey(long id, String resType) {
        // For example, id 42 with resType "res" gives "42_res", which serves as both the
        // preference key and the zip and folder name.
        return id + "_" + resType;
    }

    // 下载压缩包 + 解压 --> 成功
    public final boolean downloadAndUnzip(String key) {
        if (context == null) {
            HWLog.i(TAG, "traffic res context empty");
            return false;
        }
        // The cached flag comes only from prefs, so a cached key returns true with no network call
        // and no file check.
        if (isCached(key)) {
            HWLog.i(TAG, key + " has cached return");
            return true;
        }

        String url = resUrl;
        String keyName = key;
        // For key "42_res" the zip goes to filesDir + "/hwcf/trafficlight_zip/42_res.zip", and the
        // unzip folder is filesDir + "/hwcf/trafficlight_unzip/42_res/".
        String filePath = context.getFilesDir().getAbsolutePath() + zipDir;
        String fileUnzipPath = getUnzipPathFor(keyName);
        File downloadDir = new File(filePath);
        try {
            NetUtil.NetResponse lastResponse = NetUtil.doGet(url);
            // A null response returns false. Null bytes fall through to the final return false.
            if (lastResponse == null) return false;
            byte[] data = lastResponse.bytResponse;
            if (data != null) {


                // Both the zip folder and this key's unzip folder go through the helper before the
                // new zip is written. The zip folder is then recreated if it is absent.
                eertheetrunhteddhroryfuothfxd_2.eertheetrunhteddhroryfrkjda(downloadDir);
                eertheetrunhteddhroryfuothfxd_2.eertheetrunhteddhroryfrkjda(new File(fileUnzipPath));
                if (!downloadDir.exists() && !downloadDir.mkdirs()) {
                    return false;
                }
                String destName = filePath + keyName + ZIP_SUFFIX;

                File dir = new File(filePath);
                if (!dir.exists() && !dir.mkdir()) {
                    return false;
                }
                int length = eertheetrunhteddhroryfxdnrein_2.eertheetrunhteddhroryfmltyeoz(data, destName, false);
                HWLog.i(TAG, "download "  + destName + ", length=" + length);
                // The helper's return is logged as the written length. Zero counts as failure and
                // reaches the final return false.
                if(length != 0){
                    // 解压到以资源key命名的文件夹下
                    boolean result = ZipUtil.unzip(destName, fileUnzipPath);
                    if (result) {
                        // filesDir + "/hwcf/trafficlight_res/", or "/hwcf/trafficlight_new_res/"
                        // for v2.
                        String unzipDirPath = getUnzipDirPath();


                        File unzipDir1 = new File(unzipDirPath);
                        eertheetrunhteddhroryfuothfxd_2.eertheetrunhteddhroryfrkjda(unzipDir1);
                        if (!unzipDir1.exists() && !unzipDir1.mkdirs()) {
                            return false;
                        }
                        File fileUnzipPathFile = new File(fileUnzipPath);

                        HWLog.i(TAG, "copy file to res native path:" + unzipDirPath);
                        // The per-key unzip folder and the resource directory, passed twice, go to
                        // the helper that the log above calls a copy.
                        eertheetrunhteddhroryfuothfxd_2.eertheetrunhteddhroryfkzhchzea(fileUnzipPath, unzipDirPath, unzipDirPath);

                        eertheetrunhteddhroryfuothfxd_2.eertheetrunhteddhroryfrkjda(fileUnzipPathFile);
                        // delete zip dir
                        eertheetrunhteddhroryfuothfxd_2.eertheetrunhteddhroryfrkjda(dir);

                        // Marking happens only after every step succeeds, so isCached(key) turns
                        // true and the stored path points at the resource directory.
                        markCached(keyName, unzipDirPath);
                        HWLog.i(TAG, "unzip res suc");
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            HWLog.i(TAG,"download error = " + e);
            return false;
        }

        return false;
    }

    // 判断当前等红绿灯资源指定版本是否已缓存
    public final boolean isCached(String key) {
        if (prefs == null) return false;
        return prefs.getBoolean(key, false);
    }

    // 判断指定版本的资源文件是否已缓存
    public boolean isResCached(long version){
        // The version plays the role of the id, so isResCached(42) checks "42_res".
        return isCached(buildKey(version,resType));
    }

    // 初始化接口
    public void init(Context context,TrafficLightResValue value){
        this.context = context;
        // prefsName comes from the constructor, so the v1 and v2 instances keep separate flags.
        prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.listener = value;
    }

    // 标记当前版本的文件已缓存
    public final void markCached(String key, String path) {
        // Before init this does nothing. apply() writes asynchronously.
        if ( prefs == null ) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.putString(RES_PATH_KEY, path);// 解压之后缓存资源文件夹地址
        editor.apply();
    }

    /**
     * get unzip file path
     * @param key zip file name
     * @return unzip/dir/xxx/
     */
    public final String getUnzipPathFor(String key) {
        // Returns "" without a context. The trailing separator lets later code append file names
        // directly.
        if (context == null) return "";
        return context.getFilesDir().getAbsolutePath() + unzipDir + key + File.separator;
    }

    /**
     * 获得资源文件路径
     */
    public final String getUnzipDirPath() {
        if (context == null) return "";
        return context.getFilesDir().getAbsolutePath() + resDir;
    }

    /**
     * 获取资源文件路径
     */
    public String getResPath() {
        // Without a listener, the stored path is returned, or "" if prefs are absent. With one, a
        // cached listener version returns the freshly built resource directory; otherwise the
        // method falls back to the stored path.
        if(listener == null){
            return prefs != null ? prefs.getString(RES_PATH_KEY, "") :"";
        }
        boolean cached = isCached(buildKey(listener.version, resType));
        if (cached) {
            return getUnzipDirPath();
        }
        return prefs != null ? prefs.getString(RES_PATH_KEY, "") : "";
    }

    // 提供更加方便使用的请求
    public void requestDownload(final long id,final String url){
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The check runs on the executor thread, not on the caller's thread.
                if (downloadingIds.contains(id)) {
                    HWLog.i(TAG,"id=" + id + " is downloading");
                    return;
                }
                downloadingIds.add(id);
                resUrl = url;
                boolean res = downloadRes(id);
                // The id is removed whatever the result, so a failed id can be requested again.
                downloadingIds.remove(id);
                HWLog.i(TAG,"id=" + id + "_" + resType + " has downloaded in TrafficLightManager:" + res);
            }
        });
    }


    /**
     * A set backed by ConcurrentHashMap keys. contains is AbstractCollection's scan over this
     * iterator. Null elements throw, since the map rejects null keys.
     */
    public static class ConcurrentSet<T> extends AbstractSet<T> {
        public final ConcurrentMap<T, Boolean> map = new ConcurrentHashMap<>();

        @Override
        public boolean add(T t) {
            // put returns the previous value, so null means the element was new and add reports
            // true.
            return map.put(t, Boolean.TRUE) == null;
        }

        @Override
        public Iterator<T> iterator() {
            return map.keySet().iterator();
        }

        @Override
        public boolean remove(Object t) {
            return map.remove(t) != null;
        }

        @Override
        public int size() {
            return map.size();
        }
    }
}
