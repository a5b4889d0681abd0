// Stand-in for the hybrid container's console-message wrapper, handed to the web-view client hooks.
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {
}
