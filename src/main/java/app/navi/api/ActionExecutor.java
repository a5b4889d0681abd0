/*
 * Contract for carrying out an action result and returning its execution outcome.
 */
package app.navi.api;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionExecutor {
    ActionExecResult execute(ActionResult result);
}
