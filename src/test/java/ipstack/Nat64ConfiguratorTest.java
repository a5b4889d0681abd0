/*
 * Picks the ConnectivityCallback that the app registered at start-up from the connectivity
 * manager's shadow. It calls onLinkPropertiesChanged directly with two links on the same Network.
 * The test reads the two lines the callback logs under the Nat64 tag, in order.
 */
package ipstack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;

import com.didiglobal.teemo.ConnectivityCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

import java.net.InetAddress;
import java.util.List;

/** The network callback the app registers at start checks each new link: an IPv6-only link with a NAT64 route reports its prefix; a link with IPv4 stops at the policy check. */
@RunWith(RobolectricTestRunner.class)
public class Nat64ConfiguratorTest {
    @Test
    public void reportsNat64OfIpv6OnlyLink() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = null;
        // If more than one ConnectivityCallback is registered, the loop keeps the last.
        for (ConnectivityManager.NetworkCallback registered : shadowOf(cm).getNetworkCallbacks()) {
            if (registered instanceof ConnectivityCallback) {
                callback = registered;
            }
        }
        // netId 1 is enough; the callback only inspects the link properties.
        Network network = ShadowNetwork.newInstance(1);
        LinkProperties v6 = new LinkProperties();
        // The link has only an IPv6 address and an IPv6 DNS server, so it counts as IPv6-only.
        v6.addLinkAddress(new LinkAddress(InetAddress.getByName("2001:db8::5"), 64));
        v6.addDnsServer(InetAddress.getByName("2001:db8::53"));
        IpPrefix nat64 = new IpPrefix("64:ff9b::/96");
        // A unicast route to the well-known NAT64 prefix 64:ff9b::/96 is what the callback
        // reports, with reason "route".
        v6.addRoute(new RouteInfo(nat64, null, null, RouteInfo.RTN_UNICAST));
        callback.onLinkPropertiesChanged(network, v6);

        LinkProperties dual = new LinkProperties();
        dual.addLinkAddress(new LinkAddress(InetAddress.getByName("2001:db8::5"), 64));
        // Adding an IPv4 address makes the link dual-stack; it has no NAT64 route either.
        dual.addLinkAddress(new LinkAddress(InetAddress.getByName("10.0.0.5"), 24));
        callback.onLinkPropertiesChanged(network, dual);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Nat64");
        // The prefix is printed through IpPrefix.toString.
        assertEquals("ipv6Only=true systemNat64=true nat64Enabled=true prefix=" + nat64 + " reason=route", logs.get(0).msg);
        // After the IPv4 check fails, every later field is false or empty.
        assertEquals("ipv6Only=false systemNat64=false nat64Enabled=false prefix= reason=", logs.get(1).msg);
    }
}
