/*
 * Declares an empty final class with no members; it cannot be subclassed.
 */
package com.didi.sdk.business.core.broadorder.api;

public final class BroadOrderApi {
}
