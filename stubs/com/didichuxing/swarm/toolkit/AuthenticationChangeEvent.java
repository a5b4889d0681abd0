// Stand-in for the swarm toolkit's event sent when the authentication changes.
package com.didichuxing.swarm.toolkit;

public class AuthenticationChangeEvent {
}
