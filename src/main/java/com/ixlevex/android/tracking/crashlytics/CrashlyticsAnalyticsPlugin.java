/*
 * Keeps the Crashlytics user id in step with the current user. initialize sets it once from the
 * starting user data, and trackEvent sets it again for each user-updated event while ignoring
 * every other event type. Both paths go through one private helper, so the rule for choosing the
 * id lives in one place.
 */
package com.ixlevex.android.tracking.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.facilitation.local.IdsLocalDataStore;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;

public class CrashlyticsAnalyticsPlugin implements AnalyticsPlugin {
    private static final String TAG = "CrashlyticsAnalyticsPlugin";

    @Override
    public void initialize(UserUpdatedEventData userUpdatedEventData) {
        // A null userUpdatedEventData throws a NullPointerException in the helper, so callers must
        // pass the starting user state.
        updateCrashlyricsUserIdentifier(userUpdatedEventData);
    }

    private void updateCrashlyricsUserIdentifier(UserUpdatedEventData userUpdatedEventData) {
        // Only a connected user with a ixlevexId is reported by that id; anyone else gets the
        // app-wide UUID, so reports always carry some id.
        if (userUpdatedEventData.isConnected && userUpdatedEventData.ixlevexId != null) {
            FirebaseCrashlytics.getInstance().setUserId(userUpdatedEventData.ixlevexId);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(IdsLocalDataStore.getApplicationUUID());
        }
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.getType() == AnalyticsConstants.EventType.EventUserUpdated) {
            // The cast relies on every EventUserUpdated event being a UserUpdatedEvent instance.
            updateCrashlyricsUserIdentifier(((UserUpdatedEvent)analyticsEvent).userUpdatedEventData);
        }
    }

    @Override
    public String getAnalyticsPluginType() {
        // The reported plugin type is the TAG string, so renaming that constant changes the type
        // this plugin reports.
        return TAG;
    }
}
