// Stand-in for the swarm toolkit's event sent when the city changes.
package com.didichuxing.swarm.toolkit;

public class CityChangeEvent {
}
