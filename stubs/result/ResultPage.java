// Stand-in for the OCR SDK's result step: the captured card's description and tip.
package result;

import detect.DetectStep;

public class ResultPage extends DetectStep {
    public String cardDesc;
    public CharSequence tipText;

    public void reset() {
        active = false;
        cardDesc = null;
        tipText = null;
    }

    public void setCardDesc(String desc) {
        cardDesc = desc;
    }

    public void setTipText(CharSequence text) {
        tipText = text;
    }
}
