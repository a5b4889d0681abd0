/*
 * Converts point-of-interest request parameters from one SDK parameter type to another, copying
 * shared fields such as product, keys, map and coordinate type, addresses and language. Every
 * method is static and keeps no state, and each returns a freshly built object with default fields
 * when its input is null, so callers never receive null. Address parameters become batch-update or
 * select parameters; scene and select parameters become batch-update parameters, and select
 * parameters also become guess-destination switch parameters. Where a user-info callback is
 * present, user id, token and phone number come from it, and the select-based methods fall back to
 * the parameter's own values when the callback gives null or an empty string.
 */
package app.poi;

import android.text.TextUtils;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.homecompany.param.GuessDestSwitchParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.scene.SceneInfoParam;

public class PoiParamConverter {
    /**
     * Copies address fields into a new batch-update parameter, mapping coordinate_type,
     * requester_type, targetAddress and extendParams onto the target's differently named fields.
     */
    public static BatchUpdateParam toBatchUpdateParam(AddressParam param) {
        BatchUpdateParam updateParam = new BatchUpdateParam();
        if (param == null) {
            return updateParam;
        }
        updateParam.productid = param.productid;
        updateParam.accKey = param.accKey;
        updateParam.mapType = param.mapType;
        updateParam.coordinateType = param.coordinate_type;
        updateParam.requesterType = param.requester_type;
        updateParam.searchTargetAddress = param.targetAddress;
        updateParam.currentAddress = param.currentAddress;
        updateParam.callerId = param.callerId;
        updateParam.passengerType = param.passengerType;
        updateParam.extendParam = param.extendParams;
        updateParam.isGlobalRequest = param.isGlobalRequest;
        updateParam.lang = param.lang;
        updateParam.accessKeyId = param.accessKeyId;

        // Credentials come only from the callback here, with no fallback; without a callback,
        // phoneNum, token and userId keep the new object's defaults.
        if (param.getUserInfoCallback != null) {
            updateParam.phoneNum = param.getUserInfoCallback.getPhoneNumber();
            updateParam.token = param.getUserInfoCallback.getToken();
            updateParam.userId = param.getUserInfoCallback.getUid();
        }

        updateParam.addressType = param.addressType;

        return updateParam;
    }

    /**
     * Builds a select parameter from an address parameter; the target address becomes the start
     * point of the selection, and the callbacks are passed through by reference rather than read.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam param) {
        if (param == null) {
            return new PoiSelectParam();
        }
        PoiSelectParam selectParam = new PoiSelectParam();
        selectParam.city_id = param.city_id;
        selectParam.departure_time = param.departure_time;
        selectParam.query = param.query;
        selectParam.order_type = param.order_type;
        selectParam.assist = param.assist;
        selectParam.mansearch = param.mansearch;
        selectParam.is_no_cache = param.is_no_cache;
        selectParam.is_test = param.is_test;
        selectParam.productid = param.productid;
        selectParam.accKey = param.accKey;
        selectParam.mapType = param.mapType;
        selectParam.coordinateType = param.coordinate_type;
        selectParam.requesterType = param.requester_type;
        selectParam.currentAddress = param.currentAddress;
        // Wraps the target address as a POI so it can serve as the start of the selection point
        // pair.
        RpcPoi poi = new RpcPoi(param.targetAddress);
        selectParam.startPoiAddressPair = new PoiSelectPointPair(poi);
        selectParam.addressType = param.addressType;
        selectParam.showSelectCity = param.showSelectCity;
        selectParam.canSelectCity = param.canSelectCity;
        selectParam.isCrossCity = param.isCrossCity;
        selectParam.showAllCity = param.showAllCity;
        selectParam.fontScale = param.fontScale;
        selectParam.hideHomeCompany = param.hideHomeCompany;
        selectParam.isGlobalRequest = param.isGlobalRequest;
        selectParam.searchHint = param.searchHint;
        selectParam.passengerType = param.passengerType;
        selectParam.managerCallback = param.managerCallback;
        selectParam.getUserInfoCallback = param.getUserInfoCallback;
        // Runs after startPoiAddressPair is assigned, so any read of that pair inside
        // getStartAddress sees the one built from targetAddress; the search target becomes
        // whatever that call returns.
        selectParam.setSearchTargetAddress(selectParam.getStartAddress());

        selectParam.isDisplayTrafficReport = param.isDisplayTrafficReport;
        selectParam.lang = param.lang;
        selectParam.accessKeyId = param.accessKeyId;
        return selectParam;
    }

    /**
     * Copies a scene parameter into a batch-update parameter; the scene already carries phone
     * number, token and user id, so they are copied straight across with no callback lookup.
     */
    public static BatchUpdateParam toBatchUpdateParamFromScene(SceneInfoParam param) {
        BatchUpdateParam updateParam = new BatchUpdateParam();
        if (param == null) {
            return updateParam;
        }
        updateParam.productid = param.productid;
        updateParam.accKey = param.accKey;
        updateParam.mapType = param.mapType;
        updateParam.coordinateType = param.coordinateType;
        updateParam.requesterType = param.requesterType;
        updateParam.searchTargetAddress = param.searchTargetAddress;
        updateParam.currentAddress = param.currentAddress;
        updateParam.phoneNum = param.phoneNum;
        updateParam.token = param.token;
        updateParam.callerId = param.callerId;
        updateParam.passengerType = param.passengerType;
        updateParam.extendParam = param.extendParam;
        updateParam.isGlobalRequest = param.isGlobalRequest;
        updateParam.lang = param.lang;
        updateParam.userId = param.userId;
        updateParam.token = param.token;
        updateParam.phoneNum = param.phoneNum;
        updateParam.accessKeyId = param.accessKeyId;
        return updateParam;
    }

    /**
     * Builds a guess-destination switch parameter from a select parameter, also copying city_id
     * into cityId.
     */
    public static GuessDestSwitchParam toGuessDestSwitchParam(PoiSelectParam param) {
        GuessDestSwitchParam switchParam = new GuessDestSwitchParam();
        if (param == null) {
            return switchParam;
        }
        switchParam.productid = param.productid;
        switchParam.accKey = param.accKey;
        switchParam.mapType = param.mapType;
        switchParam.coordinateType = param.coordinateType;
        switchParam.requesterType = param.requesterType;
        switchParam.searchTargetAddress = param.searchTargetAddress;
        switchParam.currentAddress = param.currentAddress;
        switchParam.phoneNum = param.phoneNum;
        switchParam.token = param.token;
        switchParam.callerId = param.callerId;
        switchParam.passengerType = param.passengerType;
        switchParam.extendParam = param.extendParam;
        switchParam.isGlobalRequest = param.isGlobalRequest;
        switchParam.lang = param.lang;
        // When a callback exists, its values overwrite the phone number and token copied from the
        // parameter above.
        if (param.getUserInfoCallback != null) {
            switchParam.userId = param.getUserInfoCallback.getUid();
            switchParam.token = param.getUserInfoCallback.getToken();
            switchParam.phoneNum = param.getUserInfoCallback.getPhoneNumber();
        }
        // TextUtils.isEmpty treats null and "" alike, so a callback uid of "" with param.userId
        // "42" yields "42"; without a callback, userId is set only here.
        if (TextUtils.isEmpty(switchParam.userId)) {
            switchParam.userId = param.userId;
        }

        if (TextUtils.isEmpty(switchParam.phoneNum)) {
            switchParam.phoneNum = param.phoneNum;
        }

        if (TextUtils.isEmpty(switchParam.token)) {
            switchParam.token = param.token;
        }
        switchParam.accessKeyId = param.accessKeyId;

        switchParam.cityId = param.city_id;
        return switchParam;
    }

    /**
     * Uses the same credential order as toGuessDestSwitchParam: parameter values first, then
     * callback values, then the parameter again for any that are still empty. It produces a
     * batch-update parameter that carries addressType instead of cityId.
     */
    public static BatchUpdateParam toBatchUpdateParamFromSelect(PoiSelectParam param) {
        BatchUpdateParam updateParam = new BatchUpdateParam();
        if (param == null) {
            return updateParam;
        }
        updateParam.productid = param.productid;
        updateParam.accKey = param.accKey;
        updateParam.mapType = param.mapType;
        updateParam.coordinateType = param.coordinateType;
        updateParam.requesterType = param.requesterType;
        updateParam.searchTargetAddress = param.searchTargetAddress;
        updateParam.currentAddress = param.currentAddress;
        updateParam.phoneNum = param.phoneNum;
        updateParam.token = param.token;
        updateParam.callerId = param.callerId;
        updateParam.passengerType = param.passengerType;
        updateParam.extendParam = param.extendParam;
        updateParam.isGlobalRequest = param.isGlobalRequest;
        updateParam.lang = param.lang;
        if (param.getUserInfoCallback != null) {
            updateParam.userId = param.getUserInfoCallback.getUid();
            updateParam.token = param.getUserInfoCallback.getToken();
            updateParam.phoneNum = param.getUserInfoCallback.getPhoneNumber();
        }
        if (TextUtils.isEmpty(updateParam.userId)) {
            updateParam.userId = param.userId;
        }

        // Same fallback as for userId: an empty or null callback phone number is replaced by the
        // parameter's own.
        if (TextUtils.isEmpty(updateParam.phoneNum)) {
            updateParam.phoneNum = param.phoneNum;
        }

        if (TextUtils.isEmpty(updateParam.token)) {
            updateParam.token = param.token;
        }
        updateParam.accessKeyId = param.accessKeyId;

        updateParam.addressType = param.addressType;
        return updateParam;
    }
}
