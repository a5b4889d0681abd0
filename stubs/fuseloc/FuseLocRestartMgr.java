// Stand-in for the fused-location SDK's engine restarter: restarts the VDR plug-in when a fused fix is broken.
package fuseloc;

import android.util.Log;

import com.didi.flp.v3.VDRLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class FuseLocRestartMgr {
    private FuseLocRestartMgr() {
    }

    public static void restartFuseLocEngine(String reason, DLocation location) {
        Log.w("FuseLocRestartMgr", "restart fused engine: " + reason);
        VDRLocationPlugin.Companion.getVdrLocationPlugin().reStart();
    }
}
