/*
 * Decides whether the device may use a given ABI. isAbiSupported needs the SDK level in range and
 * the ABI in the device's list, and shouldUseAbi also needs ResourceConfig enabled.
 */
package ex

import android.content.Context
import android.os.Build
import android.text.TextUtils
import config.ResourceConfig
import device.AbiUtils

// Falls back to the legacy CPU_ABI / CPU_ABI2 fields when SUPPORTED_ABIS is empty.
fun getSupportedAbis(): Array<String> {
    val abis = Build.SUPPORTED_ABIS
    if (abis.isNotEmpty()) {
        return abis
    }
    val secondAbi = Build.CPU_ABI2
    if (!TextUtils.isEmpty(secondAbi)) {
        // CPU_ABI comes first, so the primary ABI keeps its place.
        return arrayOf(Build.CPU_ABI, secondAbi)
    }
    return arrayOf(Build.CPU_ABI)
}

fun isAbiSupported(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val sdkInt = Build.VERSION.SDK_INT
    // The range is inclusive, so minSdk 21 and maxSdk 28 accept both 21 and 28.
    return sdkInt in minSdk..maxSdk && getSupportedAbis().contains(requireAbi)
}

fun shouldUseAbi(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    if (isAbiSupported(minSdk, maxSdk, requireAbi)) {
        // The blocked list is checked against AbiUtils.currentAbi, not against requireAbi.
        if (ResourceConfig.isEnabled() && !ResourceConfig.blockedAbis()
                .contains(AbiUtils.currentAbi(context))
        ) {
            return true
        }
    }
    return false
}
