/*
 * Reports class names to the tracking service once each, remembering which names were sent.
 * reportNewClasses drops names already in a string set persisted in MMKV and splits the rest into
 * batches of at most maxReportCount. It passes each batch to reportClassData, which serializes,
 * compresses and Base64-encodes the batch, tracks it, then adds it to that same set and writes the
 * set back. trackClassInfo is a separate, timed hand-off to ClassInfoTracker.
 */
package coverage

import android.util.Base64
import com.tencent.mmkv.MMKV
import codec.ClassInfoCodec
import config.ResourceConfig
import logging.AppLogger
import tracker.ClassInfoTracker
import tracking.TrackingFacade
import kotlin.math.ceil
import kotlin.math.min

object CoverageReporter {
    private const val TAG = "jvmti_coverage"
    private const val REPORTED_CACHE_KEY = "reported_cache_key"
    private const val maxReportCount = 2000

    /**
     * Slices the set into consecutive chunks of limitSize in its iteration order; for example,
     * 4500 names with a limit of 2000 give ceil(2.25) = 3 chunks of 2000, 2000 and 500, and an
     * empty set gives none.
     */
    private fun splitIntoBatches(
        set: HashSet<String>,
        limitSize: Int
    ): List<HashSet<String>> {
        val sets = mutableListOf<HashSet<String>>()
        val count = ceil(set.size.toDouble() / limitSize).toInt()
        for (index in 0 until count) {
            val start = index * limitSize
            val end = min(start + limitSize, set.size)
            sets.add(HashSet<String>(set.toList().subList(start, end)))
        }
        return sets
    }

    fun trackClassInfo(dataList: List<String>) {
        val startTime = System.currentTimeMillis()
        ClassInfoTracker.trackClasses(dataList)
        val costTime = System.currentTimeMillis() - startTime
        AppLogger.getInstance()
            .info(TAG, "track class info total cost $costTime ms")
    }

    fun reportNewClasses(dataList: List<String>, mmkv: MMKV) {
        val startTime = System.currentTimeMillis()
        AppLogger.getInstance().info(TAG, "trace class size: ${dataList.size}")
        // Loaded once and shared by every batch below; an absent key yields an empty set, so every
        // name counts as new.
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf())
        // A HashSet, so repeated names in dataList are reported only once.
        val needReportData = HashSet<String>()
        for (item in dataList) {
            if (!alsoReportedClassCache.contains(item)) {
                needReportData.add(item)
            }
        }
        AppLogger.getInstance()
            .info(TAG, "needReportData size: ${needReportData.size}")
        if (needReportData.isNotEmpty()) {
            // A set of exactly 2000 names still takes the single-call branch.
            if (needReportData.size > maxReportCount) {
                val batches = splitIntoBatches(needReportData, maxReportCount)
                for (i in batches.indices) {
                    AppLogger.getInstance()
                        .info(TAG, "分片上传 ---> index: ${i + 1} total: ${batches.size}")
                    reportClassData(batches[i], mmkv, alsoReportedClassCache)
                }
            } else {
                reportClassData(needReportData, mmkv, alsoReportedClassCache)
            }
        }

        val costTime = System.currentTimeMillis() - startTime
        AppLogger.getInstance()
            .info(TAG, "handle and report class info cost: $costTime ms")
    }

    private fun reportClassData(data: HashSet<String>, mmkv: MMKV, alsoReportedClassCache: MutableSet<String>) {
        if (!data.isNullOrEmpty()) {
            AppLogger.getInstance()
                .info(TAG, "needReportData count: ${data.size}")
            val encodeData = ClassInfoCodec.serialize(data)
            val compressed = ClassInfoCodec.compress(encodeData)
            // Base64 编码（无换行）
            val reportData = Base64.encodeToString(compressed, Base64.NO_WRAP)
            AppLogger.getInstance()
                .info(TAG, "reportData（base64String） size: ${reportData.length / 1024f} KB")
            TrackingFacade.track(
                mapOf(
                    "ability_coverage_class_info" to reportData,
                    "ability_coverage_compress_size" to "${reportData.length / 1024f} KB",
                    "ability_coverage_version" to ResourceConfig.version
                )
            )
            // The cache is extended and saved after each batch is tracked, so if a later batch
            // throws, names from earlier batches stay recorded and are skipped next time.
            alsoReportedClassCache.addAll(data)
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

}
