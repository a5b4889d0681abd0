// Stand-in for the passport SDK's filler flow: the login states the server's action list asks for, in order.
package com.didi.unifylogin.base.manager;

import com.didi.unifylogin.utils.LoginState;

import java.util.ArrayList;
import java.util.List;

public final class LoginFillerFragmentManager {
    private static final List<LoginState> actions = new ArrayList<>();

    private LoginFillerFragmentManager() {
    }

    /** Keeps the states named in the action list; names that are no state are skipped. */
    public static synchronized void saveActions(List<String> names) {
        actions.clear();
        if (names != null) {
            for (String name : names) {
                for (LoginState state : LoginState.values()) {
                    if (state.name().equals(name)) {
                        actions.add(state);
                    }
                }
            }
        }
    }

    /** The state after current in the saved actions (the first one for null), or null when there is none. */
    public static synchronized LoginState getFillerNextState(LoginState current) {
        if (current == null) {
            return actions.isEmpty() ? null : actions.get(0);
        }
        int index = actions.indexOf(current);
        return index >= 0 && index + 1 < actions.size() ? actions.get(index + 1) : null;
    }
}
