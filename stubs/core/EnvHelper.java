// Stand-in for the capture SDK's environment: keeps the configuration it was started with.
package core;

import config.ConfigHelper;

public final class EnvHelper {
    private static volatile ConfigHelper config;

    private EnvHelper() {
    }

    public static void init(ConfigHelper value) {
        config = value;
    }
}
