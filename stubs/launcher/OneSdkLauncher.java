// Stand-in for the capture SDK's launcher: no camera or microphone capture runs here, so each collection ends as cancelled unless a test has set the result.
package launcher;

import android.content.Context;

import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneSdkLauncher {
    private static volatile CollectResult nextResult;
    /** The parameters of the last collection started. */
    public static volatile OneSdkParam lastParam;

    private OneSdkLauncher() {
    }

    public static void init(Context context) {
    }

    /** Tests only: the result of the next collection (null: cancelled). */
    public static void setResult(CollectResult result) {
        nextResult = result;
    }

    public static void start(OneSdkParam param, Function1<CollectResult, Unit> callback) {
        lastParam = param;
        CollectResult result = nextResult;
        nextResult = null;
        callback.invoke(result != null ? result : new CollectResult(CollectResult.CODE_CANCEL, "cancelled", null));
    }
}
