/*
 * Pairs a line id with a status, filled by Gson from line_id and status, or by fromJson from an
 * org.json object.
 */
package app.dortavik;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class DortaVikOutParkLineStatusData {

    @SerializedName("line_id")
    public int mLineId;
    @SerializedName("status")
    public int mStatus;

    /**
     * A null object gives null; a missing or non-numeric key leaves the field at 0.
     */
    public static DortaVikOutParkLineStatusData fromJson(JSONObject jsonObject) {
        if (jsonObject == null){
            return null;
        }
        DortaVikOutParkLineStatusData instance = new DortaVikOutParkLineStatusData();
        instance.mLineId = jsonObject.optInt("line_id");
        instance.mStatus = jsonObject.optInt("status");
        return instance;
    }

    @Override
    public String toString() {
        return "DortaVikOutParkLineStatusData{" +
                "mLineId=" + mLineId +
                ", mStatus=" + mStatus +
                '}';
    }
}
