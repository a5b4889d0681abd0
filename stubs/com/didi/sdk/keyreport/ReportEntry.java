// Stand-in for the road-report SDK's entry: the report page is not rebuilt, so it holds nothing to release and keeps the page request it was asked to open.
package com.didi.sdk.keyreport;

import android.app.Activity;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

import travel.TravelInfoProvider;

public class ReportEntry {
    public FixInfo fixInfo;
    public TravelInfoProvider travelInfo;
    public DetailPageType openedType;
    public ExtraInfo openedExtra;
    /** The last entry asked to open its page. */
    public static ReportEntry lastOpened;

    public ReportEntry() {
    }

    public ReportEntry(Activity activity, FixInfo fixInfo, TravelInfoProvider travelInfo) {
        this.fixInfo = fixInfo;
        this.travelInfo = travelInfo;
    }

    public void release(Activity activity) {
    }

    public void openDetailPage(DetailPageType type, ExtraInfo extraInfo) {
        openedType = type;
        openedExtra = extraInfo;
        lastOpened = this;
    }

    public enum DetailPageType { POI }

    public static class ExtraInfo {
        public String poiId;
        public String address;
        public String displayName;
        public LatLng latLng;
        public String locationType;
        public String entranceType;
        public String userId;
    }
}
