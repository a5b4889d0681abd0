// Stand-in for the logging SDK's logger factory under its obfuscated name; it hands out the
// same loggers as LoggerFactory.
package com.didi.sdk.logging;

import vq.eertheetrunhteddhroryfpnoop_2;

public final class eertheetrunhteddhroryfyzeltqiq_2 {

    private eertheetrunhteddhroryfyzeltqiq_2() {
    }

    public static eertheetrunhteddhroryfpnoop_2 eertheetrunhteddhroryfxdnrein(String name) {
        return LoggerFactory.getLogger(name);
    }
}
