/*
 * A process-wide singleton that owns one parameter map. init fills it through UpgradeParamBuilder,
 * and getParams returns that same live map, so callers share one map and see every later write to
 * it.
 */
package app.upgrade;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 升级参数 工具类
 */
public class UpgradeParamHelper {
    public static final String TAG = "UpgradeSDK_ParameterHelper";

    public static volatile UpgradeParamHelper instance;

    public Map<String, String> params;

    public UpgradeParamBuilder builder;

    public static boolean initialized = false;

    public static UpgradeParamHelper getInstance() {
        // Double-checked locking: volatile makes the fully built instance visible to other
        // threads, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (UpgradeParamHelper.class) {
                if (instance == null) {
                    instance = new UpgradeParamHelper();
                }
            }
        }
        return instance;
    }

    public UpgradeParamHelper(){
        params = new HashMap<>();
        builder = new UpgradeParamBuilder();
    }

    public void init(Context context) {

        // 初始化部分字段
        if (!initialized) {
            builder.addDeviceParams(context, params);
            builder.addHardwareParams(context, params);
        }

        builder.addConfigParams(params);
        initialized = true;
    }

    public Map<String, String> getParams(boolean immediately) {
        if (initialized && params != null) {
            // Before init the map is returned without the immediately flag; after init the flag is
            // overwritten as "1" or "0" on each call.
            params.put(ParamKeys.IMMEDIATELY, immediately ? "1" : "0");
        }
        return params;
    }
}
