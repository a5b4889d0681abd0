// Stand-in for the swarm toolkit's event sent when the location changes.
package com.didichuxing.swarm.toolkit;

public class LocationChangeEvent {
}
