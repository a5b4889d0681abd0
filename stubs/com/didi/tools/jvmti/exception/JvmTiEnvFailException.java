// Stand-in for the JVMTI agent's failure: the environment could not be prepared.
package com.didi.tools.jvmti.exception;

public class JvmTiEnvFailException extends Exception {
    public JvmTiEnvFailException(String title, String error, String message, String suggestion) {
        super(title + ": " + error + " - " + message + " (" + suggestion + ")");
    }
}
