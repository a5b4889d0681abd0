/*
 * Callback contract that receives an AuthenticationChangeEvent from the toolkit library.
 */
package app.contracts;

import com.didichuxing.swarm.toolkit.AuthenticationChangeEvent;

public interface AuthenticationChangeListener {
    void onAuthenticationChanged(AuthenticationChangeEvent event);
}
