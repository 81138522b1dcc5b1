/*
 * A profile-edit page view: the event type is fixed and the caller picks the view.
 */
package com.ixlevex.android.tracking.data.model

import com.ixlevex.android.tracking.AnalyticsConstants

class ProfileEditEvent(viewType: AnalyticsConstants.ViewType): PageViewEvent(AnalyticsConstants.EventType.EventProfileEdit, viewType)
