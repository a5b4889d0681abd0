/*
 * Holds one driver's session fields, filled from a tracker context and optional extra data. It
 * persists the country code and coordinate to SharedPreferences under keys built from the driver
 * id. updateFrom must run before saveToPrefs or the comparison methods, because both the keys and
 * the compared values come from the fields it sets. isSameCountry and isSameCoordinate compare the
 * in-memory values with what was last saved for the same driver id.
 */
package app.safety;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerExtraData;

import app.storage.KeyEncoder;
import app.storage.TrackerUtils;

/**
 * 保存司机会话信息, 并将国家码和坐标信息按司机id存取到SharedPreferences
 */
public class DriverSession {
    /**
     * 司机id
     */
    public String driverId = null;
    /**
     * token
     */
    public String token = null;
    /**
     * 业务线
     */
    public int bizType = -1;

    /**
     * 国家码
     */
    public String countryCode;
    /**
     * GPS坐标信息
     */
    public String coordinate;
    /**
     * Set only from TrackerExtraData in updateFrom; updateFromContext leaves it unchanged.
     */
    public String extraInfo;

    /**
     * 数据来源
     */
    public int dataSourceType;

    /**
     * 司机id前缀, 顺风车场景下bizType为259时为"C"
     */
    public String idPrefix = "";

    /**
     * Delegates with null extra data, so extraInfo keeps its previous value.
     */
    public void updateFromContext(@Nullable ITrackerContext context) {
        updateFrom(context, null);
    }

    /**
     * A null context leaves every context-derived field unchanged.
     */
    public void updateFrom(@Nullable ITrackerContext context, @Nullable TrackerExtraData extraData) {
        if (context != null) {
            // token, driverId, bizType and dataSourceType are overwritten every time, even with
            // null. Country and coordinate below change only when the context returns a non-null
            // object.
            this.token = context.getToken();
            this.driverId = context.getDriverId();
            this.bizType = context.getBizType();
            this.dataSourceType = context.getDataSourceType();

            Country country = context.getCountry();
            if (country != null) {
                this.countryCode = country.getCode();
            }

            GPSCoordinate GPSCoordinate = context.getGPSCoordinate();
            if (GPSCoordinate != null) {
                this.coordinate = GPSCoordinate.getValue();
            }

            // idPrefix becomes "C" only for this app source together with bizType 259. Nothing
            // here resets it, so it persists across later updates of the same instance.
            if (context.getAppSource() == AppSource.DIDI_HITCHHIKING) {
                if (bizType == 259) {
                    idPrefix = "C";
                }
            }
        }


        if (extraData != null) {
            // A non-null extraData whose extra info is null still overwrites the field.
            this.extraInfo = extraData.getExtraInfo();
        }
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * Each key is the driver id joined with a constant suffix, then passed through
     * KeyEncoder.encode; a null driverId joins as the text "null". Empty values are skipped, which
     * leaves any previously stored value in place.
     */
    public void saveToPrefs(Context context) {
        SharedPreferences.Editor sp = TrackerUtils.getEditor(context);
        if (!TextUtils.isEmpty(countryCode)) {
            sp.putString(KeyEncoder.encode(driverId + TrackerConstants.DRIVER_COUNTRY_KEY),
                    codec.StringCodec.encode(countryCode));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            sp.putString(KeyEncoder.encode(driverId + TrackerConstants.DRIVER_COORDINATE_KEY),
                    codec.StringCodec.encode(coordinate));
        }
        // apply updates the in-memory preferences at once, writes to disk asynchronously, and
        // reports no failure.
        sp.apply();
    }

    /**
     * Reads with a null default and hands the raw stored string to StringCodec.decode, mirroring
     * the encoding in saveToPrefs.
     */
    public final String loadCountry(Context context) {
        return codec.StringCodec.decode(TrackerUtils.getPreferences(context).getString(KeyEncoder.encode(driverId + TrackerConstants.DRIVER_COUNTRY_KEY), null));
    }

    public final String loadCoordinate(Context context) {
        return codec.StringCodec.decode(TrackerUtils.getPreferences(context).getString(KeyEncoder.encode(driverId + TrackerConstants.DRIVER_COORDINATE_KEY), null));
    }

    /**
     * TextUtils.equals returns true when both sides are null.
     */
    public boolean isSameCountry(Context context) {
        return TextUtils.equals(countryCode, loadCountry(context));
    }

    public boolean isSameCoordinate(Context context) {
        return TextUtils.equals(coordinate, loadCoordinate(context));
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Example: idPrefix "C" and driverId "123" give "C123". With an empty prefix the bare driverId
     * is returned, which may be null.
     */
    public String getPrefixedDriverId() {
        String prefixedDriverId;
        if (TextUtils.isEmpty(idPrefix)) {
            prefixedDriverId = driverId;
        } else {
            prefixedDriverId = idPrefix + driverId;
        }
        return prefixedDriverId;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public int getBizType() {
        return this.bizType;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }
}
