/*
 * Callback a main page registers through NaviPageManager.enterMainPage to handle end-point
 * selection and detail, suggestion queries and traffic toggling.
 */
package voiceassistant;

import com.didi.map.sdk.assistant.action.bean.EndPoiData;
import com.didi.nav.sdk.common.assistant.SugPageCallBack;

public interface NaviPoiCallback {
    boolean onEndPoiSelected(EndPoiData.BaseInfo endPoi);
    boolean querySugPage(String query, SugPageCallBack callBack);
    boolean onEndPoiDetail(EndPoiData.BaseInfo endPoi);
    int setTrafficEnabled(boolean enabled);
}
