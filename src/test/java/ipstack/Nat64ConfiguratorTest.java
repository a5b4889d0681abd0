package ipstack;

import static org.junit.Assert.assertEquals;

import android.net.IpPrefix;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.RouteInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.List;

/** NET-5: an IPv6-only link with a NAT64 route reports its prefix; a link with IPv4 stops at the policy check. */
@RunWith(RobolectricTestRunner.class)
public class Nat64ConfiguratorTest {
    @Test
    public void reportsNat64OfIpv6OnlyLink() throws Exception {
        LinkProperties v6 = new LinkProperties();
        v6.addLinkAddress(new LinkAddress(InetAddress.getByName("2001:db8::5"), 64));
        v6.addDnsServer(InetAddress.getByName("2001:db8::53"));
        IpPrefix nat64 = new IpPrefix("64:ff9b::/96");
        v6.addRoute(new RouteInfo(nat64, null, null, RouteInfo.RTN_UNICAST));
        Nat64Configurator.INSTANCE.apply(v6);

        LinkProperties dual = new LinkProperties();
        dual.addLinkAddress(new LinkAddress(InetAddress.getByName("2001:db8::5"), 64));
        dual.addLinkAddress(new LinkAddress(InetAddress.getByName("10.0.0.5"), 24));
        Nat64Configurator.INSTANCE.apply(dual);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Nat64");
        assertEquals("ipv6Only=true systemNat64=true nat64Enabled=true prefix=" + nat64 + " reason=route", logs.get(0).msg);
        assertEquals("ipv6Only=false systemNat64=false nat64Enabled=false prefix= reason=", logs.get(1).msg);
    }
}
