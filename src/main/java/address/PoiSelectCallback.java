package address;

import android.widget.EditText;

import com.sdk.poibase.PoiSelectParam;

/**
 * 地址选择回调
 */
public interface PoiSelectCallback {

    /**
     * 点击返回触发该回调
     */
    void onBack();

    /**
     * 输入框内容改变触发该回调
     *
     * @param isPoi        输入框的默认值是否是由地址接口携带的地址POI
     * @param poiSelectBar 地址输入框的引用
     */
    void onInputChanged(boolean isPoi, EditText poiSelectBar);

    /**
     * 输入框有焦点时，即将消失时出发该回调
     */
    void onDismiss();

    /**
     * 选择地址时触发该回调
     *
     * @param requestCode      AddressApi#showPoiSearch中的requestCode
     * @param poiSelectParam   AddressApi#showPoiSearch中的poiSelectParam
     * @param poijsonSerialize 序列化之后的地址字符串
     */
    void onSelectPoi(int requestCode, PoiSelectParam poiSelectParam, String poijsonSerialize);

    /**
     * 地址选择结果回调
     *
     * @param requestCode AddressApi#showPoiSearch中的requestCode
     * @param poiString   选择好的地址序列化后的地址字符串
     */
    void onSelectResult(int requestCode, String poiString);
}
