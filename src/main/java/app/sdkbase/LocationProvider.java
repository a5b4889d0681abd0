/*
 * Supplies current longitude, latitude and city name to its callers.
 */
package app.sdkbase;

public interface LocationProvider {
  double getLng();
  double getLat();
  String getCityName();
}
