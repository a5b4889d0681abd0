/*
 * Keeps download package records in MMKV key-value stores, each record saved as JSON under its own
 * key. initialize must run first: it sets up MMKV, opens the JSON store, copies records from the
 * legacy Parcelable store when the JSON store is empty, and opens a separate debug store. It
 * returns null on success or the error message on failure. Until the stores are open, the fields
 * stay null, so put, remove and clear do nothing and getAllPkg returns null.
 */
package app.download

import android.text.TextUtils
import app.logging.PkgLog
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MMKVUtils {
    private const val TAG = "MMKVUtils"

    /**
     * 由于老的存储Parcelable方式MMKV存在兼容性问题
     */
    @Deprecated(
        "由于老的存储Parcelable方式MMKV存在兼容性问题",
        ReplaceWith("MMKVUtils#mmkvPkgJson")
    )
    private var mmkvPkg: MMKV? = null
    private var mmkvPkgJson: MMKV? = null
    var mmkvPkgDebug: MMKV? = null

    /**
     * 初始化
     */
    fun initialize(): String? {
        try {
            MMKV.initialize(DownloadMgr.getContext())
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")
            // If migration throws, the debug store is never opened.
            migrateLegacyPkgs()
            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            return null
        } catch (e: Throwable) {
            e.printStackTrace()
            return e.localizedMessage
        }
    }


    fun putPkg(pkgsBean: UpdateBean.PkgsBean) {
        try {
            // Records with an empty key are skipped and never stored.
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                // Saving a record whose key already exists replaces the earlier one.
                mmkvPkgJson?.encode(pkgsBean.key, Gson().toJson(pkgsBean) ?: "")
            }
        } catch (e: Exception) {
            PkgLog.e("$TAG putPkg 失败：", e)
        }
    }

    private fun getPkg(key: String): UpdateBean.PkgsBean? {
        var pkg: UpdateBean.PkgsBean? = null
        try {
            if (!TextUtils.isEmpty(key)) {
                val json = mmkvPkgJson?.decodeString(key)
                // A record that fails to parse is logged and yields null.
                pkg = Gson().fromJson(json, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            PkgLog.e("$TAG putPkg getPkg：", e)
        }
        return pkg
    }

    /**
     * Keys whose records fail to decode are left out of the map.
     */
    fun getAllPkg(): HashMap<String, UpdateBean.PkgsBean>? {
        return mmkvPkgJson?.allKeys()?.let { keys ->
            val pkgs = HashMap<String, UpdateBean.PkgsBean>()
            try {
                for (key in keys) {
                    val pkg = getPkg(key)
                    if (pkg != null) pkgs[key] = pkg
                }
            } catch (e: Exception) {
                PkgLog.e("$TAG getAllPkg 失败：", e)
            }
            pkgs
        }
    }

    fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    fun clearAll() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }


    /**
     * 将旧的 Parcelable 存储迁移为 JSON 存储（仅当 JSON 存储为空时）
     */
    private fun migrateLegacyPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")
        val keys = mmkvPkgJson?.allKeys()
        val keysLegacy: Array<String>? = mmkvPkg?.allKeys()
        // Migration runs only when the JSON store has no keys and the legacy store has some; a
        // JSON store holding even one key leaves the legacy data untouched.
        if ((keys == null || (keys.isEmpty())) && keysLegacy != null && keysLegacy.isNotEmpty()) {
            keysLegacy.forEach { key ->
                var pkg: UpdateBean.PkgsBean? = null
                try {
                    pkg = mmkvPkg?.decodeParcelable(key, UpdateBean.PkgsBean::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                pkg?.let {
                    // The record is stored under its own key field, not the legacy key.
                    putPkg(it)
                    PkgLog.d("transfer迁移成功：$it")
                }

            }
            // This clears both copied records and records that failed to decode.
            mmkvPkg?.clearAll()
        }
    }
}
