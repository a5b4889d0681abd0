/*
 * Keeps each user's home and company addresses in local storage, keyed by user id, and keeps them
 * in step with a remote batch-update service. Local reads and writes are static HomeCompanyStore
 * calls made with the application context. Remote pushes go through the HomeCompanyBatchApi data
 * source, and the initial fetch goes through a presenter from AddressPresenterFactory. The static
 * homeCompanySwitch holds the last known sync state, is shared by every instance and is changed by
 * server replies; it decides whether local edits are pushed. Edit methods save locally and notify
 * their callback first, then push all stored addresses when the switch is on.
 */
package app.address2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.network.Callback2;
import app.perftrace.AddressPresenterFactory;
import perftrace.PerfLogger;
import app.poi.PoiParamConverter;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.R;
import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeCompanyRepository {
    public static final String TAG = "HomeCompanyRepository";
    /**
     * SWITCH_ON and SWITCH_OFF are the only values this class assigns to homeCompanySwitch, and
     * they are sent to the server as switchStatus.
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile HomeCompanyRepository sInstance;
    public static HomeCompanyRepository sPendingInstance;
    /**
     * Starts at 0, which is SWITCH_OFF, so nothing is pushed until a server reply or syncSwitch
     * sets it; it lives only in memory, apart from the boolean that saveSwitch stores.
     */
    public static int homeCompanySwitch;

    /**
     * Double-checked locking: the data source is set on the local instance before it is assigned
     * to sInstance, so no thread sees the singleton with a null dataSource. An instance built
     * through the public constructor must have setDataSource called before any push.
     */
    public static HomeCompanyRepository getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HomeCompanyRepository.class) {
                if (sInstance == null) {
                    HomeCompanyRepository instance = new HomeCompanyRepository(context);
                    instance.setDataSource(AddressPresenterFactory.create(context));
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    public Context context;
    public HomeCompanyBatchApi dataSource;

    public HomeCompanyRepository(Context context) {
        // Keeps the application context so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public final void setDataSource(HomeCompanyBatchApi dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Returns null when the poi or its base_info is missing, which lets getCommonAddresses skip
     * that slot. searchId is taken from the outer poi and every other field from base_info.
     */
    public static RpcCommonPoi convertToCommonPoi(RpcPoi rpcPoi) {
        if (rpcPoi == null || rpcPoi.base_info == null) {
            return null;
        }
        RpcCommonPoi commonPoi = new RpcCommonPoi();
        RpcPoiBaseInfo baseInfo = rpcPoi.base_info;
        commonPoi.displayName = baseInfo.displayname;
        commonPoi.address = baseInfo.address;
        commonPoi.addressDetail = baseInfo.addressAll;
        commonPoi.latitude = baseInfo.lat;
        commonPoi.longitude = baseInfo.lng;
        commonPoi.cityId = baseInfo.city_id;
        commonPoi.cityName = baseInfo.city_name;
        commonPoi.poi_id = baseInfo.poi_id;
        commonPoi.countryID = baseInfo.countryId;
        commonPoi.countryCode = baseInfo.countryCode;
        commonPoi.searchId = rpcPoi.searchId;
        commonPoi.srcTag = baseInfo.srctag;
        commonPoi.specialPoiTag = baseInfo.specialPoiTag;
        return commonPoi;
    }

    public String buildPoiKey(RpcPoi poi) {
        return HomeCompanyStore.getPoiKey(context, poi);
    }

    /**
     * Writes update time, then home, then company for one user; null pois are passed to the store
     * unchanged.
     */
    public final void saveHomeCompany(String uid, int updateTime, RpcPoi home, RpcPoi company) {
        saveUpdateTime(uid, updateTime);
        saveHomePoi(uid, home);
        saveCompanyPoi(uid, company);
    }

    public boolean isSyncEnabled(String uid) {
        return HomeCompanyStore.isSyncEnabled(context, uid);
    }

    public boolean isFirstLoad(String uid) {
        return HomeCompanyStore.isFirstLoad(context, uid);
    }

    public void saveSwitch(String uid, boolean isOpen) {
        HomeCompanyStore.saveSwitch(context, uid, isOpen);
    }

    /**
     * Clears all five stored entries for the current user but only the switch flag for every uid
     * in allUids, which must not be null or the loop throws.
     */
    public void clearUserData(String currentUid, List<String> allUids) {
        HomeCompanyStore.clearFirstLoad(context, currentUid);
        HomeCompanyStore.clearHomeCompanySwitch(context, currentUid);
        HomeCompanyStore.clearHomePoi(context, currentUid);
        HomeCompanyStore.clearCompanyPoi(context, currentUid);
        HomeCompanyStore.clearUpdateTime(context, currentUid);
        for (String uid : allUids) {
            HomeCompanyStore.clearHomeCompanySwitch(context, uid);
        }
    }

    /// 拉取收藏数据
    public void requestHomeAndCompany(PoiSelectParam param) {
        // A null param is ignored and nothing is fetched.
        if (param == null) {
            return;
        }
        // The fetch runs only while the store reports isFirstLoad as false for this user.
        if (isFirstLoad(param.userId)) {
            PerfLogger.d(TAG, "getHomeAndCompanyRequest not firstLoad...");
            return;
        }
        // These assignments overwrite fields of the caller's param object in place before it is
        // sent.
        param.requestScene = "first_upload_safe_check";
        param.mapType = "dmap";
        param.coordinateType = "gcj02";
        param.requesterType = "1";
        param.callerId = "map_default";
        param.addressType = 1;
        final PoiSelectParam finalParam = param;
        // Uses a freshly created presenter rather than dataSource. On error the failure is only
        // logged and nothing is stored.
        AddressPresenterFactory.create(context).fetchRecSug(param, new Callback2<RpcRecSug>() {

            @Override
            public void onError(IOException e) {
                PerfLogger.d(TAG, "getHomeAndCompany onFail e: " + e.getMessage());
            }

            @Override
            public void onSuccess(RpcRecSug result) {
                PerfLogger.d(TAG, "getHomeAndCompany onSuccess result: " + result);
                // A null result or a non-zero errno leaves local data untouched, as does an empty
                // user id.
                if (result == null || result.errno != 0) {
                    return;
                }
                if (TextUtils.isEmpty(finalParam.userId)) {
                    return;
                }
                // Takes the in-memory switch from the server, but stores the user's switch flag as
                // true whatever the server sent, then saves both pois and the time and marks the
                // user as loaded.
                homeCompanySwitch = result.homeCompanySwitch;
                saveSwitch(finalParam.userId, true);
                saveHomePoi(finalParam.userId, result.home_poi);
                saveCompanyPoi(finalParam.userId, result.company_poi);
                saveUpdateTime(finalParam.userId, result.updateTime);
                HomeCompanyStore.saveLoaded(context, finalParam.userId, true);
            }
        });
    }

    public int getUpdateTime(String uid) {
        return HomeCompanyStore.getUpdateTime(context, uid);
    }

    public void saveUpdateTime(String uid, int time) {
        HomeCompanyStore.saveUpdateTime(context, uid, time);
    }

    public RpcPoi getHomePoi(String uid) {
        return HomeCompanyStore.getHomePoi(context, uid);
    }

    public void saveHomePoi(String uid, RpcPoi rpcPoi) {
        HomeCompanyStore.saveHomePoi(context, uid, rpcPoi);
    }

    public RpcPoi getCompanyPoi(String uid) {
        return HomeCompanyStore.getCompanyPoi(context, uid);
    }

    public void saveCompanyPoi(String uid, RpcPoi rpcPoi) {
        HomeCompanyStore.saveCompanyPoi(context, uid, rpcPoi);
    }

    public RpcPoi getPoi(String addressUid) {
        return HomeCompanyStore.getPoi(context, addressUid);
    }

    @NonNull
    public AddressModel getHomeCompany(String uid) {
        // Without a context an empty AddressModel is returned instead of reading the store.
        if (context == null) {
            return new AddressModel();
        }
        RpcPoi home = getHomePoi(uid);
        RpcPoi company = getCompanyPoi(uid);
        // The sync flag comes from the static field, not from the stored per-user switch.
        return new AddressModel(home, company, homeCompanySwitch == SWITCH_ON);
    }

    public final void stampAndSave(PoiSelectParam param, RpcPoi home, RpcPoi company) {
        // Nothing is saved when the param or its getUserInfoCallback is null.
        if (context == null || param == null) {
            return;
        }
        if (param.getUserInfoCallback == null) {
            return;
        }
        String uid = param.getUserInfoCallback.getUid();
        // Falls back to param.userId when the callback supplies an empty uid.
        if (TextUtils.isEmpty(uid)) {
            uid = param.userId;
        }
        // Seconds since the epoch cast to int, e.g. 5250 ms becomes 5. The same value stamps both
        // pois and becomes the stored update time, so they always agree.
        int now = (int) (System.currentTimeMillis() / 1000);
        if (home != null) {
            home.curTimeMills = now;
        }
        if (company != null) {
            company.curTimeMills = now;
        }
        saveHomePoi(uid, home);
        saveCompanyPoi(uid, company);
        saveUpdateTime(uid, now);
    }

    public final void saveLocalAddress(PoiSelectParam param, RpcPoi rpcPoi) {
        if (context == null || param == null) {
            return;
        }
        if (param.getUserInfoCallback == null) {
            return;
        }
        // Unlike stampAndSave there is no fallback to param.userId when this uid is empty.
        String uid = param.getUserInfoCallback.getUid();
        int now = (int) (System.currentTimeMillis() / 1000);
        if (rpcPoi != null) {
            rpcPoi.curTimeMills = now;
        }
        // 3 = home, 4 = company
        if (param.addressType == 3) {
            saveUpdateTime(uid, now);
            saveHomePoi(uid, rpcPoi);
        } else if (param.addressType == 4) {
            saveUpdateTime(uid, now);
            saveCompanyPoi(uid, rpcPoi);
        }
    }

    public RpcCommon getCommonAddresses(String uid) {
        RpcCommon commonData = new RpcCommon();
        // Without a context the returned object keeps a null commonAddresses list rather than an
        // empty one.
        if (context == null) {
            return commonData;
        }
        // The list ends with zero to two entries, home before company, each given a name from
        // string resources and type 3 or 4, matching the addressType codes used elsewhere.
        commonData.commonAddresses = new ArrayList<>();
        // 添加家poi
        RpcCommonPoi homeCity = convertToCommonPoi(getHomePoi(uid));
        if (homeCity != null) {
            homeCity.name = context.getString(R.string.poi_one_address_home);
            homeCity.type = 3;
            commonData.commonAddresses.add(homeCity);
        }
        // 添加公司poi
        RpcCommonPoi company = convertToCommonPoi(getCompanyPoi(uid));
        if (company != null) {
            company.name = context.getString(R.string.poi_one_address_company);
            company.type = 4;
            commonData.commonAddresses.add(company);
        }
        commonData.homeCompanySwitch = homeCompanySwitch;
        return commonData;
    }

    public void checkUpdateHomeCompany(RpcRecSug rpcRecSug, BatchUpdateParam batchUpdateParam) {
        // Returns without changes on a missing context or input, a non-zero errno, or addressType
        // 3 or 4.
        if (context == null) {
            return;
        }
        if (rpcRecSug == null || batchUpdateParam == null) {
            return;
        }
        if (rpcRecSug.errno != 0) {
            return;
        }
        if (batchUpdateParam.addressType == 3 || batchUpdateParam.addressType == 4) {
            return;
        }
        PerfLogger.d(TAG, "CheckUpdateHomeCompanyData rpcRecSug: " + rpcRecSug
                + " batchUpdateParam: " + batchUpdateParam);
        // The server's switch value replaces the in-memory flag before the comparison.
        homeCompanySwitch = rpcRecSug.homeCompanySwitch;
        if (homeCompanySwitch == SWITCH_ON) {
            int localTime = getUpdateTime(batchUpdateParam.userId);
            int remoteTime = rpcRecSug.updateTime;
            PerfLogger.d(TAG, "checkSaveHomeCompanyData localTime: " + localTime + " remoteTime: " + remoteTime);
            // Newer local data wins: with local 120 and remote 100, rpcRecSug is overwritten with
            // local data and all local addresses are pushed. With equal times, e.g. 100 and 100,
            // the remote pois and time are saved locally.
            if (localTime > remoteTime) {
                fillSugFromLocal(rpcRecSug, batchUpdateParam.userId);
                PerfLogger.d(TAG, "checkSaveHomeCompanyData open local homePoi: "
                        + rpcRecSug.home_poi + " companyPoi: " + rpcRecSug.company_poi);
                doBatchUpdate(fillBatchUpdateParam(batchUpdateParam), null);
            } else {
                saveHomeCompany(batchUpdateParam.userId, rpcRecSug.updateTime,
                        rpcRecSug.home_poi, rpcRecSug.company_poi);
                PerfLogger.d(TAG, "checkSaveHomeCompanyData open remote homePoi: "
                        + rpcRecSug.home_poi + " companyPoi: " + rpcRecSug.company_poi);
            }
        } else {
            // With the switch off nothing is saved or pushed; rpcRecSug is only filled from local
            // data so the caller sees the stored addresses.
            fillSugFromLocal(rpcRecSug, batchUpdateParam.userId);
            PerfLogger.d(TAG, "checkSaveHomeCompanyData close local homePoi: "
                    + rpcRecSug.home_poi + " companyPoi: " + rpcRecSug.company_poi);
        }
    }

    public boolean batchDeleteHomeCompany(PoiSelectParam param, AddressResultCallback callback) {
        if (param == null) {
            return false;
        }
        PerfLogger.d(TAG, "batchUpdateHcInfoDelete param: " + param);

        // Saves null into the slot chosen by addressType; the callback then gets an empty result
        // before any network call.
        saveLocalAddress(param, null);
        if (callback != null) {
            callback.onResult(new AddressLoadResult());
        }

        // The push carries every stored address and passes no callback, so a failed push is not
        // reported.
        if (homeCompanySwitch == SWITCH_ON) {
            BatchUpdateParam updateParam = PoiParamConverter.toBatchUpdateParamFromSelect(param);
            doBatchUpdate(fillBatchUpdateParam(updateParam), null);
        }

        return true;
    }

    public boolean batchUpdateSingleAddress(PoiSelectParam param, RpcPoi rpcPoi, AddressResultCallback callback) {
        if (param == null || rpcPoi == null) {
            return false;
        }
        PerfLogger.d(TAG, "batchUpdateHcInfoUpdate param: " + param + " address: " + rpcPoi);

        // Saves and stamps the poi first, so the pushed payload already holds the new address and
        // its time.
        saveLocalAddress(param, rpcPoi);
        if (callback != null) {
            callback.onResult(new AddressLoadResult());
        }

        if (homeCompanySwitch == SWITCH_ON) {
            PerfLogger.d(TAG, "batchUpdateHcInfoUpdate open doBatchUpdateRequest...");
            BatchUpdateParam updateParam = PoiParamConverter.toBatchUpdateParamFromSelect(param);
            doBatchUpdate(fillBatchUpdateParam(updateParam), null);
        }

        return true;
    }

    public boolean batchUpdateHomeCompany(PoiSelectParam paramsData, RpcPoi home, RpcPoi company,
                                          AddressResultCallback callback) {
        if (paramsData == null) {
            return false;
        }
        PerfLogger.d(TAG, "batchUpdateHcInfoUpdate param: " + paramsData
                + " home: " + home + " company: " + company);

        // Both addresses share one timestamp; the callback is answered before the optional push,
        // whose outcome it never sees.
        stampAndSave(paramsData, home, company);
        if (callback != null) {
            callback.onResult(new AddressLoadResult());
        }

        if (homeCompanySwitch == SWITCH_ON) {
            BatchUpdateParam updateParam = PoiParamConverter.toBatchUpdateParamFromSelect(paramsData);
            doBatchUpdate(fillBatchUpdateParam(updateParam), null);
        }

        return true;
    }

    public void syncSwitch(PoiSelectParam paramsData, final boolean isOpen, final AddressResultCallback callback) {
        if (paramsData == null) {
            return;
        }
        PerfLogger.d(TAG, "batchUpdateHcInfoSync param: " + paramsData + " switchOn: " + isOpen);
        // homeCompanySwitch is not changed here; only the reply handlers below set it.
        BatchUpdateParam target;
        target = PoiParamConverter.toBatchUpdateParamFromSelect(paramsData);
        int now = (int) (System.currentTimeMillis() / 1000);
        if (isOpen) {
            // Opening sends the stored addresses; fillBatchUpdateParam copies the current flag
            // into switchStatus, which is then replaced by SWITCH_ON, and the stored update time
            // is replaced by now.
            target = fillBatchUpdateParam(target);
            target.requesterType = "home_company";
            target.switchStatus = SWITCH_ON;
            target.updateTime = now;
        } else {
            // Closing sends the switch change without addresses.
            target.homeInfo = null;
            target.companyInfo = null;
            target.requesterType = "home_company";
            target.switchStatus = SWITCH_OFF;
            target.updateTime = now;
        }
        doBatchUpdate(target, new Callback2<HttpResultBase>() {
            @Override
            public void onError(IOException exception) {
                PerfLogger.d(TAG, "batchUpdateHcInfoSync onFail exception: "
                        + (exception != null ? exception.getMessage() : ""));
                // On failure the flag is set opposite to the requested state, e.g. a failed open
                // leaves it at SWITCH_OFF.
                if (isOpen) {
                    homeCompanySwitch = SWITCH_OFF;
                } else {
                    homeCompanySwitch = SWITCH_ON;
                }
                if (callback != null) {
                    callback.onFail(exception);
                }
            }

            @Override
            public void onSuccess(final HttpResultBase result) {
                // A null result changes no state and the callback is never called.
                if (result == null) {
                    return;
                }
                PerfLogger.d(TAG, "batchUpdateHcInfoSync onSuccess result: " + result);
                int errCode = result.errno;
                if (errCode == 0) {
                    if (isOpen) {
                        homeCompanySwitch = SWITCH_ON;
                    } else {
                        homeCompanySwitch = SWITCH_OFF;
                    }
                } else {
                    // A non-zero errno rolls the flag back the same way a network error does, and
                    // the errno and errmsg still reach the callback.
                    if (isOpen) {
                        homeCompanySwitch = SWITCH_OFF;
                    } else {
                        homeCompanySwitch = SWITCH_ON;
                    }
                }
                if (callback != null) {
                    callback.onResult(new AddressLoadResult(errCode, result.errmsg));
                }
            }
        });
    }

    /**
     * Overwrites the time and both pois of the given object with this user's stored values;
     * rpcRecSug must not be null.
     */
    public final void fillSugFromLocal(RpcRecSug rpcRecSug, String uid) {
        rpcRecSug.updateTime = getUpdateTime(uid);
        rpcRecSug.home_poi = getHomePoi(uid);
        rpcRecSug.company_poi = getCompanyPoi(uid);
    }

    /**
     * Mutates and returns the same object; a null param or missing context passes through
     * unchanged. switchStatus comes from the in-memory flag, so pushes report the last known
     * state.
     */
    public final BatchUpdateParam fillBatchUpdateParam(BatchUpdateParam batchUpdateParam) {
        if (context == null) {
            return batchUpdateParam;
        }
        if (batchUpdateParam == null) {
            return batchUpdateParam;
        }

        batchUpdateParam.homeInfo = getHomePoi(batchUpdateParam.userId);
        batchUpdateParam.companyInfo = getCompanyPoi(batchUpdateParam.userId);
        batchUpdateParam.updateTime = getUpdateTime(batchUpdateParam.userId);
        batchUpdateParam.requesterType = "home_company";
        batchUpdateParam.switchStatus = homeCompanySwitch;

        return batchUpdateParam;
    }

    /**
     * Requires setDataSource to have run. Callers pass a null callback when they do not use the
     * reply.
     */
    public final void doBatchUpdate(BatchUpdateParam batchUpdateParam,
                               final Callback2<HttpResultBase> callback) {
        dataSource.batchUpdate(batchUpdateParam, callback);
    }
}
