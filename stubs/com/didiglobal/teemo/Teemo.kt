// Stand-in for the weak-network SDK's entry: the report it hands to the app.
package com.didiglobal.teemo

object Teemo {
    /** One network report: Wi-Fi, address, cell and signal. */
    class ReportBuilder {
        var networkClass: String = ""
        var ssid: String = ""
        var cellId: Int = -1
        var ipAddress: String = ""
        var operatorName: String = ""
        var accessPoint: String = ""
        var signalLevel: Int = 0

        override fun toString() =
            "ReportBuilder(networkClass=$networkClass, ssid=$ssid, cellId=$cellId, ipAddress=$ipAddress, " +
                "operatorName=$operatorName, accessPoint=$accessPoint, signalLevel=$signalLevel)"
    }
}
