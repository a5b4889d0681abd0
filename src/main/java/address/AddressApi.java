/*
 * Declares the address SDK's entry points, all called through an AddressApi instance. One group
 * loads data asynchronously and reports it through an AddressCallback: city lists, the address for
 * a tag or a POI, and common POIs. The other group opens city pickers, address pickers and POI
 * search screens from an Activity, a Fragment or a Context. Most openers take a request code so
 * the caller can tell the result apart, and AddressRegistry treats NO_REQUEST_CODE as meaning no
 * request is pending. Many methods declare AddressException, so callers must handle it, while the
 * city pickers and a few POI openers declare none.
 */
package address;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

import app.perftrace.AddressCallback;

/**
 * <p>SDK API接口<br>
 */
public interface AddressApi {
    /**
     * 无效的 RequestCode
     */
    int NO_REQUEST_CODE = -1;
    /**
     * 无效的 Code
     */
    int INVALID_CODE = -1;

    /**
     * 获取城市列表
     *
     * @param context     Context
     * @param isValidCity 是否过滤不可用的城市
     * @param httpsEnable 是否拉取 https 的 icon
     */
    void fetchCityList(Context context, int mapType, boolean isValidCity, boolean httpsEnable, int delay, AddressCallback<ArrayList<RpcCity>> listener);

    /**
     * 根据 tag 获取地址信息(异步调用)
     *
     * @param context  Context
     * @param callback AddressCallback<RpcCommon>
     */
    void fetchAddressByTag(Context context, AddressParam addressParam, String tag, AddressCallback<RpcCommon> callback) throws AddressException;

    /**
     * 根据 POI 获取地址信息
     */
    void openAddressWithPoi(Context context, AddressParam addressParam, RpcPoi poi, AddressCallback<RpcCommon> callback) throws AddressException;

    /**
     * 打开城市选择页
     */
    void openCityPicker(Activity activity, CityParam param, int open);

    /**
     * Fragment-hosted counterpart of openCityPicker, taking the same CityParam and open mode plus
     * an isChildFragment flag; like the other city pickers it declares no AddressException.
     */
    void openCityPickerFragment(Fragment fragment, CityParam param, int open, boolean isChildFragment);

    /**
     * 通过 fragment 打开城市选择页
     */
    void openCityPickerForResult(Fragment fragment, CityParam param, int openActivityMode);

    /**
     * Activity counterpart of openCityPicker with one extra boolean flag; the flag is passed
     * through as given and no exception is declared.
     */
    void openCityPickerWithFlag(Activity activity, CityParam param, int open, boolean flag);

    /**
     * 带地址选择数据回调
     *
     * @throws AddressException
     */
    void openAddressPicker(Activity activity, AddressParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * 地址选择，带业务回调数据
     *
     * @throws AddressException
     */
    void openAddressWithResult(Activity activity, AddressParam param, int requestCode) throws AddressException;

    /**
     * 地址选择，业务方传递fragment
     *
     * @throws AddressException
     */
    void openAddressFragment(Fragment fragment, AddressParam param, int requestCode) throws AddressException;

    /**
     * Fragment counterpart of openAddressPicker, carrying the same isAirport flag; it can throw
     * AddressException like the other address pickers.
     */
    void openAddressFragmentWithFlag(Fragment fragment, AddressParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * fragment方式地址选择，携带RecSug数据
     *
     * @throws AddressException
     */
    void openAddressFragmentRecSug(Fragment fragment, AddressParam addressParam, int requestCode, RpcRecSug rpcRecSug) throws AddressException;

    /**
     * 地址选择，携带RecSug数据
     *
     * @throws AddressException
     */
    void openAddressRecSug(Activity activity, AddressParam addressParam, int requestCode, RpcRecSug rpcRecSug) throws AddressException;

    /**
     * fragment方式获取sug数据
     *
     * @throws AddressException
     */
    void openAddressFragmentRecSugWithFlag(Fragment fragment, AddressParam addressParam, int requestCode, boolean isAirport, RpcRecSug rpcRecSug) throws AddressException;

    /**
     * 地址选择，带业务的输入信息
     *
     * @throws AddressException
     */
    void openAddressRecSugWithFlag(Activity activity, AddressParam addressParam, int requestCode, boolean isAirport, RpcRecSug rpcRecSug) throws AddressException;

    /**
     * 搜索地址，使用fragment 搜索poi
     *
     * @throws AddressException
     */
    void openPoiSearchFragment(Fragment fragment, PoiSelectParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * 搜索地址，使用activity 搜索poi
     *
     * @throws AddressException
     */
    void openPoiSearchActivity(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * @throws AddressException
     */
    void openPoiSearchFragmentCompat(Fragment fragment, PoiSelectParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * @throws AddressException
     */
    void openPoiSearchFragmentForResult(Fragment fragment, PoiSelectParam param, int requestCode) throws AddressException;

    /**
     * Activity counterpart of openPoiSearchFragmentForResult; like that method it takes no
     * isAirport flag.
     */
    void openPoiSearchForResult(Activity activity, PoiSelectParam param, int requestCode) throws AddressException;

    /**
     * @throws AddressException
     */
    void openPoiSelectDialogFragment(Fragment fragment, PoiSelectParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * 搜索地址
     *
     * @throws AddressException
     */
    void openPoiSearchDefault(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * 搜索地址
     *
     * @throws AddressException
     */
    void openPoiSearchResult(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * 搜索地址
     *
     * @throws AddressException
     */
    void openPoiSearchCompat(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) throws AddressException;

    /**
     * Takes a string tag where its siblings take isAirport, and unlike the other POI search
     * openers it declares no AddressException.
     */
    void openPoiSearchWithTag(Activity activity, PoiSelectParam param, int requestCode, String tag);

    /**
     * Takes only a Context and the PoiSelectParam, with no request code and no declared exception,
     * so its result cannot be told apart by code.
     */
    void launchPoiSearch(Context context, PoiSelectParam param);


    /**
     * 展示POI选择页
     *
     * @param context 上下文
     * @param code    RequestCode
     * @param param   获取poi的条件
     */
    void showPoiSearch(Context context, int code, PoiSelectParam param);

    /**
     * Takes the request code that the picker was opened with, such as the code passed to
     * showPoiSearch.
     */
    void dismissPicker(Context context, int requestCode);

    /**
     * 获取常用地址
     */
    void fetchCommonPois(Context context, AddressParam params, AddressCallback<ArrayList<RpcCommonPoi>> listener) throws AddressException;

}
