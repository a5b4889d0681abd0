/*
 * Distinguishes the main thread from worker threads with two fixed values.
 */
package com.peltelin.driver.util;

public enum ThreadType {
    MAIN,
    WORKER
}
