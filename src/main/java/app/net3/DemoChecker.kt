/*
 * Reports whether the running app's package name equals one fixed demo name; any exception makes
 * it false.
 */
package app.net3

import common.AppInfo

object DemoChecker {
    fun isDemoPackage(): Boolean {
        try {
            val pkg = AppInfo.getPackageName() ?: ""
            return pkg == "com.didiglobal.lolly.demo"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
