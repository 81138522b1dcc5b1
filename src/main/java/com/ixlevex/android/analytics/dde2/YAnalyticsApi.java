/*
 * Builds DDE2 event JSON objects and hands them to the DDE2 repository to be written on a
 * background thread. It also keeps two pieces of in-memory state on a process-wide singleton: a
 * super-properties object that is merged into every tracked event, and a map of event start times
 * used to measure durations. All track overloads end in the four-argument version. That version
 * wraps the event name, versions and enriched properties into one outer object and passes it to
 * storeTrackingData. Sending what has been stored is delegated to the same-named class in the
 * tracking package.
 */
package com.ixlevex.android.analytics.dde2;

import android.content.Context;

import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import com.ixlevex.android.util.YLog;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores DDE2 tracking events in the database; {@link #sendTrackingBatch(Context)} starts
 * sending the stored events to the server.
 */
public final class YAnalyticsApi {

    /**
     * Event version used by the two shorter track overloads.
     */
    public static final int DEFAULT_EVENT_VERSION = 1;
    /**
     * Super-properties version used by every overload except the four-argument one, which takes it
     * from the caller.
     */
    private static final int DEFAULT_SUPER_PROPERTIES_VERSION = 6;
    private static final String TAG = YAnalyticsApi.class.getSimpleName();

    /**
     * Super Properties will be send with every event data to server
     */
    private JSONObject superProperties;
    /**
     * Maps an event name to its start time in epoch milliseconds, set by timeEvent. Every access
     * synchronizes on this map itself.
     */
    private final Map<String, Long> timeStore;

    private static volatile YAnalyticsApi instance;
    private final AppDataSource appDataSource;

    private YAnalyticsApi(AppDataSource appDataSource) {
        superProperties = new JSONObject();
        timeStore = new HashMap<>();
        this.appDataSource = appDataSource;
    }

    /**
     * Double-checked locking on a volatile field, so only one instance is built. The AppDataSource
     * from the first call is kept, and arguments from later calls are ignored.
     */
    public static YAnalyticsApi getInstance(AppDataSource appDataSource) {
        if (instance == null) {
            synchronized (YAnalyticsApi.class) {
                if (instance == null) {
                    instance = new YAnalyticsApi(appDataSource);
                }
            }
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        track(event, properties, DEFAULT_EVENT_VERSION, DEFAULT_SUPER_PROPERTIES_VERSION);
    }

    public void track(String event, JSONObject properties, int eventVersion) {
        track(event, properties, eventVersion, DEFAULT_SUPER_PROPERTIES_VERSION);
    }

    /**
     * Track an event with specific event and super property version.
     * @param event             event name
     * @param properties        event's properties
     * @param eventVersion      event version type to be sent with every event
     * @param superPropVersion  super property version
     */
    public void track(String event, JSONObject properties,
                      int eventVersion, int superPropVersion) {
        // The caller's properties object is changed in place and must be non-null. Time, session
        // and super-property keys are written into it, and they overwrite any caller keys with the
        // same names.
        YLog.debug(TAG, event + " " + properties);

        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put(YAnalyticsConstants.EVENT_TYPE, event);
            dataObject.put(YAnalyticsConstants.EVENT_VERSION, eventVersion);
            dataObject.put(YAnalyticsConstants.SUPER_PROPERTIES_VERSION, superPropVersion);

            // include super properties in event properties
            addSuperPropertiesToProperties(properties);
            dataObject.put(YAnalyticsConstants.PROPERTIES, properties);
        } catch (JSONException e) {
            YLog.error(TAG, "Exception parsing json object");
        }
        YLog.debug(TAG, event + " " + dataObject);

        // subscribe() returns at once, before the write happens. Errors are already logged and
        // swallowed inside storeTrackingData.
        storeTrackingData(dataObject)
                .subscribe();
    }

    /**
     * Store event and it's properties to DB.
     * @param dataObject  TrackData object
     */
    private Completable storeTrackingData(JSONObject dataObject) {

        // fromAction defers both the repository lookup and the insert until subscription, and
        // subscribeOn runs them on the io scheduler. onErrorComplete turns a failure into
        // completion, so the bare subscribe() in track gets no error it would have to handle.
        return Completable.fromAction(() -> TrackingDIHolder.getRepositoryModule().provideDDE2Repository().addTrackingData(dataObject))
                .subscribeOn(Schedulers.io())
                .doOnError(e -> YLog.error(TAG, "Error on DDE2 data insertion", e))
                .onErrorComplete();
    }

    private void addSuperPropertiesToProperties(JSONObject properties) throws JSONException {
        // One timestamp from a single call is written under both time keys, so the two stored
        // values are always equal.
        final String currentTimeStamp = com.ixlevex.android.tracking.dde2.YAnalyticsApi.getCurrentTimeStamp();
        properties.put(YAnalyticsConstants.EVENT_TIME, currentTimeStamp);
        properties.put(YAnalyticsConstants.EVENT_TIME_SYNCED, currentTimeStamp);
        properties.put(YAnalyticsConstants.SESSION_ID, SessionData.getInstance().getSession());
        // Super properties are copied last, so a super property with the same key as a caller
        // property or a time or session key replaces it.
        final Iterator keys = superProperties.keys();
        while(keys.hasNext()) {
            String key = (String) keys.next();
            properties.put(key, superProperties.get(key));
        }
    }

    /**
     * A later call with the same name replaces the earlier start time.
     */
    public void timeEvent(String event) {
        final long currentTime = System.currentTimeMillis();
        synchronized (timeStore) {
            timeStore.put(event, currentTime);
        }
    }

    public long getDurationForEvent(String event) {
        final long currentTime = System.currentTimeMillis();
        final Long startTime;
        synchronized (timeStore) {
            startTime = timeStore.get(event);
        }
        // Gives whole seconds, truncated: a start of 1000 ms and a now of 3999 ms gives 2999 /
        // 1000 = 2. An unknown name gives 0. The entry is never removed, so repeated calls keep
        // measuring from the same start.
        return (startTime == null) ? 0L: ((currentTime-startTime) / 1000L);
    }

    /**
     * Later values overwrite existing keys. A key that fails is logged and skipped, and the
     * remaining keys are still copied.
     */
    public void registerSuperProperties(JSONObject properties) {
        final Iterator keys = properties.keys();
        while(keys.hasNext()) {
            String key = (String) keys.next();
            try {
                superProperties.put(key, properties.get(key));
            } catch (JSONException e) {
                YLog.error(TAG, "Exception registering super property.", e);
            }
        }
    }

    /**
     * Writes into the same superProperties object as registerSuperProperties, with the same
     * behaviour; only the log message differs.
     */
    public void registerUserSuperProperties(JSONObject properties) {
        final Iterator keys = properties.keys();
        while(keys.hasNext()) {
            String key = (String) keys.next();
            try {
                superProperties.put(key, properties.get(key));
            } catch (JSONException e) {
                YLog.error(TAG, "Exception registering user super property.", e);
            }
        }
    }

    public void clearSuperProperties() {
        // Swaps in a new empty object rather than removing keys, so later track calls merge
        // nothing until properties are registered again.
        superProperties = new JSONObject();
    }

    /**
     * Static; it only starts the built sender (tracking.dde2.YAnalyticsApi), which sends what track has stored, and needs no
     * instance.
     */
    public static void sendTrackingBatch(Context context) {
        com.ixlevex.android.tracking.dde2.YAnalyticsApi.sendTrackingBatch();
    }
}
