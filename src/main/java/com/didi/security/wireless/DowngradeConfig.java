/*
 * Result of a downgrade fetch; both flags start false.
 */
package com.didi.security.wireless;

public class DowngradeConfig {
    public boolean downgradeSdk = false;
    public boolean downgradeLog = false;
}
