/*
 * Carries a resource version and name. getResPath reads version.
 */
package traffic.res;

public class TrafficLightResValue {

    public long version;

    public String resName;

    @Override
    public String toString() {
        return "TrafficLightResValue:" + resName + "," + version;
    }

}
