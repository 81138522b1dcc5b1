/*
 * Runs only when the app is in the background. It ends the session, starts a new one and flushes
 * both tracking batches; otherwise it resets the app's sending state.
 */
package com.ixlevex.android.analytics;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsApi;

public final class TrackingDataSenderUtil {

  public static void sendTrackingBatchIfRunningInBackground(IxlevexApp ixlevexApp, boolean appIsRunningInBackground) {
    if (appIsRunningInBackground) {
      // The session-end event is recorded before the new session is created and before the batches
      // are flushed.
      DDETracking.handleSessionEndEvent();
      SessionData.generateNewSessionAndRestoreSessionUrl();
      DDETracking.sendTrackingBatch();
      YAnalyticsApi.sendTrackingBatch();
    } else {
      ixlevexApp.resetSendingTracking();
    }
  }
}
