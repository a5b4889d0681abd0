package com.didichuxing.pkg.download.core

import app.download.MMKVUtils
import com.didichuxing.pkg.download.pojo.UpdateBean

/** Where the package downloader keeps what it has installed. */
object SdkConfig {
    val store = Store()

    /** The installed packages, kept by MMKVUtils under their keys. */
    class Store {
        // Null when MMKVUtils holds no packages; toList returns a fresh copy of the stored values.
        val allUpdates: List<UpdateBean.PkgsBean>? get() = MMKVUtils.getAllPkg()?.values?.toList()

        fun saveUpdate(pkg: UpdateBean.PkgsBean) = MMKVUtils.putPkg(pkg)
    }
}
