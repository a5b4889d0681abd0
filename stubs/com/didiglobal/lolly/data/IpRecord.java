// Stand-in for the HTTP-DNS SDK's address record: one IP of a host.
package com.didiglobal.lolly.data;

public class IpRecord {
    public String ip;
}
