// Stand-in for the host SDK's order-cancel processor type, which a ServingController hands out.
package com.didi.sdk.business.api.serving;

/** Handles the cancelling of a serving order. */
public interface CancelProcessor {
}
