/*
 * Manages resource package files stored under a path built from a manifest's resource root, the
 * package type and the package name. pushUpdateBean either reuses a local file whose length
 * matches the expected size, or checks the URL, the network and the target path and then hands the
 * file to DownloadClient with a FileDownloadCallback. Both success paths record the version in
 * SdkConfig.store, set the manifest's local path, notify the caller and then run downloadResource
 * over the type directory. setContext must be called before getContext, which throws while no
 * context is stored.
 */
package com.didichuxing.pkg.download.core

import android.content.Context
import android.text.TextUtils
import callback.DownloadCallback
import com.didichuxing.pkg.download.http.Response
import com.didichuxing.pkg.download.pojo.ManifestBean
import com.didichuxing.pkg.download.pojo.UpdateBean
import app.logging.PkgLog
import net.HttpCallback
import java.io.File

object DownloadMgr {

    /**
     * Created on first use and passed to every DownloadClient call; init and DownloadMgrListener
     * also drive it.
     */
    private val downloadHandler by lazy { DownloadHandler() }
    private var appContext: Context? = null

    @JvmStatic
    fun getInstance(): DownloadMgr = this

    @JvmStatic
    fun getContext(): Context = appContext!!

    @JvmStatic
    fun setContext(context: Context) {
        // Storing the application context keeps this process-wide object from holding a
        // short-lived component.
        appContext = context.applicationContext
    }

    /** The environment the packages come from, sent with each track event. */
    fun xenv(): String = if (com.didichuxing.pkg.download.debug.DebugProperties.isApkInDebug()) "debug" else "online"

    fun init() {
        SdkConfig.store.allUpdates
        downloadHandler.onFinish()
    }

    fun getPkgPath(resource: String, type: String): String {
        return File(resource, type).path
    }

    /**
     * For example, ("/data/res", "font", "a.ttf") gives "/data/res/font/a.ttf".
     */
    private fun getPkgPath(resource: String, type: String, name: String): String {
        return File(getPkgPath(resource, type), name).path
    }

    /**
     * canonicalPath resolves ".." segments and symlinks, so "font/../../x" cannot pass. The
     * appended separator stops a sibling such as "/res/fontX" from matching "/res/font", and base
     * itself does not count as inside.
     */
    private fun isInside(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    fun pushUpdateBean(
        pkgManifest: ManifestBean,
        pkg: UpdateBean.PkgsBean,
        downloadCallback: DownloadCallback
    ) {
        PkgLog.log(PkgLog.TAG, "\u8d44\u6e90\u66f4\u65b0" + pkg)
        val name = pkg.name
        // A local file is reused only when isNeedDownload is false and its length equals pkgSize;
        // any other case goes on to download.
        if (!pkg.isNeedDownload) {
            val pkgPath = getPkgPath(pkgManifest.resource, pkg.type, name)
            val pkgFile = File(pkgPath)
            if (pkgFile.exists() && pkgFile.isFile && pkgFile.length() == pkg.pkgSize) {
                PkgLog.log(PkgLog.TAG, "DownloadMgr \u6587\u4ef6\u5b58\u5728\uff0c\u65e0\u9700\u4e0b\u8f7d\uff1a$name")
                pkgManifest.localVersion = pkg.version
                SdkConfig.store.saveUpdate(pkg)
                pkgManifest.localPath = pkgPath
                downloadCallback.onSuccess(pkgManifest, pkgPath)
                downloadResource(pkgManifest.resource, pkg.type)
                return
            }
        }
        val downloadUrl = pkg.downloadUrl
        if (downloadUrl.isNullOrEmpty()) {
            PkgLog.log(PkgLog.TAG, "DownloadMgr downloadUrl == null")
            // Every failure in this object reports the same code, -9977, and tells cases apart
            // only by the message.
            downloadCallback.onError(-9977, "downloadUrl == null")
            return
        }
        if (!NetUtil.checkNetwork()) {
            PkgLog.log(PkgLog.TAG, "DownloadMgr \u65e0\u7f51\u7edc\u8fde\u63a5\uff1a$name")
            val errorMsg = NetUtil.TOAST_NO_NETWORK
            downloadCallback.onError(-9977, errorMsg!!)
            return
        }
        val pkgDir = File(getPkgPath(pkgManifest.resource, pkg.type))
        val file = File(getPkgPath(pkgManifest.resource, pkg.type, name))
        // The type directory must lie under the resource root when a root is given, and the file
        // must lie under the type directory. A type of "../x" fails the first check, and a name of
        // "../y" fails the second.
        if ((!TextUtils.isEmpty(pkgManifest.resource) && !isInside(File(pkgManifest.resource), pkgDir))
            || !isInside(pkgDir, file)
        ) {
            PkgLog.log(PkgLog.TAG, "DownloadMgr invalid file path: $name")
            downloadCallback.onError(-9977, "invalid file path")
            return
        }
        // An existing file is reused as the download target rather than recreated.
        if (!file.exists()) {
            val createNewFile = file.createNewFile()
            if (!createNewFile) {
                downloadCallback.onError(-9977, "\u521b\u5efa\u6587\u4ef6\u5931\u8d25")
                return
            }
        }
        DownloadClient().downloadFile(
            downloadUrl,
            file,
            FileDownloadCallback(
                name,
                downloadCallback,
                pkgManifest,
                pkg,
                file
            ),
            downloadHandler
        )
    }

    /**
     * A non-empty error message on the response means failure. Otherwise it does the same
     * bookkeeping as the local-file branch, but stores the absolute path as localPath while
     * passing file.path to onSuccess.
     */
    private class FileDownloadCallback(
        private val name: String,
        private val callback: DownloadCallback,
        private val pkgManifest: ManifestBean,
        private val pkg: UpdateBean.PkgsBean,
        private val file: File
    ) : HttpCallback() {
        public override fun onHttpFinish(response: Response) {
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                PkgLog.log(
                    PkgLog.TAG,
                    "DownloadMgr downloadFile\u4e0b\u8f7d\u5931\u8d25\uff1a$name," + response.getErrorMsg()
                )
                callback.onError(-9977, response.getErrorMsg()!!)
                return
            }
            PkgLog.log(PkgLog.TAG, "DownloadMgr downloadFile\u4e0b\u8f7d\u6210\u529f\uff1a$name")
            pkgManifest.localVersion = pkg.version
            SdkConfig.store.saveUpdate(pkg)
            pkgManifest.localPath = file.absolutePath
            callback.onSuccess(
                pkgManifest,
                file.path
            )
            downloadResource(pkgManifest.resource, pkg.type)
        }
    }

    /**
     * 通过对比先前的请求结果，移除相同的更新配置信息PkgsBean。
     */
    fun UpdateBean.removeLocal() {
        // Manifest entries that match a stored update on both key and version are removed, and
        // resource groups left empty are dropped. Demos are filtered by version alone, and only
        // when some resources remain.
        val allUpdates = SdkConfig.store.allUpdates
        if (allUpdates.isNullOrEmpty()) {
            return
        }
        if (resources.isNullOrEmpty()) {
            return
        }
        for (pkg in allUpdates) {
            for (manifest in resources) {
                // an entry already installed (same key and version) is dropped
                manifest.manifest?.removeIf { it.key == pkg.key && it.version == pkg.version }
            }
        }
        resources.removeIf { it.manifest.isNullOrEmpty() }
        if (resources.isNullOrEmpty()) {
            return
        }
        if (demos.isNullOrEmpty()) {
            return
        }
        demos.removeIf { demo -> allUpdates.any { it.version == demo.version } }
    }

    /**
     * The return inside apply leaves the whole function. Only the first entry that still needs
     * downloading is pushed, and later dictionaries are skipped. Earlier dictionaries are
     * processed using the type of their first manifest entry.
     */
    private fun UpdateBean.downloadResource() {
        if (resources.isNullOrEmpty()) return
        for (dictionary in resources) {
            if (dictionary.manifest.isNullOrEmpty()) continue
            dictionary.manifest.find { it.isNeedDownload }?.apply {
                return pushUpdateBean(dictionary, this, EmptyDownloadCallback())
            }
            downloadResource(dictionary.resource, dictionary.manifest[0].type)
        }
    }

    /**
     * Walks the type directory recursively. Each non-.js file is paired with a .js file of the
     * same base name in its own directory; for example, /res/font/a.ttf is paired with
     * /res/font/a.js.
     */
    private fun downloadResource(resource: String, type: String) {
        if (TextUtils.isEmpty(resource)) return
        val pkgPath = getPkgPath(resource, type)
        val pkgFile = File(pkgPath)
        if (pkgFile.exists() && pkgFile.isDirectory) {
            pkgFile.walk()
                .filter { it.isFile && !it.name.endsWith(".js") }
                .forEach {
                    val path =
                        it.absolutePath.substring(0, it.absolutePath.lastIndexOf(File.separator))
                    it.injectIntoJs(File("$path${File.separator}${it.nameWithoutExtension}.js"))
                }
        }
    }

    private class ResourceRunnable(
        private val resource: String,
        private val type: String
    ) : Runnable {
        /**
         * Lets the directory pass run later on whichever thread executes this runnable.
         */
        override fun run() {
            downloadResource(resource, type)
        }
    }

    private class DownloadMgrListener : DownloadMonitor.DownloadListener {
        override fun onStart() {}

        /**
         * When a monitored download finishes, the shared handler's onStart is called.
         */
        override fun onFinish() {
            downloadHandler.onStart()
        }
    }
}
