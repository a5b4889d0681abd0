/*
 * Gson model for out-of-park line data, holding a line status and region data as raw strings under
 * park_line_status and out_park_region_data.
 */
package app.dortavik;

import com.google.gson.annotations.SerializedName;

public class DortaVikOutParkLineData {

    @SerializedName("park_line_status")
    public String mParkLineStatus;
    @SerializedName("out_park_region_data")
    public String mParkRegionData;

    @Override
    public String toString() {
        return "DortaVikOutParkLineData{" +
                "mParkLineStatus=" + mParkLineStatus +
                ", mParkRegionData='" + mParkRegionData + '\'' +
                '}';
    }
}
