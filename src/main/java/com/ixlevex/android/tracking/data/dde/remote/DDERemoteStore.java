package com.ixlevex.android.tracking.data.dde.remote;

import com.ixlevex.android.tracking.data.dde.remote.model.DDETrackingSession;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

/**
 * Provider of data from APIs.
 */

public class DDERemoteStore {

    private final DDEApi api;
    private final DDEUploadApi uploadApi;

    public DDERemoteStore(DDEApi api, DDEUploadApi ddeUploadApi) {
        this.api = api;
        this.uploadApi = ddeUploadApi;
    }

    /**
     * Queries remote server and returns the response in a String format
     *
     * @param fallbackUrl - absolute Url to query
     * @return - Data from server with String format
     */
    public Single<String> getString(String fallbackUrl) {
        // subscribeOn(io) keeps the request off the subscriber's thread, so callers may subscribe
        // from the main thread.
        return api.getString(fallbackUrl).subscribeOn(Schedulers.io());
    }

    /**
     * Uploads data to the server
     *
     * @param data collection of sessions to upload
     * @return Completable representing sessions upload
     */
    public Completable uploadData(Collection<DDETrackingSession> data) {
        // All sessions go out in one request, also on the io scheduler.
        return uploadApi.upload(data).subscribeOn(Schedulers.io());
    }
}
