/*
 * Builds the vendor-specific driver, passenger and same-route objects for a map. Each method
 * switches on the map's vendor and instantiates the matching adapter class through reflection. It
 * returns null instead of throwing when the vendor has no case, the class or constructor cannot be
 * found, the constructor fails, or the built object is not of the expected type. A null map throws
 * before any try block is entered.
 */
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
    public static sctx.SctxDriver createDriver(final Context context, final Map map) {
        MapVendor vendor = map.getMapVendor();
        try {
            switch (vendor) {
                case DIDI:
                    // The DiDi driver is referenced by class literal, while the other vendors'
                    // drivers are looked up by name at run time.
                    Class<?> implClass = DiDiSctxDriver.class;
                    // getConstructor only finds a public constructor taking exactly (Context, Map)
                    // and otherwise throws NoSuchMethodException. Exceptions thrown by the
                    // constructor arrive wrapped in InvocationTargetException, and both are caught
                    // below.
                    Constructor<?> implConstructor = implClass.getConstructor(new Class[]{Context.class, Map.class});
                    Object impl = implConstructor.newInstance(context, map);
                    // If the object is not an SctxDriver, the break leads to the final return
                    // null.
                    if (impl instanceof sctx.SctxDriver) {
                        return (sctx.SctxDriver) impl;
                    }
                    break;
                case TENCENT:
                    // A missing adapter class raises ClassNotFoundException here, and the catch
                    // below turns it into a null result.
                    implClass = Class.forName(
                            "com.didi.common.navigation.adapter.tencentadapter.TencentSctxDriver");
                    implConstructor = implClass.getConstructor(new Class[]{Context.class, Map.class});
                    impl = implConstructor.newInstance(context, map);
                    if (impl instanceof sctx.SctxDriver) {
                        return (sctx.SctxDriver) impl;
                    }
                    break;
                case GOOGLE:
                    implClass = Class.forName(
                            "com.didi.common.navigation.adapter.googleadapter.GoogleSctxDriver");
                    implConstructor = implClass.getConstructor(new Class[]{Context.class, Map.class});
                    impl = implConstructor.newInstance(context, map);
                    if (impl instanceof sctx.SctxDriver) {
                        return (sctx.SctxDriver) impl;
                    }
                    break;
                // Vendors without a case, AMAP among them, get no driver.
                default:
                    break;
            }
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }

    public static sctx.NaviEngine createPassenger(final Context context, final Map map, final String version) {
        MapVendor vendor = map.getMapVendor();
        try {
            switch (vendor) {
                // AMAP, DIDI and TENCENT share the DiDi passenger. Unlike createDriver, AMAP is
                // covered here.
                case AMAP:
                case DIDI:
                case TENCENT:
                    Class<?> implClass = DiDiSctxPassenger.class;
                    Constructor<?> implConstructor = implClass.getConstructor(new Class[]{Context.class, Map.class, String.class});
                    Object impl = implConstructor.newInstance(context, map, version);
                    if (impl instanceof sctx.NaviEngine) {
                        return (sctx.NaviEngine) impl;
                    }
                    break;
                case GOOGLE:
                    // The class name is chosen by the tile check. For example, when
                    // isGoogleTileEnabled is true a GOOGLE map still gets DiDiSctxPassenger; when
                    // it is false, GoogleSctxPassenger is loaded.
                    implClass = Class.forName(MapVendorResolver.isGoogleTileEnabled(context) ?
                            "com.didi.common.navigation.adapter.didiadapter.DiDiSctxPassenger" :
                            "com.didi.common.navigation.adapter.googleadapter.GoogleSctxPassenger");
                    implConstructor = implClass.getConstructor(new Class[]{Context.class, Map.class, String.class});
                    impl = implConstructor.newInstance(context, map, version);
                    if (impl instanceof sctx.NaviEngine) {
                        return (sctx.NaviEngine) impl;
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

    public static SameRouteProxy createSameRouteProxy(final Map map) {
        MapVendor vendor = map.getMapVendor();
        try {
            switch (vendor) {
                case DIDI: {
                    Class<?> implClass = Class.forName(
                            "com.didi.common.navigation.adapter.didiadapter.DidiSameRouteProxy");
                    // Class.newInstance needs an accessible no-argument constructor and rethrows
                    // whatever that constructor throws. Both failures end in the catch below with
                    // a null result.
                    Object impl = implClass.newInstance();
                    if (impl instanceof SameRouteProxy) {
                        return (SameRouteProxy) impl;
                    }
                    break;
                }
                case TENCENT: {
                    Class<?> implClass = Class.forName(
                            "com.didi.common.navigation.adapter.tencentadapter.TencentSameRouteProxy");
                    Object impl = implClass.newInstance();
                    if (impl instanceof SameRouteProxy) {
                        return (SameRouteProxy) impl;
                    }
                    break;
                }
                // Only DIDI and TENCENT have a same-route proxy; GOOGLE, AMAP and every other
                // vendor get null.
                default:
                    break;
            }
        } catch (Exception e) {
            e.toString();

        }
        return null;
    }
}
