// Stand-in for the POI SDK's nearby-stations result, handed on to station callbacks as it is.
package com.sdk.poibase.model.poi;

public class ReverseStationsInfo {
}
