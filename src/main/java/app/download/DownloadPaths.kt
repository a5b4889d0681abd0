/*
 * Resolves where downloaded packages live: a temp tree and a final cache tree. Each sits under
 * external app files, or under internal files when external storage is unavailable. The roots are
 * computed once and kept in the object, and per-package paths nest beneath them as type/key, or as
 * key alone.
 */
package app.download

import android.content.Context
import android.text.TextUtils
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import java.io.File

object DownloadPaths {

    /**
     * Empty means not yet resolved: the first getter call fills it, and later calls reuse it even
     * if another Context is passed.
     */
    private var sTempCacheDir: String = ""
    private var sCacheDir: String = ""

    internal fun getTempCacheDir(context: Context): String {
        if (TextUtils.isEmpty(sTempCacheDir)) {
            val cacheDir = context.getExternalFilesDir("pkgsdownload_temp")
            sTempCacheDir = if (null == cacheDir) {
                File(context.filesDir, "pkgsdownload_temp").absolutePath
            } else {
                cacheDir.absolutePath
            }
        }
        return sTempCacheDir
    }

    internal fun getCacheDir(context: Context): String {

        if (TextUtils.isEmpty(sCacheDir)) {
            val cacheDir = context.getExternalFilesDir("pkgdownload")
            sCacheDir = if (null == cacheDir) {
                File(context.filesDir,"pkgdownload").absolutePath
            } else {
                cacheDir.absolutePath
            }
        }
        return sCacheDir
    }

    /**
     * With type "img" and key "a1" this yields <tempRoot>/img/a1, while an empty type yields
     * <tempRoot>/a1.
     */
    internal fun getTempPkgFile(dataBean: UpdateBean.PkgsBean): File {
        val file: File
        file = if (!TextUtils.isEmpty((dataBean.type))
        ) {
            getTempCacheFile(
                dataBean.type + File.separator + dataBean.key
            )
        } else {
            getTempCacheFile(dataBean.key)
        }
        return file
    }

    /**
     * The zip sits inside the package's temp directory, for example <tempRoot>/img/a1/pkgs.zip.
     */
    internal fun getPkgsZipFile(pkgsBean: UpdateBean.PkgsBean): File {
        val tempPkgFile = getTempPkgFile(pkgsBean)
        return File(tempPkgFile, "pkgs.zip")
    }


    private fun getCacheFile(pkgPath: String): File {
        // Uses the download manager's context, which only matters if the root is still unresolved.
        val cacheDir = getCacheDir(DownloadMgr.getContext())
        return File(cacheDir, pkgPath)
    }

    private fun getTempCacheFile(pkgPath: String): File {
        val tempCacheDir = getTempCacheDir(DownloadMgr.getContext())
        return File(tempCacheDir, pkgPath)
    }

    fun getCachePkgFile(dataBean: UpdateBean.PkgsBean): File {
        if (!TextUtils.isEmpty((dataBean.type))
        ) {
            return getCacheFile(
                dataBean.type + File.separator + dataBean.key
            )
        }
        return getCacheFile(dataBean.key)
    }
}
