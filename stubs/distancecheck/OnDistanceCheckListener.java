// Stand-in for the map suggestion SDK's distance-check listener.
package distancecheck;

public interface OnDistanceCheckListener {
    void onDistanceChecked(int distance);

    void onDistanceCheckFailed();
}
