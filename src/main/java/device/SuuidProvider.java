package device;

import java.util.UUID;

/** The device's suuid: made once and kept for the life of the process. */
public final class SuuidProvider {

    /**
     * The result is 32 upper-case hex digits. A new value is made at each process start, so it
     * does not survive restarts.
     */
    private static final String SUUID = UUID.randomUUID().toString().replace("-", "").toUpperCase();

    private SuuidProvider() {
    }

    public static String getSuuid() {
        return SUUID;
    }
}
