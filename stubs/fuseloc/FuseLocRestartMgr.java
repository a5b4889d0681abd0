// Stand-in for the fused-location SDK's engine restarter: restarts the VDR plug-in when a fused fix is broken.
package fuseloc;

import android.util.Log;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;

public final class FuseLocRestartMgr {
    private FuseLocRestartMgr() {
    }

    public static void restartFuseLocEngine(String reason, DLocation location) {
        Log.w("FuseLocRestartMgr", "restart fused engine: " + reason);
        loader.ProviderLoader.find(DLocationPlugin.class, "alias_didi_vdr").get().reStart();
    }
}
