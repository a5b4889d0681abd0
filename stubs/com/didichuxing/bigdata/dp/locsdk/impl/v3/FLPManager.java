// Stand-in for the location SDK's fused-location (FLP) manager: it keeps the state it is given; the
// fusion engine is not here.
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public final class FLPManager {
    private static final FLPManager INSTANCE = new FLPManager();

    private static final TunnelInfo TUNNEL_INFO = new TunnelInfo();

    /** The order and driver state the fused reports are tagged with. */
    public static volatile String orderId = "";
    public static volatile int driverState = -1;

    private volatile int state;

    private FLPManager() {
    }

    public static FLPManager getInstance() {
        return INSTANCE;
    }

    /** Without the fusion engine no tunnel is detected: state 0. */
    public static TunnelInfo getTunnelInfo() {
        return TUNNEL_INFO;
    }

    public static final class TunnelInfo {
        public int getState() {
            return 0;
        }
    }

    public void updateState(int newState) {
        state = newState;
    }
}
