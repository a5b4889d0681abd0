/*
 * data holds the card's fields, and each getter returns its field unchanged.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.io.Serializable;

/** The answer to "dRecommendCard": the recommended-passenger card, shown when showFlag is 1. */
public class RecommendPsgResponse extends BaseNetResponse {
    public Data data;

    public static class Data implements Serializable {
        /**
         * A primitive, so it is never null and is 0 until set. voiceLevel below is an Integer and
         * may be null.
         */
        public int showFlag;
        public String cardText;
        public String voiceText;
        public Integer voiceLevel;
        public String entryText;

        public int getShowFlag() {
            return showFlag;
        }

        public String getCardText() {
            return cardText;
        }

        public String getVoiceText() {
            return voiceText;
        }

        public Integer getVoiceLevel() {
            return voiceLevel;
        }

        public String getEntryText() {
            return entryText;
        }
    }
}
