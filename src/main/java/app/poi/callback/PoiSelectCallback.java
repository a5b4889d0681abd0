package app.poi.callback;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * 选点页面回调
 */
public interface PoiSelectCallback {

    /**
     * poi选择回调
     */
    void onPoiSelected(PoiSelectParam selectParam, RpcPoi rpcPoi);

    /**
     * 用户取消选点
     *
     * @param selectParam 选点参数
     */
    void onSelectCancel(PoiSelectParam selectParam);

    /**
     * 点击select button的回调
     */
    void onPoiConfirmed(PoiSelectParam selectParam, RpcPoi confirmAddress);

    /**
     * 当列表中的切换按钮被点击
     */
    void onSwitchRecord(PoiSelectParam selectParam, boolean isOpen, SearchRecordSwitchView switchView);

    /**
     * 点选列表某个item的回调
     */
    void onPoiPreview(PoiSelectParam selectParam, RpcPoi rpcPoi);

    /**
     * 显示某poi对应得poi详情页
     */
    void onPoiDetailShown(PoiSelectParam selectParam, RpcPoi rpcPoi);

    /**
     * 用户返回
     */
    void onSelectBack(PoiSelectParam selectParam);

    /**
     * 输入关键字搜索
     */
    void onKeywordSearch(PoiSelectParam selectParam, String keyword, boolean isLocationReliable);
}
