/*
 * Passes through to EnvConfig for the environment code and name; the Context argument is not used.
 */
package app.log;

import android.content.Context;

import env.EnvConfig;

public class NaviEnvUtil {
    public static int getEnvCode(Context context) {
        return EnvConfig.getEnvCode();
    }

    public static String getEnvName(Context context) {
        return EnvConfig.getEnvName();
    }
}
