/*
 * Wraps the event upload API so the call is subscribed on RxJava's io scheduler instead of the
 * caller's thread.
 */
package com.ixlevex.android.tracking.data.dde2.remote;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DDE2RemoteStore {

    private final DDE2Api api;

    public DDE2RemoteStore(final DDE2Api api) {
        this.api = api;
    }

    public Single<String> uploadRecognitionSessions(List<JsonObject> payload) {
        // subscribeOn moves the network call to an io thread, so callers may subscribe from the
        // main thread.
        return api.upload(payload).subscribeOn(Schedulers.io());
    }
}
