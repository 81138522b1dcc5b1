/*
 * Collects analytics events, tracking data and indexing actions for one request, and emits them
 * all only when that request completes successfully. Callers fill the lists through the
 * constructors and add methods. The result receiver then calls onRequestComplete, followed by
 * cleanup. After cleanup, every add and completion call returns without doing anything. A failed
 * completion keeps the collected items, so a later successful completion of the same instance
 * would still emit them.
 */
package com.ixlevex.android.service;

import com.google.firebase.appindexing.Action;
import com.ixlevex.android.analytics.FirebaseAppIndexingHelper;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;

import java.util.ArrayList;

public class AnalyticsCompletionHandler implements RequestCompletionHandler {

    /**
     * Items waiting for a successful completion. The add methods keep null and duplicate items
     * out, with duplicates judged by equals.
     */
    private ArrayList<AnalyticsEvent> eventList = new ArrayList<>();
    private ArrayList<TrackingData> trackingDataList = new ArrayList<>();
    private ArrayList<Action> firebaseActionList = new ArrayList<>();
    private boolean disposed = false;

    /**
     * Adds its argument without the null and duplicate checks that the add methods apply.
     */
    public AnalyticsCompletionHandler(AnalyticsEvent event) {
        eventList.add(event);
    }

    public AnalyticsCompletionHandler(TrackingData trackingData) {
        trackingDataList.add(trackingData);
    }

    public void addEvent(AnalyticsEvent event) {
        // The disposed check comes first, so nothing reaches the list after cleanup has set it to
        // null.
        if (!disposed
                && event != null
                && !eventList.contains(event)) {
            eventList.add(event);
        }
    }

    public void addTrackingData(TrackingData trackingData) {
        if (!disposed
                && trackingData != null
                && !trackingDataList.contains(trackingData)) {
            trackingDataList.add(trackingData);
        }
    }

    public void addFirebaseAction(Action firebaseAction) {
        if (!disposed
                && firebaseAction != null
                && !firebaseActionList.contains(firebaseAction)) {
            firebaseActionList.add(firebaseAction);
        }
    }

    @Override
    public void onRequestComplete(int jobId, boolean success) {
        //we cleanup at this stage so we won't do anything here when disposed becomes true
        if (disposed) {
            return;
        }
        // On failure nothing is emitted and nothing is cleared.
        if (success) {
            // track all remaining AnalyticsEvent objects
            for (AnalyticsEvent event : eventList) {
                Analytics.trackEvent(event);
            }
            // store all remaining TrackingData objects
            for (TrackingData data : trackingDataList) {
                data.storeEvent();
            }
            // track all remaining GoogleFirebase Actions
            for (Action action : firebaseActionList) {
                FirebaseAppIndexingHelper.trackActionNow(action);
            }
            // clear the arraylists once everything has been handled
            eventList.clear();
            trackingDataList.clear();
            firebaseActionList.clear();
        }
    }

    @Override
    public void cleanup() {
        // The null checks let cleanup run more than once without failing on lists it has already
        // released.
        if (eventList != null) {
            eventList.clear();
            eventList = null;
        }
        if (trackingDataList != null) {
            trackingDataList.clear();
            trackingDataList = null;
        }
        if (firebaseActionList != null) {
            firebaseActionList.clear();
            firebaseActionList = null;
        }
        // From here on, the add methods and onRequestComplete return early, which they must
        // because the lists are now null.
        disposed = true;

    }
}
