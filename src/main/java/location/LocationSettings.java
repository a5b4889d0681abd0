/*
 * Holds compile-time constants for the location module: its API package, two provider identifiers
 * and build flags.
 */
package location;

public final class LocationSettings {

  public static final String LOCATION_API_PACKAGE = "com.didi.sdk.business.location.api";
  public static final String PROVIDER_KF = "kf";
  public static final String PROVIDER_HH = "hh";


  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

}
