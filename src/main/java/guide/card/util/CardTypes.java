/*
 * Static predicates that classify a guide card by comparing its algoType, typesetting and switch
 * fields against fixed codes; none of them check for a null card, so passing one throws
 * NullPointerException.
 */
package guide.card.util;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public class CardTypes {

    public static boolean isAlgoType16(GuideResponseResult.Card card) {
        return 16 == card.algoType;
    }

    public static boolean isAlgoType20(GuideResponseResult.Card card) {
        return 20 == card.algoType;
    }

    public static boolean isAlgoType13To15(GuideResponseResult.Card card) {
        int type = card.algoType;
        // True for exactly the three consecutive codes 13, 14 and 15, so 12 and 16 both give
        // false.
        return (13 == type || 14 == type || 15 == type);
    }

    /**
     * Album upload is on, typesetting 2 and the algorithm model switch is off.
     */
    public static boolean isAlbumUploadLayout(GuideResponseResult.Card card) {
        return card.albumUploadSwitch&&2 == card.typesetting&&!card.algoModelSwitch;
    }

    public static boolean isTypesetting1(GuideResponseResult.Card card) {
        return 1 == card.typesetting;
    }

    public static boolean isAlgoType8Or88(GuideResponseResult.Card card) {
        return 8 == card.algoType || 88 == card.algoType;
    }
}
