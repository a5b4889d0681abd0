// Stand-in for the voice assistant SDK's result of executing a navigation action.
package com.didi.map.sdk.assistant.nav;

public class ActionExecResult {
}
