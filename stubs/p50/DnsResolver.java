// Stand-in for the network SDK's DNS resolver (obfuscated package kept): resolves through the system's DNS.
package p50;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public class DnsResolver {
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        return Arrays.asList(InetAddress.getAllByName(host));
    }
}
