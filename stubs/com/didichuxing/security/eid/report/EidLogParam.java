// Stand-in for the eID SDK's log record: what happened and its details.
package com.didichuxing.security.eid.report;

public class EidLogParam {
    public String eventId;
    public String message;
    public long timestamp = System.currentTimeMillis();
}
