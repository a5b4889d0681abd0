/*
 * Every method has a default, so implementers override only the values they know. Unset numbers
 * read as -1, headers as an empty map, and text as the literal string "null".
 */
package app.config7;

import java.util.Collections;
import java.util.Map;

public interface SessionInfoProvider {
    default int getPriority() {
        return -1;
    }

    default int getStatusCode() {
        return -1;
    }

    default int getRetryCount() {
        return -1;
    }

    default Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    default long getStartTime() {
        return -1L;
    }

    default long getExpireTime() {
        return -1L;
    }

    default String getMessage(){
        return "null";
    }

    default long getContentLength(){
        return -1L;
    }

    default String getDescription(){
        return "null";
    }

    default String getName(){
        return "null";
    }
}
