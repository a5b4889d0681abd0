/*
 * Keeps one shared instance holding a DeviceIdProvider; the provider stays null until setProvider
 * runs, and getProvider returns the last one set.
 */
package app.common;

public class DeviceIdManager {

    public static DeviceIdManager instance = new DeviceIdManager();

    public DeviceIdProvider provider;

    public DeviceIdManager() {

    }

    public static DeviceIdManager getInstance() {
        return instance;
    }

    public void setProvider(DeviceIdProvider provider) {
        this.provider = provider;
    }

    public DeviceIdProvider getProvider() {
        return this.provider;
    }

}
