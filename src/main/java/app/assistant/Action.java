/*
 * Declares a callback that takes no arguments and returns nothing. AudioRecorder.setCallback
 * accepts one.
 */
package app.assistant;

public interface Action {
    void run();
}
