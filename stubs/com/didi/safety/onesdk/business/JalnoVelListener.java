// Stand-in for the capture SDK's session listener that the host sets.
package com.didi.safety.onesdk.business;

public interface JalnoVelListener {
}
