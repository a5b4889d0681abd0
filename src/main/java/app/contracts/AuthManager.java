/*
 * Authentication contract giving the token and current state, with add and remove registration for
 * change listeners.
 */
package app.contracts;

public interface AuthManager {
    String getToken();
    boolean isAuthenticated();
    void addAuthenticationListener(AuthenticationChangeListener listener);
    void removeAuthenticationListener(AuthenticationChangeListener listener);
}
