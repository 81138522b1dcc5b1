/*
 * Queues Gson tracking data and uploads it as a Completable, like the DDE2 contract, and also
 * takes user updates and full URLs to call.
 */
package com.ixlevex.android.tracking.data;

import com.google.gson.JsonObject;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;

import io.reactivex.Completable;

public interface DDERepository {
    void addTrackingData(JsonObject data);
    Completable uploadTrackingData();
    void startSendingEventsDataOverNetwork();
    void updateUserData(UserUpdatedEventData userUpdatedEventData);
    void callUrl(String fullUrl);
}
