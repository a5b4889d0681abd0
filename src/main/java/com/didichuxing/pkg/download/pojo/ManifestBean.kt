package com.didichuxing.pkg.download.pojo

/** One resource folder of a package update, with the packages it lists. */
class ManifestBean {
    /**
     * Empty by default; the other fields may be null.
     */
    var resource: String = ""
    val manifest: MutableList<UpdateBean.PkgsBean>? = null
    var localVersion: String? = null
    var localPath: String? = null
}
