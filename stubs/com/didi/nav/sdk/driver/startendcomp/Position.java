// Stand-in for the navigation SDK's start/end component position (where a bubble sits).
package com.didi.nav.sdk.driver.startendcomp;

public class Position {
}
