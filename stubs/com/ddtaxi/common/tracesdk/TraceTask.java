// Stand-in for the trace SDK's trace task.
package com.ddtaxi.common.tracesdk;

public class TraceTask {
}
