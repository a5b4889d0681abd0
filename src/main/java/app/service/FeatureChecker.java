package app.service;

import android.content.Context;

/**
 * SDK feature availability checker.
 * SDK功能可用性检查接口。
 */
public interface FeatureChecker {
    /**
     * Reports whether the feature can be used with this Context.
     */
    boolean isAvailable(Context context);
}
