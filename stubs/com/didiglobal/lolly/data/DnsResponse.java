// Stand-in for the HTTP-DNS SDK's answer (obfuscated names kept): a status (0 = ok) and the host records.
package com.didiglobal.lolly.data;

import java.util.List;

public class DnsResponse {
    private int status;
    private List<DnsRecord> records;

    /** The status; 0 when the lookup succeeded. */
    public int eertheetrunhteddhroryfyzeltqiq() {
        return status;
    }

    /** The records, or null. */
    public List<DnsRecord> eertheetrunhteddhroryfuothfxd() {
        return records;
    }
}
