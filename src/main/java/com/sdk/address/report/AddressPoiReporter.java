/*
 * Builds a problem report for a selected place and opens the report detail page for it. reportPoi
 * delegates to reportPoiWithExtras with no extras. The method copies user, device, app, query and
 * location fields from the select param into a FixInfo. It pairs that with a travel info provider
 * that supplies only a platform value, and fills an ExtraInfo from the chosen place and the
 * optional extras map. Both then go to ReportEntry. The static table turns the param's numeric
 * address type into the name sent with the report.
 */
package com.sdk.address.report;

import android.app.Activity;
import android.util.SparseArray;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.keyreport.ReportEntry;
import com.didi.sdk.keyreport.reportparameter.input.FixInfo;
import com.didi.sdk.util.SystemUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import travel.TravelInfoProvider;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import device.DeviceInfoUtil;

import app.perftrace.UserInfoCallback;

public class AddressPoiReporter {

    public static final String TYPE_PICKUP = "pickup";
    public static final String TYPE_DROPOFF = "dropoff";
    public static final String TYPE_HOME = "home";
    public static final String TYPE_COMPANY = "company";
    public static final String TYPE_OTHER = "other";

    /**
     * Maps the numeric address type from the select param to the name sent in the report, and is
     * filled in the static block below.
     */
    public static final SparseArray<String> ADDRESS_TYPE_NAMES = new SparseArray<>(5);

    static {
        ADDRESS_TYPE_NAMES.put(1, TYPE_PICKUP);
        ADDRESS_TYPE_NAMES.put(2, TYPE_DROPOFF);
        ADDRESS_TYPE_NAMES.put(3, TYPE_HOME);
        ADDRESS_TYPE_NAMES.put(4, TYPE_COMPANY);
        // Code 5 is sent with the same name as code 2.
        ADDRESS_TYPE_NAMES.put(5, TYPE_DROPOFF);
    }

    public static void reportPoi(Activity activity, PoiSelectParam param,
                                 ReportEntry.DetailPageType type, RpcPoiBaseInfo info) {
        // Passes null extras, so only the place fields are added to the page data.
        reportPoiWithExtras(activity, param, type, info, null);
    }

    public static void reportPoiWithExtras(Activity activity, PoiSelectParam<?, ?> param,
                                           ReportEntry.DetailPageType type,
                                           RpcPoiBaseInfo info,
                                           @Nullable HashMap<String, String> extras) {
        // Without an activity or a param there is no context or input to build the report from, so
        // the call returns silently and no page opens.
        if (activity == null || param == null) {
            // do nothing
            return;
        }
        FixInfo.Builder builder = new FixInfo.Builder();
        // 用户信息
        UserInfoCallback userInfoCallback = param.getUserInfoCallback;
        // User id and phone are set only when the param carries a user callback, and otherwise the
        // report goes out without them.
        if (userInfoCallback != null) {
            builder.setUserId(userInfoCallback.getUid());
            builder.setPhone(param.getUserInfoCallback.getPhone());
        }
        builder.setSource("2");

        builder.setAccKey(param.accKey);
        builder.setDeviceId(DeviceInfoUtil.getDeviceId(activity.getApplicationContext()));
        builder.setAppVersion(SystemUtil.getVersion());
        builder.setProductId(String.valueOf(param.productid));
        builder.setRequesterType(param.requesterType);
        // A missing query is sent as an empty string rather than null.
        builder.setQuery(param.query == null ? "" : param.query);
        // City and coordinates come from the current address, and when it is null these fields
        // stay unset.
        if (param.currentAddress != null) {
            builder.setCityId(String.valueOf(param.currentAddress.city_id));
            builder.setLng(String.valueOf(param.currentAddress.lng));
            builder.setLat(String.valueOf(param.currentAddress.lat));
        }
        // Codes not in the table fall back to other: an address type of 7 sends other, while 3
        // sends home.
        builder.setAddressType(ADDRESS_TYPE_NAMES.get(param.addressType, TYPE_OTHER));
        FixInfo fixInfo = new FixInfo(builder);

        // Only the platform getter returns a value, so no city, order, route or position data
        // reach the report through this provider.
        TravelInfoProvider travelInfo = new TravelInfoProvider() {
            @Override
            public String getCityId() {
                return null;
            }

            @Override
            public String getSceneId() {
                return null;
            }

            @Override
            public String getSourceId() {
                return null;
            }

            @Override
            public String getBizType() {
                return null;
            }

            @Override
            public String getPlatform() {
                return "6";
            }

            @Override
            public String getDirection() {
                return null;
            }

            @Override
            public String getLatitude() {
                return null;
            }

            @Override
            public String getLongitude() {
                return null;
            }

            @Override
            public String getOrderID() {
                return null;
            }

            @Override
            public String getOrderStatus() {
                return null;
            }

            @Override
            public String getOrderType() {
                return null;
            }

            @Override
            public String getRouteID() {
                return null;
            }

            @Override
            public String getTravelID() {
                return null;
            }
        };

        ReportEntry reportEntry = new ReportEntry(activity, fixInfo, travelInfo);
        // Created up front so extraInfo is never null and the extras below can still be applied
        // when no place is given.
        ReportEntry.ExtraInfo extraInfo = new ReportEntry.ExtraInfo();

        // Place id, address, display name and a LatLng built from the place coordinates are copied
        // only when a place was passed.
        if (info != null) {
            extraInfo = new ReportEntry.ExtraInfo();
            extraInfo.poiId = info.poi_id;
            extraInfo.address = info.address;
            extraInfo.displayName = info.displayname;
            extraInfo.latLng = new LatLng(info.lat, info.lng);
        }
        // Only the location_type, entrance_type and userid keys are read, and missing keys leave
        // the matching fields null.
        if (extras != null) {
            extraInfo.locationType = extras.get("location_type");
            extraInfo.entranceType = extras.get("entrance_type");
            extraInfo.userId = extras.get("userid");
        }
        reportEntry.openDetailPage(type, extraInfo);
    }

}
