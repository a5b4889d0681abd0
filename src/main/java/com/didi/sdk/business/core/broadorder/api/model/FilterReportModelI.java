/*
 * Declares the contract for a chainable filter report: setters take primitive ints and return the
 * interface, while getters return boxed Integers that an implementation may leave null. It also
 * holds shared int constants for modes and filters.
 */
package com.didi.sdk.business.core.broadorder.api.model;

public interface FilterReportModelI {

    int MODE_DEFAULT = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int FILTER_ONE = 1;
    int FILTER_TWO = 2;
    int FILTER_THREE = 3;
    int FILTER_FOUR = 4;
    int FILTER_FIVE = 5;
    int FILTER_SIX = 6;
    int MODE_NORMAL = 1001;
    int MODE_SPECIAL = 1002;
    int MODE_OTHER = 1003;
    int MODE_UNKNOWN = 1004;

    Integer getPendingCount();

    FilterReportModelI setMode(int mode);

    Integer getCancelCount();

    FilterReportModelI setPendingCount(int pendingCount);

    FilterReportModelI setGrabCount(int grabCount);

    FilterReportModelI setType(int type);

    FilterReportModelI setCancelCount(int cancelCount);

    Integer getGrabCount();

    Integer getType();

    Integer getMode();

    FilterReportModelI reset();
}
