package app.service;

import android.content.Context;

/**
 * Module initializer interface for SDK components.
 * SDK组件模块初始化接口。
 */
public interface Initializer {
    /**
     * Called with a Context to set up one SDK module.
     */
    void init(Context context);
}
