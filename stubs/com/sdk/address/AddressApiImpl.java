// Stand-in for the address SDK's picker (its pages and the address server are not rebuilt): an open
// records the request in AddressRegistry and no page is shown; a fetch fails through its callback.
package com.sdk.address;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sdk.address.address.AddressException;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.address.city.CityParam;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

import address.AddressApi;
import address.AddressRegistry;
import app.perftrace.AddressCallback;

public class AddressApiImpl implements AddressApi {
    public final DidiAddressTheme theme;

    public AddressApiImpl() {
        this(null);
    }

    public AddressApiImpl(DidiAddressTheme theme) {
        this.theme = theme;
    }

    private void open(int requestCode, String tag) {
        AddressRegistry.getInstance().setRequestCode(requestCode);
        AddressRegistry.getInstance().setTag(tag);
    }

    private static <T> void fail(AddressCallback<T> callback) {
        if (callback != null) {
            callback.onFail(new AddressException("address server not available"));
        }
    }

    @Override public void fetchCityList(Context context, int mapType, boolean isValidCity, boolean httpsEnable, int delay, AddressCallback<ArrayList<RpcCity>> listener) { fail(listener); }
    @Override public void fetchAddressByTag(Context context, AddressParam addressParam, String tag, AddressCallback<RpcCommon> callback) { fail(callback); }
    @Override public void openAddressWithPoi(Context context, AddressParam addressParam, RpcPoi poi, AddressCallback<RpcCommon> callback) { fail(callback); }
    @Override public void openCityPicker(Activity activity, CityParam param, int open) { open(open, null); }
    @Override public void openCityPickerFragment(Fragment fragment, CityParam param, int open, boolean isChildFragment) { open(open, null); }
    @Override public void openCityPickerForResult(Fragment fragment, CityParam param, int openActivityMode) { open(openActivityMode, null); }
    @Override public void openCityPickerWithFlag(Activity activity, CityParam param, int open, boolean flag) { open(open, null); }
    @Override public void openAddressPicker(Activity activity, AddressParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openAddressWithResult(Activity activity, AddressParam param, int requestCode) { open(requestCode, null); }
    @Override public void openAddressFragment(Fragment fragment, AddressParam param, int requestCode) { open(requestCode, null); }
    @Override public void openAddressFragmentWithFlag(Fragment fragment, AddressParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openAddressFragmentRecSug(Fragment fragment, AddressParam addressParam, int requestCode, RpcRecSug rpcRecSug) { open(requestCode, null); }
    @Override public void openAddressRecSug(Activity activity, AddressParam addressParam, int requestCode, RpcRecSug rpcRecSug) { open(requestCode, null); }
    @Override public void openAddressFragmentRecSugWithFlag(Fragment fragment, AddressParam addressParam, int requestCode, boolean isAirport, RpcRecSug rpcRecSug) { open(requestCode, null); }
    @Override public void openAddressRecSugWithFlag(Activity activity, AddressParam addressParam, int requestCode, boolean isAirport, RpcRecSug rpcRecSug) { open(requestCode, null); }
    @Override public void openPoiSearchFragment(Fragment fragment, PoiSelectParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openPoiSearchActivity(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openPoiSearchFragmentCompat(Fragment fragment, PoiSelectParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openPoiSearchFragmentForResult(Fragment fragment, PoiSelectParam param, int requestCode) { open(requestCode, null); }
    @Override public void openPoiSearchForResult(Activity activity, PoiSelectParam param, int requestCode) { open(requestCode, null); }
    @Override public void openPoiSelectDialogFragment(Fragment fragment, PoiSelectParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openPoiSearchDefault(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openPoiSearchResult(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openPoiSearchCompat(Activity activity, PoiSelectParam param, int requestCode, boolean isAirport) { open(requestCode, null); }
    @Override public void openPoiSearchWithTag(Activity activity, PoiSelectParam param, int requestCode, String tag) { open(requestCode, tag); }
    @Override public void launchPoiSearch(Context context, PoiSelectParam param) { open(AddressApi.NO_REQUEST_CODE, null); }
    @Override public void showPoiSearch(Context context, int code, PoiSelectParam param) { open(code, null); }
    @Override public void dismissPicker(Context context, int requestCode) { AddressRegistry.getInstance().release(requestCode); }
    @Override public void fetchCommonPois(Context context, AddressParam params, AddressCallback<ArrayList<RpcCommonPoi>> listener) { fail(listener); }
}
