/*
 * Callback that receives an action result once one is delivered.
 */
package app.navi.api;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionResultCallback {
    void onResult(ActionResult result);
}
