// Stand-in for the FLP all-scene remote switch: no switch service is reachable, so all-scene
// fusion stays off and has no delay.
package flpscene;

public final class SceneSwitch {
    private SceneSwitch() {
    }

    public static boolean isAllSceneEnabled() {
        return false;
    }

    public static int getAllSceneDelayTime() {
        return 0;
    }
}
