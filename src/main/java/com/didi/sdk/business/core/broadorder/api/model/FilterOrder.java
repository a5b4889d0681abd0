/*
 * Wraps a status code and business id, usually copied from a ServingResult, and answers status
 * questions by comparing the code against fixed values. Setters mutate in place and return the
 * same instance so calls can be chained.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import serving.ServingResult;

public class FilterOrder implements FilterOrderI {

    public int mStatus;

    public int mBusinessId;

    private FilterOrder() {
        mBusinessId = 0;
    }

    /**
     * Reads both values straight from data, so a null ServingResult throws NullPointerException
     * here.
     */
    public static FilterOrderI create(ServingResult data) {
        return new FilterOrder(data.getStatus(), data.getBusinessId());
    }

    /**
     * Each status check is an exact match on one distinct code, so at most one of the four can be
     * true, and any other code makes all four false.
     */
    @Override
    public boolean isInvalid() {
        return mStatus == 2011;
    }

    @Override
    public boolean isPending() {
        return mStatus == 1;
    }

    @Override
    public boolean isCompleted() {
        return mStatus == 4;
    }

    @Override
    public boolean isCancelled() {
        return mStatus == 2;
    }

    @Override
    public FilterOrder setStatus(int status) {
        this.mStatus = status;
        return this;
    }

    @Override
    public FilterOrder setBusinessId(int businessId) {
        this.mBusinessId = businessId;
        return this;
    }

    @Override
    public int getBusinessId() {
        return mBusinessId;
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "FilterOrder{" + "mStatus=" + mStatus + ", mBusinessId=" + mBusinessId + '}';
    }

    public FilterOrder(int status, int businessId) {
        mStatus = status;
        mBusinessId = businessId;
    }
}
