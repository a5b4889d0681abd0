/*
 * Callback receiving a parsed JSON object and, separately, city-name changes.
 */
package app.sdkbase;

import org.json.JSONObject;

public interface JsonResultCallback {
  void onDataParsed(JSONObject object);
  void onCityChanged(String cityName);
}
