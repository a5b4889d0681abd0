/*
 * Empty final class with no members, state or behaviour.
 */
package com.didi.sdk.business.core.home.api;

public final class HomeApiMarker {
}
