/*
 * Reports POI selection screen events: going back, input changes, dismissal, a chosen POI as a
 * serialized string, and the final result keyed by request code.
 */
package address;

import android.widget.EditText;

import com.sdk.poibase.PoiSelectParam;

public interface PoiSelectListener {

    public void onBack();

    /**
     * 输入框内容改变
     */
    public void onInputChanged(boolean isPoi, EditText poiSelectBar);

    public void onDismiss();

    /**
     * 地址选择
     */
    public void onSelectPoi(int requestCode, PoiSelectParam poiSelectParam, String poijsonSerialize);

    public void onSelectResult(int requestCode, String poiString);

}
