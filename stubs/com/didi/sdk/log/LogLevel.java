// Stand-in for the log SDK's output level: everything, or nothing.
package com.didi.sdk.log;

public enum LogLevel {
    FULL,
    NONE
}
