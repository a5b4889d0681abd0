package app.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.navigation.adapter.didiadapter.DiDiSctxDriver;
import com.didi.common.navigation.adapter.didiadapter.DiDiSctxPassenger;
import com.didi.common.navigation.internal.navi.SameRouteProxy;

import java.lang.reflect.Constructor;

import belrirel.MapVendorResolver;

/**
 * Creates the vendor specific SCTX driver, passenger and same-route implementations.
 */
public class SctxFactory {
    /**
     * Returns null, never throws, when the vendor has no driver here (AMAP and any other value
     * fall to default), the class is not on the classpath, the constructor is missing or throws,
     * or the instance is not an SctxDriver. A null map or a null vendor also ends in null, as the
     * resulting exception is caught.
     */
    public static sctx.SctxDriver createDriver(final Context context, final Map map) {
        MapVendor belriRel = map.getMapVendor();
        try {
            switch (belriRel) {
                case DIDI:
                    Class<?> belriRelClass = DiDiSctxDriver.class;
                    // The DiDi class is referenced directly, so it must be present at compile
                    // time; only the Tencent and Google adapters are looked up by name and may be
                    // absent.
                    Constructor<?> belriRelConstructor = belriRelClass.getConstructor(new Class[]{Context.class, Map.class});
                    Object belriRelObject = belriRelConstructor.newInstance(context, map);
                    if (belriRelObject instanceof sctx.SctxDriver) {
                        return (sctx.SctxDriver) belriRelObject;
                    }
                    break;
                case TENCENT:
                    // Loaded by name so the Tencent adapter can be left out of the build; a
                    // missing class throws ClassNotFoundException, which becomes a null result.
                    belriRelClass = Class.forName(
                            "com.didi.common.navigation.adapter.tencentadapter.TencentSctxDriver");
                    belriRelConstructor = belriRelClass.getConstructor(new Class[]{Context.class, Map.class});
                    belriRelObject = belriRelConstructor.newInstance(context, map);
                    if (belriRelObject instanceof sctx.SctxDriver) {
                        return (sctx.SctxDriver) belriRelObject;
                    }
                    break;
                case GOOGLE:
                    belriRelClass = Class.forName(
                            "com.didi.common.navigation.adapter.googleadapter.GoogleSctxDriver");
                    belriRelConstructor = belriRelClass.getConstructor(new Class[]{Context.class, Map.class});
                    belriRelObject = belriRelConstructor.newInstance(context, map);
                    if (belriRelObject instanceof sctx.SctxDriver) {
                        return (sctx.SctxDriver) belriRelObject;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Every reflection failure is swallowed here, so a caller sees only null and never the
            // cause.
            e.toString();
        }
        return null;
    }

    /**
     * Unlike createDriver, AMAP is handled here and shares the DiDi passenger with DIDI and
     * TENCENT. Failures and unmatched vendors return null.
     */
    public static sctx.NaviEngine createPassenger(final Context context, final Map map, final String version) {
        MapVendor belriRel = map.getMapVendor();
        try {
            switch (belriRel) {
                case AMAP:
                case DIDI:
                case TENCENT:
                    Class<?> belriRelClass = DiDiSctxPassenger.class;
                    Constructor<?> belriRelConstructor = belriRelClass.getConstructor(new Class[]{Context.class, Map.class, String.class});
                    Object belriRelObject = belriRelConstructor.newInstance(context, map, version);
                    if (belriRelObject instanceof sctx.NaviEngine) {
                        return (sctx.NaviEngine) belriRelObject;
                    }
                    break;
                case GOOGLE:
                    // With Google tiles enabled the DiDi passenger is used even though the vendor
                    // is GOOGLE; otherwise the Google adapter is loaded by name.
                    belriRelClass = Class.forName(MapVendorResolver.isGoogleTileEnabled(context) ?
                            "com.didi.common.navigation.adapter.didiadapter.DiDiSctxPassenger" :
                            "com.didi.common.navigation.adapter.googleadapter.GoogleSctxPassenger");
                    belriRelConstructor = belriRelClass.getConstructor(new Class[]{Context.class, Map.class, String.class});
                    belriRelObject = belriRelConstructor.newInstance(context, map, version);
                    if (belriRelObject instanceof sctx.NaviEngine) {
                        return (sctx.NaviEngine) belriRelObject;
                    }
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }

    /**
     * Only DIDI and TENCENT have a same-route proxy; every other vendor, and any failure, yields
     * null. The proxy classes need a public no-argument constructor.
     */
    public static SameRouteProxy createSameRouteProxy(final Map map) {
        MapVendor belriRel = map.getMapVendor();
        try {
            switch (belriRel) {
                case DIDI: {
                    Class<?> belriRelClass = Class.forName(
                            "com.didi.common.navigation.adapter.didiadapter.DidiSameRouteProxy");
                    Object belriRelObject = belriRelClass.newInstance();
                    if (belriRelObject instanceof SameRouteProxy) {
                        return (SameRouteProxy) belriRelObject;
                    }
                    break;
                }
                case TENCENT: {
                    Class<?> belriRelClass = Class.forName(
                            "com.didi.common.navigation.adapter.tencentadapter.TencentSameRouteProxy");
                    Object belriRelObject = belriRelClass.newInstance();
                    if (belriRelObject instanceof SameRouteProxy) {
                        return (SameRouteProxy) belriRelObject;
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.toString();

        }
        return null;
    }
}
