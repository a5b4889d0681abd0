package app.idcard;

import java.util.UUID;

/** A new id for each read request: a random UUID's 32 hex digits. */
public final class RequestIdGenerator {
    private RequestIdGenerator() {
    }

    public static String nextRequestId() {
        // Removing the four hyphens of the 36-character form leaves 32 characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
