/*
 * Declares a mutable order-status holder whose setters return the interface itself, allowing
 * chains such as setStatus(1).setBusinessId(3).
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface FilterOrderI {

    boolean isInvalid();

    boolean isPending();

    boolean isCompleted();

    boolean isCancelled();

    FilterOrderI setStatus(int status);

    FilterOrderI setBusinessId(int businessId);

    int getBusinessId();

    int getStatus();
}
