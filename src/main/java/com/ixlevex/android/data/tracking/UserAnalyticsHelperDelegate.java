package com.ixlevex.android.data.tracking;

import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;

/*
 * Builds the analytics data for a user-updated event from a user entity.
 */
public interface UserAnalyticsHelperDelegate {
    UserUpdatedEventData createUserData(final UserEntity user);
}
