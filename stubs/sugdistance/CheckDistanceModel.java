// Stand-in for the map suggestion SDK's distance-check model, which the app hands the search page.
package sugdistance;

public interface CheckDistanceModel {
}
