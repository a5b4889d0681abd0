/*
 * Declares one no-argument callback, onReport, that implementers receive.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}
