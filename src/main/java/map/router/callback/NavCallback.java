/*
 * Callback with two no-argument hooks, one for entering and one for exiting.
 */
package map.router.callback;

public interface NavCallback {
    void onEnter();
    void onExit();
}
