// Stand-in for the capture SDK's result callback: gets the session's result once.
package result;

import com.didi.safety.onesdk.CollectResult;

public interface ResultCallback {
    void onResult(CollectResult result);
}
