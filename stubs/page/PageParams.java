// Stand-in for the OCR SDK's page parameters: the card the page captures.
package page;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public class PageParams {
    public GuideResponseResult.Card config;

    public PageParams(GuideResponseResult.Card config) {
        this.config = config;
    }
}
