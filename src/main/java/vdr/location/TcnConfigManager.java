/*
 * Maps TCN keys to a pair of AOE model version and engine version, held in a static
 * insertion-ordered map filled at class load with keys "501" and "502". Callers pass a
 * ';'-separated key list to selectConfig, which returns the first matching entry and otherwise
 * falls back to getDefaultConfig.
 */
package vdr.location;

import com.didi.aoe.didivdr.AoeSDK;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TcnConfigManager {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final String DEFAULT_TCN_KEY = "501";

    /**
     * Public and mutable, so entries added elsewhere also become selectable; insertion order
     * decides which entry the default fallback picks.
     */
    public static Map<String, TcnConfig> configs = new LinkedHashMap<>();

    static {
        configs.put("501", new TcnConfig(AoeSDK.Version.NINTH_MODEL, THREE));
        configs.put("502", new TcnConfig(AoeSDK.Version.TENTH_MODEL, FOUR));
    }

    /**
     * Logs each use, tries DEFAULT_TCN_KEY, then the first inserted entry; returns null only when
     * the map is empty.
     */
    public static TcnConfig getDefaultConfig() {
        LogRouter.getInstance().report("use default tcn config !!!");
        TcnConfig tcnConfig = configs.get(DEFAULT_TCN_KEY);
        if (tcnConfig != null) {
            return tcnConfig;
        }
        Iterator<Map.Entry<String, TcnConfig>> iterator = configs.entrySet().iterator();
        if (iterator.hasNext()) {
            return iterator.next().getValue();
        }
        return null;
    }

    // Returns the config of the first known key in a ';'-separated list, else the default one.
    public static TcnConfig selectConfig(String tcnVersion) {
        if (tcnVersion == null) {
            return getDefaultConfig();
        }
        try {
            // Example: "600;502;501" misses on "600" and returns the "502" config, since the loop
            // stops at the first hit in list order; empty pieces from ";;" simply miss.
            String[] splits = tcnVersion.split(";");
            if (splits != null && splits.length > 0) {
                for (String keyConfig : splits) {
                    TcnConfig tcnConfig = configs.get(keyConfig);
                    if (tcnConfig != null) {
                        return tcnConfig;
                    }
                }
            }
        } catch (Exception e) {
            // Any runtime failure while parsing is logged and falls through to the default.
            LogRouter.getInstance().report("解析apollo Tcn 配置异常：" + e.getMessage());
        }
        return getDefaultConfig();
    }

    public static class TcnConfig {
        public AoeSDK.Version aoeVersion;
        public int tcnEngineVersion;
        public TcnConfig(AoeSDK.Version aoeVersion, int tcnEngineVersion) {
            this.aoeVersion = aoeVersion;
            this.tcnEngineVersion = tcnEngineVersion;
        }

        public AoeSDK.Version getAoeVersion() {
            return aoeVersion;
        }

        /**
         * -1 marks an unset engine version; neither static entry counts as invalid.
         */
        public boolean isInvalid() {
            if (aoeVersion == null || tcnEngineVersion == -1) {
                return true;
            }
            return false;
        }

        public int getTcnEngineVersion() {
            return tcnEngineVersion;
        }

        @Override
        public String toString() {
            return "TCNConfig{" +
                    "aoeVersion=" + aoeVersion +
                    ", tcnEngineVersion=" + tcnEngineVersion +
                    '}';
        }
    }
}
