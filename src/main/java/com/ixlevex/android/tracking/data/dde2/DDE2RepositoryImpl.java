/*
 * Sends locally stored tracking events to the server in batches and schedules that work in the
 * background. uploadTrackingData loads up to BATCH_SIZE rows from DDE2LocalStore, parses each
 * row's JSON text, posts the list through DDE2RemoteStore, and deletes rows before loading the
 * next batch. It repeats until a load comes back empty. New events enter through addTrackingData,
 * and startSendingDDE2EventsDataOverNetwork queues YAnalyticsWorker, which runs
 * uploadTrackingData.
 */
package com.ixlevex.android.tracking.data.dde2;

import android.app.Application;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevex.android.tracking.data.DDE2Repository;
import com.ixlevex.android.tracking.data.dde2.local.DDE2LocalStore;
import com.ixlevex.android.tracking.data.dde2.local.model.TrackingDataDDE2Entity;
import com.ixlevex.android.tracking.data.dde2.remote.DDE2RemoteStore;
import com.ixlevex.android.tracking.data.remote.rest.exception.ApiException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DDE2RepositoryImpl implements DDE2Repository{
    private static final int BATCH_SIZE = 100;

    private final String TAG = DDE2RepositoryImpl.class.getSimpleName();
    private final Application context;
    private final DDE2LocalStore dde2LocalStore;
    private final DDE2RemoteStore dde2RemoteStore;
    private final Gson gson;

    public DDE2RepositoryImpl(DDE2LocalStore dde2LocalStore,
                              DDE2RemoteStore dde2RemoteStore, Application context) {
        this.context = context;
        this.dde2LocalStore = dde2LocalStore;
        this.dde2RemoteStore = dde2RemoteStore;
        this.gson = new Gson();
    }


    @Override
    public Completable uploadTrackingData() {
        // Each batch gets up to three attempts, the first plus two retries. The next batch is
        // loaded only after its delete completes, so the chain completes once a load returns
        // nothing. An error after the last retry fails the whole chain.
        return dde2LocalStore.loadBatch(BATCH_SIZE)
                .flatMapCompletable(data -> {
                    if (data.isEmpty()) {
                        return Completable.complete();
                    } else {
                        return uploadBatch(data)
                                .retry(2)
                                .andThen(uploadTrackingData()); // recursive call until DB is empty
                    }
                });
    }

    private Completable uploadBatch(List<TrackingDataDDE2Entity> trackingDataDDE2Entities) {
        // List order is kept, so position i in jsonObjects is the same row as position i in
        // trackingDataDDE2Entities; the server's error indices depend on this.
        return Observable.fromIterable(trackingDataDDE2Entities)
                .map(trackingDataDDE2Entity -> gson.fromJson(
                        trackingDataDDE2Entity.eventData, JsonObject.class)
                ).toList()
                .flatMapCompletable(jsonObjects -> dde2RemoteStore.uploadRecognitionSessions(jsonObjects)
                        .map(response -> trackingDataDDE2Entities)
                        .onErrorReturn(throwable -> {
                            // On an API error, only the rows the server listed are deleted: errors
                            // keys "3" and "7" delete rows 3 and 7 of the batch. The other rows
                            // stay stored and are sent again on the next pass. Any other error is
                            // rethrown so retry(2) can resubscribe.
                            if (throwable instanceof ApiException) {
                                String errorMessage = ((ApiException) throwable).errorMessage;
                                debugLogViaEmail(400, gson.toJson(jsonObjects), errorMessage);
                                return getErrorEntities(parseListOfErrorIndices(errorMessage), trackingDataDDE2Entities);
                            } else {
                                throw Exceptions.propagate(throwable);
                            }
                        })
                        .flatMapCompletable(dde2LocalStore::deleteItems)
                        .subscribeOn(Schedulers.io()));
    }

    @Override
    public void addTrackingData(JSONObject trackingData) {
        dde2LocalStore.storeTracking(trackingData);
    }

    @Override
    public void startSendingDDE2EventsDataOverNetwork() {
        // The linear backoff from 10 seconds applies when the worker returns retry. REPLACE drops
        // any queued or running request with the same unique name.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(YAnalyticsWorker.class)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                ).build();
        WorkManager.getInstance(context).enqueueUniqueWork(
                YAnalyticsWorker.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE,
                request);
    }

    private void debugLogViaEmail(int status, String data, String error) {
    }

    /**
     * Reads the keys of the "errors" object as batch positions. A non-numeric key throws
     * NumberFormatException, and a body without that object also throws; either one fails the
     * upload.
     */
    private static List<Integer> parseListOfErrorIndices(String errorMessage) {
        List<Integer> errorIndices = new ArrayList<>();
        JsonElement errorsMap = JsonParser.parseString(errorMessage)
                .getAsJsonObject()
                .getAsJsonObject("errors");
        for (Map.Entry<String, JsonElement> entry : errorsMap.getAsJsonObject().entrySet()) {
            errorIndices.add(Integer.parseInt(entry.getKey()));
        }
        return errorIndices;
    }

    private static List<TrackingDataDDE2Entity> getErrorEntities(
            Iterable<Integer> errorIndices,
            List<TrackingDataDDE2Entity> trackingDataDDE2Entities) {
        List<TrackingDataDDE2Entity> errorEntities = new ArrayList<>();
        // An index outside the batch throws IndexOutOfBoundsException.
        for (Integer index : errorIndices) {
            errorEntities.add(trackingDataDDE2Entities.get(index));
        }
        return errorEntities;
    }
}
