package app.service;

/**
 * Framework identification information.
 * 框架标识信息接口。
 */
public interface FrameworkInfo {
    /**
     * This constant is fixed on the interface, independent of what getFrameName returns.
     */
    public final static String frameName = "AppFrameEnd";

    String getFrameName();
}
