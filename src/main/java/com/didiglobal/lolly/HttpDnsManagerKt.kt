/*
 * Runs submitted tasks one after another on a single background thread created on first use; a
 * task's failure is caught there rather than propagated.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import dnslog.DnsLogger
import java.util.concurrent.Executors

private const val tag = "manager"

private val dnsExecutor = lazy { Executors.newSingleThreadExecutor() }

/**
 * 在单独线程执行任务
 */
internal fun submitTask(run: () -> Unit) {
    dnsExecutor.value.submit {
        runCatching {
            run()
        }.onFailure {
            // A throwing task sets degraded; the reporting is itself guarded, so a logging or
            // tracking error is swallowed.
            HttpDnsManager.degraded = true
            runCatching {
                DnsLogger.error(tag, "thread error", it)

                Omega.trackEvent(
                    "tech_lolly_dns_thread_error",
                    mapOf(
                        "thread_error" to it.message,
                        "after_init" to (System.currentTimeMillis() - HttpDnsManager.initTime)
                    )
                )
            }
        }
    }
}
