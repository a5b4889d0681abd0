package com.didi.sdk.business.core.home.api.model;

import java.io.Serializable;

/** A calendar reminder the server asks the home page to add; times are in seconds. */
public class CalendarNoticeInfo implements Serializable {
    public String title;
    public String description;
    /**
     * Boxed, so each may be null when the server leaves it out.
     */
    public Long startTime;
    public Long duration;
    public Long remindTime;
}
