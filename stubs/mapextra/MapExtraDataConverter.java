// Stand-in for the map business SDK's track extra-data converter. The message data carries the track SDK flag; the
// point data is the map engine's matched-point data, which is not rebuilt, so it is an empty message.
package mapextra;

import com.didi.mapbizinterface.protobuf.MapTrackExtraMessageData;
import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;

public final class MapExtraDataConverter {
    private static final MapExtraDataConverter INSTANCE = new MapExtraDataConverter();

    public static MapExtraDataConverter getInstance() {
        return INSTANCE;
    }

    public MapTrackExtraMessageData toMessageData(ExtraMessageParams params) {
        return new MapTrackExtraMessageData.Builder().track_sdk_flag(params.flag).build();
    }

    public MapTrackExtraPointData toPointData(ExtraPointParams params) {
        return new MapTrackExtraPointData.Builder().build();
    }
}
