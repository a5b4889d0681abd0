/*
 * Holds the type, counts and mode for one filter report, with counts stored as boxed Integers so
 * null can mean unset. Outside code gets instances only through create(), which resets a fresh
 * object, and reset() puts an existing instance back to its defaults for reuse, as resetOf does
 * for one passed in. Setters mutate in place and return this for chaining.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterReportModel implements FilterReportModelI {

    /**
     * The initializer gives TYPE_3, but create() calls reset() at once, so objects from create()
     * start with TYPE_2.
     */
    @FilterType
    public Integer type = FilterType.TYPE_3;

    public Integer grabCount;

    public Integer pendingCount;

    public Integer cancelCount;

    public int mode = MODE_DEFAULT;

    private FilterReportModel() {
    }

    /**
     * Mutates and returns the argument itself rather than a copy; a null argument throws
     * NullPointerException.
     */
    public static FilterReportModelI resetOf(FilterReportModelI data) {
        return data.reset();
    }

    public static FilterReportModelI create() {
        return new FilterReportModel().reset();
    }

    @Override
    public Integer getPendingCount() {
        return pendingCount;
    }

    @Override
    public FilterReportModelI setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public Integer getCancelCount() {
        return cancelCount;
    }

    @Override
    public FilterReportModelI setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
        return this;
    }

    @Override
    public FilterReportModelI setGrabCount(int grabCount) {
        this.grabCount = grabCount;
        return this;
    }

    @Override
    public FilterReportModelI setType(@FilterType int type) {
        this.type = type;
        return this;
    }

    @Override
    public FilterReportModelI setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
        return this;
    }

    @Override
    public Integer getGrabCount() {
        return grabCount;
    }

    @Override
    @FilterType
    public Integer getType() {
        return type;
    }

    @Override
    public Integer getMode() {
        return mode;
    }

    @Override
    public FilterReportModelI reset() {
        type = FilterType.TYPE_2;
        grabCount = null;
        pendingCount = null;
        cancelCount = null;
        mode = MODE_DEFAULT;
        return this;
    }

    /**
     * SOURCE retention means the compiler drops this annotation, so it gives no runtime check and
     * setType still accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
        int TYPE_7 = 7;
        int TYPE_8 = 8;
        int TYPE_9 = 9;
    }
}
