package app.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import java.util.Map;

import oid.OidProvider;
import upgradeutil.NetworkUtil;
import upgradeutil.SystemUtil;

public class UpgradeParamBuilder {

    public void addDeviceParams(Context context, Map<String, String> param) {
        // Device identity and version fields; if a getter returns null, put stores null under the
        // key.
        param.put(ParamKeys.OS_TYPE, "android");
        param.put(ParamKeys.VERSION_CODE, String.valueOf(SystemUtil.getVersionCode()));
        param.put(ParamKeys.VERSION, SystemUtil.getVersionName());
        param.put(ParamKeys.NETWORK_TYPE, NetworkUtil.getNetworkType());
        param.put(ParamKeys.APP_NAME, SystemUtil.getAppName());
        param.put(ParamKeys.OID, OidProvider.getInstance().getOid());

        // The uid getter is optional, so the key is left out when none is registered.
        UpgradeConfig.IGetUid uid = UpgradeConfig.uidGetter;
        if (uid != null) {
            param.put(ParamKeys.UID, uid.getDidiPassengerUid());
        }
    }

    public void addHardwareParams(Context context, Map<String, String> param) {
        param.put(ParamKeys.MODEL, SystemUtil.getModel());
        param.put(ParamKeys.OS_VERSION, SystemUtil.getOsVersion());
        param.put(ParamKeys.PIXELS, SystemUtil.getPixels());
        param.put(ParamKeys.CPU, SystemUtil.getCpu());
        param.put(ParamKeys.CPU_ABI, SystemUtil.getCpuAbi());
        param.put(ParamKeys.BRAND, SystemUtil.getBrand());
        param.put(ParamKeys.SDK_VERSION, "2.2.48-androidx");
    }

    public void addConfigParams(Map<String, String> param) {
        UpgradeConfig.IGetCityId cityIdGetter = UpgradeConfig.cityIdGetter;
        if (cityIdGetter != null) {
            param.put(ParamKeys.CITY_ID, cityIdGetter.getCityId());
        }

        UpgradeConfig.IGetUid uid = UpgradeConfig.uidGetter;
        if (uid != null) {
            param.put(ParamKeys.UID, uid.getDidiPassengerUid());
        }

        UpgradeConfig.IGetLanguage languageGetter = UpgradeConfig.languageGetter;
        if (languageGetter != null) {
            param.put(ParamKeys.LANG, languageGetter.getLanguage());
        }

        // Applied after city, uid and language, so an extra entry with the same key overrides
        // them; the business name, business id and channel written below override extras in turn.
        Map<String, String> extraParams = UpgradeConfig.extraParams;
        if (extraParams != null && extraParams.size() > 0) {
            param.putAll(UpgradeConfig.extraParams);
        }

        UpgradeConfig.IGetBusinessName businessNameGetter = UpgradeConfig.businessNameGetter;
        if (businessNameGetter != null) {
            param.put(ParamKeys.BIZ_NAME, businessNameGetter.getBusinessName());
        }

        if (UpgradeConfig.businessIdGetter != null) {
            // Concatenating with an empty string turns the business id into text whatever its
            // type.
            param.put(ParamKeys.BIZ_ID, "" + UpgradeConfig.businessIdGetter.getBusinessId());
        }

        // Skipped for a null or empty channel, so no blank channel value is written.
        if (!TextUtils.isEmpty(UpgradeConfig.channelName)) {
            param.put(ParamKeys.CHANNEL, UpgradeConfig.channelName);
        }
    }
}
