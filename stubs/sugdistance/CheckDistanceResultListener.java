// Stand-in for the map suggestion SDK's distance-check result listener.
package sugdistance;

public interface CheckDistanceResultListener {
    void onResult(Boolean passed);
}
