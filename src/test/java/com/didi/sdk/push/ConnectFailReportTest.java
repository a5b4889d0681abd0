/*
 * Hands connection response code 150 to TPushManager and waits for the report line in the log. The
 * line must carry the code and one of the four IP stack names.
 */
package com.didi.sdk.push;

import static org.junit.Assert.assertTrue;

import com.didi.sdk.tpush.contrl.TPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A refused connection is reported as socket_conn_callback with its code and the local IP stack. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFailReportTest {

    @Test
    public void refusedConnectionIsReportedWithTheIpStack() throws Exception {
        TPushManager.getInstance().onConnectionRsp(150);
        String report = null;
        // The report is written off the test thread, so the test polls the log every 50 ms for up
        // to about 30 s and keeps the last line that starts with socket_conn_callback.
        for (int i = 0; i < 600 && report == null; i++) {
            Thread.sleep(50);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
                if (item.msg.startsWith("socket_conn_callback")) {
                    report = item.msg;
                }
            }
        }
        assertTrue(report, report.contains("ret=150"));
        // The pattern accepts any one of None, IPv4, IPv6 or Dual, since the stack depends on the
        // machine running the test.
        assertTrue(report, report.matches(".*ip_stack=(None|IPv4|IPv6|Dual).*"));
    }
}
