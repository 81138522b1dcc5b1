/*
 * Buffers tracking events in a local database and uploads them to a remote store in batches.
 * addTrackingData saves a snapshot of the shared session data as a session row, then stores the
 * event tagged with that row's id. startSendingEventsDataOverNetwork schedules the background
 * worker whose work is uploadTrackingData. Each upload round reads up to 100 events, groups them
 * by session and sends them; only after a successful send are those events deleted, along with any
 * session rows left without events.
 */
package com.ixlevex.android.tracking.data.dde;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.data.DDERepository;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.dde.local.DDELocalStore;
import com.ixlevex.android.tracking.data.dde.local.model.DDETrackingDataEntity;
import com.ixlevex.android.tracking.data.dde.local.model.SessionDataEntity;
import com.ixlevex.android.tracking.data.dde.remote.DDERemoteStore;
import com.ixlevex.android.tracking.data.dde.remote.model.DDETrackingSession;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DDERepositoryImpl implements DDERepository {
    private static final String TAG = DDERepositoryImpl.class.getSimpleName();
    private static final int BATCH_SIZE = 100;
    private final DDERemoteStore ddeRemoteStore;
    private final DDELocalStore ddeLocalStore;
    private final Gson gson;
    private final Context context;
    /**
     * Null until updateUserData is called; while it is null, addTrackingData leaves the session
     * singleton's username unchanged.
     */
    private String ixlevexUsername;

    public DDERepositoryImpl(DDERemoteStore ddeRemoteStore, DDELocalStore ddeLocalStore, Context context) {
        this.ddeRemoteStore = ddeRemoteStore;
        this.ddeLocalStore = ddeLocalStore;
        this.context = context;
        gson = new Gson();
    }

    @Override
    public void callUrl(String url) {
        // Fire-and-forget request: the response or error is only logged, and nothing reaches the
        // caller.
        ddeRemoteStore.getString(url)
                // Execute the request.
                .subscribe(
                        // If the response is successfully received this block will be executed.
                        (String response) -> {
                            YLog.debug(TAG, "String Request response: " + response);
                        },
                        // If there is any error this block will be executed.
                        (Throwable error) -> {
                            YLog.error(TAG, "Error String Request:", error);
                        }
                );
    }

    @Override
    public Completable uploadTrackingData() {
        // Uploads batch after batch until a load returns no rows. The loop ends only because
        // uploadBatch deletes the rows it sent; a failed batch ends the whole chain with an error
        // and leaves its rows, and every later row, in the database.
        return ddeLocalStore.loadBatch(BATCH_SIZE).flatMapCompletable((items) -> {
            if (items.isEmpty()) {
                return Completable.complete();
            } else {
                // The recursive call only builds the next round; its query runs when it is
                // subscribed, after this batch completes.
                return uploadBatch(items).andThen(uploadTrackingData());
            }
        });
    }

    /**
     * Mapping runs on the io scheduler because it reads session rows synchronously. retry(2)
     * resubscribes both the mapping and the send, giving up to three attempts. Rows are deleted
     * only on completion, and deleting them first lets clearSessions remove the session rows they
     * referenced. If no event had a stored session, the send is skipped but the events are still
     * deleted.
     */
    private Completable uploadBatch(List<DDETrackingDataEntity> ddeTrackingDataEntities) {
        return Single.fromCallable(() -> mapTrackingDataToEntities(ddeTrackingDataEntities))
                .subscribeOn(Schedulers.io()).flatMapCompletable((result) -> {
                    if (result.isEmpty()) {
                        return Completable.complete();
                    } else {
                        return ddeRemoteStore.uploadData(result);
                    }
                }).retry(2).doOnComplete(() -> ddeLocalStore.deleteItems(ddeTrackingDataEntities)).doOnComplete(ddeLocalStore::clearSessions);
    }

    private Collection<DDETrackingSession> mapTrackingDataToEntities(Iterable<DDETrackingDataEntity> ddeTrackingDataEntities) {
        // Keyed by session id, so each session is loaded once and collects all its events. For
        // example, events with session ids 5, 5, 7 give two sessions, the first holding two
        // events; the order of the returned sessions follows the HashMap.
        Map<Long, DDETrackingSession> data = new HashMap<>();
        for (DDETrackingDataEntity entity : ddeTrackingDataEntities) {
            DDETrackingSession trackingSession = data.get(entity.sessionId);
            if (trackingSession == null) {
                SessionDataEntity item = ddeLocalStore.loadSession(entity.sessionId);
                // An event whose session row is missing is dropped, and the lookup repeats for
                // each such event because nothing is cached for it.
                if (item != null) {
                    JsonObject sessionData = gson.fromJson(item.sessionData, JsonObject.class);
                    trackingSession = new DDETrackingSession(sessionData);
                    data.put(entity.sessionId, trackingSession);
                }
            }
            if (trackingSession != null) {
                JsonObject eventData = gson.fromJson(entity.eventData, JsonObject.class);
                trackingSession.trackingData.add(eventData);
            }
        }
        return data.values();
    }

    @Override
    public void addTrackingData(JsonObject eventData) {
        // Applied before the snapshot below, so the stored session data carries the latest
        // username.
        if (ixlevexUsername != null) {
            SessionData.getInstance().setUsername(ixlevexUsername);
        }
        JsonObject sessionData = SessionData.getInstance().getInternalData();
        ddeLocalStore.storeSessionData(new SessionDataEntity(sessionData.toString()))
                .flatMapCompletable(sessionId -> {
                    // -1 means the session row could be neither inserted nor found, so the event
                    // falls back to the row id kept from an earlier call.
                    if (sessionId != -1L) {
                        SessionData.getInstance().setRowId(sessionId);
                    }
                    long rowId = SessionData.getInstance().getRowId();
                    return ddeLocalStore.storeTracking(new DDETrackingDataEntity(rowId, eventData.toString()));
                })
                .subscribe();
    }

    @Override
    public void updateUserData(UserUpdatedEventData userUpdatedEventData) {
        // Only stored here; it takes effect on the next addTrackingData call.
        this.ixlevexUsername = userUpdatedEventData.ixlevexUsername;
    }

    @Override
    public void startSendingEventsDataOverNetwork() {
        // The worker returns retry on upload errors; with linear backoff the wait before each
        // retry grows by 10 seconds per attempt.
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(RequestAdTrackingIntentService.class)
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10L,
                        TimeUnit.SECONDS)
                .build();
        // REPLACE under one unique name keeps at most one upload queued: a new call cancels any
        // pending or running upload work and starts a fresh one.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(RequestAdTrackingIntentService.class.getSimpleName(), ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
    }
}
