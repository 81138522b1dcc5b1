/*
 * Reports the outcome of one API request whether it succeeded or failed. On completion it marks
 * the event with the result and tracks it, then stores the tracking data and tracks the indexing
 * action if either was set. After cleanup, completion calls do nothing.
 */
package com.ixlevex.android.service;

import android.content.Context;

import com.google.firebase.appindexing.Action;
import com.ixlevex.android.analytics.FirebaseAppIndexingHelper;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.ApiResultAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.TrackingData;

public class ApiResultAnalyticsCompletionHandler implements RequestCompletionHandler {

    private ApiResultAnalyticsEvent event;
    private TrackingData trackingData;
    private Action firebaseAction;
    private boolean disposed = false;
    private Context context;

    public ApiResultAnalyticsCompletionHandler(ApiResultAnalyticsEvent event, Context context) {
        this.event = event;
        this.context = context;
    }

    public void setTrackingData(TrackingData trackingData) {
        this.trackingData = trackingData;
    }

    public void setFirebaseAction(Action action) {
        this.firebaseAction = action;
    }

    @Override
    public void onRequestComplete(int jobId, boolean success) {
        //we cleanup at this stage so we won't do anything here when disposed becomes true
        if (disposed) {
            return;
        }
        // The flag is set before tracking, so the tracked event carries the request outcome. The
        // event must be non-null here because nothing checks it.
        event.setRequestSucceeded(success);
        // track ApiResultAnalyticsEvent
        Analytics.trackEvent(event);
        // store TrackingData object
        if (trackingData != null) {
            trackingData.storeEvent();
        }
        // track GoogleFirebase Action Object
        if (firebaseAction != null) {
            FirebaseAppIndexingHelper.trackActionNow(firebaseAction);
        }
    }

    @Override
    public void cleanup() {
        context = null;
        event = null;
        firebaseAction = null;
        // Once this is set, onRequestComplete returns before it would touch the cleared event.
        disposed = true;
    }
}
