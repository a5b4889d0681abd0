// Stand-in for the capture SDK's guide answer from the server: the card to capture and how its page is laid out.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {
    public Card card;

    public static class Card {
        public int algoType;
        public int typesetting;
        public boolean albumUploadSwitch;
        public boolean algoModelSwitch;
        public boolean vertical;
        public String cardName;
        public String cardImgDesc;
        public String confirmUploadPageHintWriting;

        public boolean isVertical() {
            return vertical;
        }
    }
}
