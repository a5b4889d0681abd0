package commonpoi

import com.sdk.poibase.model.RpcPoi

/** Told when the user's home or company POI changes or is cleared. */
interface HomeCompanyPoiListener {
    /**
     * Either POI may be null here. Both null goes to onHomeCompanyCleared instead.
     */
    fun onHomeCompanyChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?)
    fun onHomeCleared()
    fun onHomeChanged(homePoi: RpcPoi?)
    fun onCompanyChanged(companyPoi: RpcPoi?)
    fun onCompanyCleared()
    fun onHomeCompanyCleared()
}
