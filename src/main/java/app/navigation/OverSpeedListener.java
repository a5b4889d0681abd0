package app.navigation;

/** Navigation engine listener. */
public interface OverSpeedListener {
}
