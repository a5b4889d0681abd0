/*
 * Records where an OkHttp request went, either read from a live Connection or passed in directly.
 * The three-argument constructor always sets sameConnection to false.
 */
package netinfo;

import java.net.InetAddress;
import java.net.Proxy;

import okhttp3.Connection;
import okhttp3.Protocol;

/** Where a request went: proxy, protocol and server address, and whether the connection was reused. */
public class RouteInfo {
    public final Proxy proxy;
    public final Protocol protocol;
    public final InetAddress inetAddress;
    public final boolean sameConnection;

    public RouteInfo(Connection connection, boolean sameConnection) {
        // The proxy and address come from the connection's Route; InetSocketAddress.getAddress
        // returns null for an unresolved address.
        this.proxy = connection.route().proxy();
        this.protocol = connection.protocol();
        this.inetAddress = connection.route().socketAddress().getAddress();
        this.sameConnection = sameConnection;
    }

    public RouteInfo(Proxy proxy, Protocol protocol, InetAddress inetAddress) {
        this.proxy = proxy;
        this.protocol = protocol;
        this.inetAddress = inetAddress;
        this.sameConnection = false;
    }
}
