// Stand-in for the HTTP-DNS SDK's host record (obfuscated names kept): host, time to live and addresses; stored in the table dns_record.
package com.didiglobal.lolly.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "dns_record")
public class DnsRecord {
    @PrimaryKey
    @NonNull
    private String host = "";
    private int ttl;
    private List<IpRecord> ips;

    /** The host name. */
    public String eertheetrunhteddhroryfyzeltqiq() {
        return host;
    }

    /** Seconds the record may be cached. */
    public int eertheetrunhteddhroryfkzhchzea() {
        return ttl;
    }

    /** The addresses, or null. */
    public List<IpRecord> eertheetrunhteddhroryfuothfxd() {
        return ips;
    }

    /** Sets the addresses. */
    public void eertheetrunhteddhroryfmleek(List<IpRecord> ips) {
        this.ips = ips;
    }
}
