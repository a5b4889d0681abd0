/*
 * Records the driver's location fixes into a local Room table and sends them to a server in
 * batches. init opens the database, and start subscribes to high-frequency location updates. Each
 * accepted fix becomes a Track that the single worker thread inserts and then uploads, together
 * with any stored rows for that phone not yet sent. A successful upload deletes the sent rows and
 * calls every report listener. The flags set by the public setters are volatile because the
 * location callback and the worker read them on other threads.
 */
package com.didi.sdk.business.core.locationreport;

import android.content.Context;

import androidx.room.Room;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;
import com.didi.sdk.business.core.locationreport.db.Track;
import com.didi.sdk.business.core.locationreport.db.TrackDao;
import com.didi.sdk.business.core.locationreport.db.TrackDatabase;
import com.didi.trackupload.sdk.utils.TrackLocationUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.peltelin.driver.app.HHDriverApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.annotation.ImplementsInterface;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The location report: each fix while started, not paused and not offline becomes a Track row; the rows are
 * uploaded as a track report (type REQ_UP_ORDR_TRACK) to the host setting "host_location_report" and deleted
 * once the host takes them, and then the report listeners are told.
 */
@ImplementsInterface(LocationReportBusinessServiceProvider.class)
public class LocationReportServiceImpl implements LocationReportBusinessServiceProvider, DIDILocationListener {
    /**
     * Package-visible name of the Room database file that init opens.
     */
    static final String DB_NAME = "location_report.db";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Copy-on-write lets upload iterate on the worker thread while other threads add or remove
     * listeners, without a lock.
     */
    private final List<IReportListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One thread runs each insert and its upload in order, so a row is stored before the upload
     * that reads it, and two uploads never overlap.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Stays null until init runs, and onLocationChanged drops every fix until then, so init must
     * come before start.
     */
    private volatile TrackDao trackDao;
    private volatile FilterOrderI filterOrder;
    private volatile int bizStatus = BizStatus.STATUS_UNKNOWN;
    private volatile boolean paused;

    @Override
    public void init() {
        Context context = HHDriverApplication.getInstance();
        // Room rejects queries on the main thread by default; every DAO call here runs on the
        // worker.
        trackDao = Room.databaseBuilder(context, TrackDatabase.class, DB_NAME).build().trackDao();
    }

    @Override
    public void start() {
        DIDILocationManager manager = DIDILocationManager.getInstance(HHDriverApplication.getInstance());
        DIDILocationUpdateOption option = manager.createUpdateOption();
        option.setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
        option.setBusinessTag("location_report");
        // This object is the listener, so stop can unregister it with the same reference.
        manager.requestLocationUpdates(this, option);
    }

    @Override
    public void stop() {
        DIDILocationManager.getInstance(HHDriverApplication.getInstance()).removeUpdates(this);
    }

    @Override
    public void pause() {
        // Pausing only drops fixes in onLocationChanged; the location subscription stays active
        // until stop.
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    @Override
    public void setOrderFilter(FilterOrderI filterOrder) {
        this.filterOrder = filterOrder;
    }

    @Override
    public void addReportListener(IReportListener listener) {
        // Null and duplicate listeners are ignored, so a listener registered twice still hears
        // each report only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeReportListener(IReportListener listener) {
        listeners.remove(listener);
    }

    @Override
    public List<IReportListener> getReportListeners() {
        // Returns the live list, not a copy, so changes made through it reach the set that upload
        // notifies.
        return listeners;
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        // A fix is dropped when paused, when offline, before init, or when the location is null.
        if (paused || bizStatus == BizStatus.STATUS_OFFLINE || trackDao == null || location == null) {
            return;
        }
        // The phone and current order are captured on the callback thread, at the time of the fix
        // rather than at upload time.
        Track track = new Track();
        track.location = Track.LocationData.fromDidiLocation(location);
        track.order = Track.OrderData.fromCurrentOrder();
        track.phone = AccountService.getInstance().getPhone();
        track.mapExtraPointData = TrackLocationUtils.buildExtraPointData(location);
        worker.execute(() -> {
            trackDao.insert(track);
            // Every stored fix triggers an upload attempt, so rows left by a failed upload go with
            // the next fix.
            upload(track.phone);
        });
    }

    @Override
    public void onLocationError(int errCode, ErrInfo errInfo) {
    }

    @Override
    public void onStatusUpdate(String provider, int status, String description) {
    }

    /** Sends the phone's stored rows; they stay stored while no host is set or the host refuses them. */
    private void upload(String phone) {
        String host = RequestEnv.getInstance().getHost("location_report");
        // Reads at most DEFAULT_UPLOAD_LOCATION_MAX_NUMBER rows for this phone; any others wait
        // for later uploads.
        List<Track> tracks = trackDao.findRecentByPhone(phone, LocationReportConstants.DEFAULT_UPLOAD_LOCATION_MAX_NUMBER);
        if (host.isEmpty() || tracks.isEmpty()) {
            return;
        }
        try {
            JSONArray points = new JSONArray();
            // Holds the highest trackId sent, whatever the list order; for ids 7, 5 and 9 it ends
            // at 9, the bound given to deleteUpToId.
            long lastId = 0;
            for (Track track : tracks) {
                lastId = Math.max(lastId, track.trackId);
                Track.LocationData loc = track.location;
                JSONObject point = new JSONObject().put("lat", loc.latitude).put("lng", loc.longitude)
                        .put("timestamp", loc.timestamp).put("accuracy", loc.accuracy).put("speed", loc.speed)
                        .put("direction", loc.direction).put("provider", loc.provider);
                // Order fields are added only for fixes that had an order when they were captured.
                if (track.order != null) {
                    point.put("track_id", track.order.trackId).put("order_status", track.order.orderStatus)
                            .put("carpool", track.order.carpoolFlag);
                }
                points.put(point);
            }
            JSONObject body = new JSONObject().put("type", LocationReportConstants.REQ_UP_ORDR_TRACK)
                    .put("phone", phone).put("biz_status", bizStatus).put("tracks", points);
            // Reads the volatile field once, so the null and validity checks and the later reads
            // all use the same object.
            FilterOrderI order = filterOrder;
            if (order != null && !order.isInvalid()) {
                body.put("order_status", order.getStatus()).put("business_id", order.getBusinessId());
            }
            Request request = new Request.Builder().url(host + "/location/report")
                    .post(RequestBody.create(JSON, body.toString())).build();
            // try-with-resources closes the response; a non-2xx status returns with every row
            // still stored.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    return;
                }
            }
            // Deletion and the listener calls happen only after the server accepts the batch.
            trackDao.deleteUpToId(phone, lastId);
            for (IReportListener listener : listeners) {
                listener.onReport();
            }
        } catch (Exception e) {
            // The rows stay stored and go with the next upload.
        }
    }
}
