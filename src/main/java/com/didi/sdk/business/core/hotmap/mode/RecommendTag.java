package com.didi.sdk.business.core.hotmap.mode;

/** A hot-map recommendation tag (Gson bean). */
public class RecommendTag {
    /**
     * Gson leaves this null when the tag name is absent.
     */
    public String tagName;
}
