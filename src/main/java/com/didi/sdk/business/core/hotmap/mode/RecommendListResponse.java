/*
 * Gson bean of one recommendation: its main tag, distance and feature tags. The fields stay null
 * when the server omits them.
 */
package com.didi.sdk.business.core.hotmap.mode;

import java.util.List;

/** The hot-map recommendation list (Gson bean). */
public class RecommendListResponse {

    public static class Recommend {
        public RecommendTag mainTag;
        public Integer distance;
        public List<FeatureTag> tags;

        public static class FeatureTag {
            public String name;
        }
    }
}
