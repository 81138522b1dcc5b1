/*
 * Clears user state across the app's repositories on logout and wraps the whole sign-out flow in
 * an RxJava Completable. logoutAccount either hands off to the given AuthenticationController or,
 * with no controller, marks email as disconnected and calls deleteLocalUserProfileOnLogout itself.
 * That method first runs plain clear calls in a fixed order, then starts asynchronous clean-ups
 * whose results are only logged. Push token handling and sign-out tracking come before and after
 * the provider step.
 */
package com.ixlevex.android.data.feature.auth;

import android.content.Context;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.LogoutUseCase;
import com.ixlevex.android.data.MealPlannerRepo;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.RecipeListRefreshRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.util.PushNotificationUtils;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.dde.DDETracking;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogoutUseCaseImpl implements LogoutUseCase {
    private final YLog yLog = YLog.getLogger(this);
    private final Context context;
    private final ProSubscriptionRepo proSubscriptionRepo;
    private final SearchRepo searchRepo;
    private final AccountRepo accountRepo;
    private final HelpBubbleRepo helpBubbleRepo;
    private final OnBoardingRepo onBoardingRepo;
    private final AuthRepo authRepo;
    private final CollectionRepo collectionRepo;
    private final PantryRepo pantryRepo;
    private final MealPlannerRepo mealPlannerRepo;
    private final RecipeListRefreshRepo recipeListRefreshRepo;
    private final FeatureRepo featureRepo;

    /**
     * All repositories are injected and kept for the object's lifetime; none is checked for null.
     */
    public LogoutUseCaseImpl(Context context,
                             ProSubscriptionRepo proSubscriptionRepo,
                             SearchRepo searchRepo,
                             AccountRepo accountRepo, HelpBubbleRepo helpBubbleRepo,
                             OnBoardingRepo onBoardingRepo,
                             AuthRepo authRepo,
                             CollectionRepo collectionRepo,
                             PantryRepo pantryRepo,
                             MealPlannerRepo mealPlannerRepo,
                             RecipeListRefreshRepo recipeListRefreshRepo,
                             FeatureRepo featureRepo) {
        this.context = context;
        this.proSubscriptionRepo = proSubscriptionRepo;
        this.searchRepo = searchRepo;
        this.accountRepo = accountRepo;
        this.helpBubbleRepo = helpBubbleRepo;
        this.onBoardingRepo = onBoardingRepo;
        this.authRepo = authRepo;
        this.collectionRepo = collectionRepo;
        this.pantryRepo = pantryRepo;
        this.mealPlannerRepo = mealPlannerRepo;
        this.recipeListRefreshRepo = recipeListRefreshRepo;
        this.featureRepo = featureRepo;
    }

    /**
     * Only onBoardingRepo and the app data source receive isRealLogout; the other clears run the
     * same way in both cases.
     */
    @Override
    public void deleteLocalUserProfileOnLogout(boolean isRealLogout) {
        yLog.d("deleteLocalUserProfileOnLogout isRealLogout: " + isRealLogout);

        // Clean repositories
        proSubscriptionRepo.clear();
        // These calls return before the asynchronous clean-ups below are started.
        searchRepo.onLoggout();
        accountRepo.deleteLocalUserProfile();
        onBoardingRepo.clear(isRealLogout);
        AppDataSource.getInstance(context).deleteDataOnLogOut(isRealLogout);
        helpBubbleRepo.onUserLoggedOut();
        recipeListRefreshRepo.enableAutoRefreshFlags();


        // Logout from Ixlevex
        authRepo.onLogout();
        // Clear other data
        collectionRepo.clearUserData()
                .subscribe(
                        () -> yLog.d("collections clear completed"),
                        e -> yLog.d("collections clear", e));

        // Each Completable here is subscribed without being kept, so the method returns before
        // they finish, and a failure is only logged, never passed to the caller.
        pantryRepo.onLogout()
                .subscribe(
                        () -> yLog.d("pantryRepo.clearPantry() completed"),
                        e -> yLog.d("pantryRepo.clearPantry()", e));

        mealPlannerRepo.onLogout()
                .subscribe(
                        () -> yLog.d("mealPlannerRepo.clearUserData() completed"),
                        e -> yLog.d("mealPlannerRepo.clearUserData()", e));

        featureRepo.onLogout()
                .subscribe(
                        () -> yLog.d("featureRepo.onLogout() completed"),
                        e -> yLog.d("featureRepo.onLogout()", e));
    }

    /**
     * Nothing runs until the returned Completable is subscribed; the work then runs on a new
     * thread, and completion or error is delivered on the Android main thread.
     */
    @Override
    public Completable logoutAccount(AuthenticationController authHelper) {
        yLog.d("logoutAccount - authHelper: " + authHelper);
        return Completable.fromAction(() -> {
                    // The device token is disabled for the current user first and registered again
                    // at the end; if an earlier step throws, re-registration and the sign-out
                    // event are skipped and the Completable fails.
                    PushNotificationUtils.disableDeviceTokenWithIterableSDKForUser();
                    // With a controller, the provider's own logout runs with isRealLogout true;
                    // without one, the email flag is cleared and local data is wiped here
                    // directly.
                    if (authHelper != null) {
                        authHelper.logoutCurrentProvider(true);
                    } else {
                        authRepo.setEmailConnected(false);
                        deleteLocalUserProfileOnLogout(true);
                    }
                    DDETracking.handleSignEvent("sign-out");
                    PushNotificationUtils.registerDeviceTokenWithIterableSDK();
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
