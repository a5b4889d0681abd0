/*
 * Holds one in-park line section: its id, status, start and end indices, and start and end ratios.
 * The fields can be filled by Gson through the SerializedName keys or by fromJson from an org.json
 * object, and both paths use the same keys.
 */
package app.dortavik;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class DortaVikInParkLineData {
    @SerializedName("section_id")
    public int mSectionId;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("start_index")
    public int mStartIndex;
    @SerializedName("end_index")
    public int mEndIndex;
    @SerializedName("start_ratio")
    public float mStartRatio;
    @SerializedName("end_ratio")
    public float mEndRatio;

    /**
     * Returns null for a null object. A missing int key gives 0, while optDouble gives NaN for a
     * missing ratio, and the float cast keeps it NaN.
     */
    public static DortaVikInParkLineData fromJson(JSONObject jsonObject) {
        if (jsonObject == null){
            return null;
        }
        DortaVikInParkLineData instance = new DortaVikInParkLineData();
        instance.mSectionId = jsonObject.optInt("section_id");
        instance.mStatus = jsonObject.optInt("status");
        instance.mStartIndex = jsonObject.optInt("start_index");
        instance.mEndIndex = jsonObject.optInt("end_index");
        instance.mStartRatio = (float)jsonObject.optDouble("start_ratio");
        instance.mEndRatio = (float)jsonObject.optDouble("end_ratio");
        return instance;
    }

    @Override
    public String toString() {
        return "DortaVikInParkLineData{" +
                "mSectionId=" + mSectionId +
                ", mStatus=" + mStatus +
                ", mStartIndex=" + mStartIndex +
                ", mEndIndex=" + mEndIndex +
                ", mStartRatio=" + mStartRatio +
                ", mEndRatio=" + mEndRatio +
                '}';
    }
}
