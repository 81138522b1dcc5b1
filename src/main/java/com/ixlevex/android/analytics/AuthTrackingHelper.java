/*
 * Static tracking helpers. trackOnLogin reads the current user from the account repo, then sends
 * either a SignupEvent (plus a DDE sign-up event) or a LoginEvent, each filled with the caller's
 * screen params. trackLogoutEvent hands off to AnalyticsHelper. A process-wide onboarding list is
 * cleared by startTrackingFlow, appended to by addToOnboardingFlow and read as a copy through
 * getTrackingFlow.
 */
package com.ixlevex.android.analytics;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks sign-in, sign-up and sign-out, and keeps the onboarding pages seen since the flow
 * started, which the onboarding events report as the previous screens.
 */
public final class AuthTrackingHelper {

    /**
     * One plain ArrayList shared by the whole process. Pages keep the order they were added in,
     * and a page added twice appears twice.
     */
    private static final List<OnBoardingPages> trackingFlow = new ArrayList<>();

    private AuthTrackingHelper() {
    }

    public static void startTrackingFlow() {
        trackingFlow.clear();
    }

    public static void addToOnboardingFlow(OnBoardingPages page) {
        trackingFlow.add(page);
    }

    public static List<OnBoardingPages> getTrackingFlow() {
        // Returns a copy, so callers cannot change the flow, and later additions do not show up in
        // a list already handed out.
        return new ArrayList<>(trackingFlow);
    }

    /**
     * A new user sends a sign-up event, anyone else a login event; both carry the screen's params.
     */
    public static void trackOnLogin(boolean newUserCreated, YAnalyticsScreenInfo screenInfo, boolean viaSmartLock,
                                    AnalyticsConstants.ContextualScreenType contextualScreenType,
                                    AnalyticsConstants.ViewType analyticsActiveViewType) {
        // currentUser may be null. In that case the sign-up event gets no id set and the login
        // event gets a null userId.
        UserEntity currentUser = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
        if (newUserCreated) {
            SignupEvent event = new SignupEvent(analyticsActiveViewType, viaSmartLock, new UserAnalyticsHelper().createUserData(currentUser));
            if (currentUser != null) {
                event.setIxlevexUserId(currentUser.getIxlevexId());
            }
            event.setContextualScreenType(contextualScreenType);
            // Screen params are added after the event's own fields are set, just before it is
            // sent.
            screenInfo.addScreenParamsForTracking(event);
            Analytics.trackEvent(event);
            // Only sign-ups reach DDETracking; logins go to Analytics alone.
            DDETracking.handleSignEvent("sign-up");
        } else {
            String userId = (currentUser == null) ? null : currentUser.getIxlevexId();
            LoginEvent event = new LoginEvent(analyticsActiveViewType, viaSmartLock, userId,
                    new UserAnalyticsHelper().createUserData(currentUser), contextualScreenType);
            screenInfo.addScreenParamsForTracking(event);
            Analytics.trackEvent(event);
        }
    }

    public static void trackLogoutEvent(YAnalyticsScreenInfo screenInfo) {
        AnalyticsHelper.trackLogoutEvent(null, screenInfo);
    }
}
