/*
 * Builds a report from NetworkMonitor's cached fields plus a fresh SSID and IP read, stores the
 * fresh values back, and hands the builder to reportCallback. As a Function0 it can run wherever a
 * () -> Unit is expected.
 */
package com.didiglobal.teemo

import android.content.Context
import logging.Logger2

private class UploadRunnable(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        try {
            // Each value is read once, so the report and the cached copy hold the same value.
            val ssid = NetworkMonitor.readSsid(context)
            val address = NetworkMonitor.readIpAddress(context)

            val builder = Teemo.ReportBuilder()
            builder.networkClass = NetworkMonitor.networkClass
            builder.ssid = ssid
            builder.cellId = NetworkMonitor.cellId
            builder.ipAddress = address
            builder.operatorName = NetworkMonitor.operatorName
            builder.accessPoint = NetworkMonitor.accessPoint
            builder.signalLevel = NetworkMonitor.signalLevel

            // These are written before the callback runs, so they are cached even if the callback
            // throws.
            NetworkMonitor.ssid = ssid
            NetworkMonitor.ipAddress = address

            Logger2.d("NetworkMonitor", "callback $builder")
            NetworkMonitor.reportCallback.invoke(builder)
        } catch (ignored: Throwable) {
            Logger2.e("NetworkMonitor", "upload error", ignored)
        }
    }
}
