package app.map.poi;

/** Data of a recommended-POI marker on the home map, kept by its click handler. */
public class RdMarkerInfo {
}
