/*
 * Queues org.json tracking data, uploads it as a Completable, and starts network sending.
 */
package com.ixlevex.android.tracking.data;

import io.reactivex.Completable;

import org.json.JSONObject;

public interface DDE2Repository {
    void addTrackingData(JSONObject data);
    Completable uploadTrackingData();
    void startSendingDDE2EventsDataOverNetwork();
}
