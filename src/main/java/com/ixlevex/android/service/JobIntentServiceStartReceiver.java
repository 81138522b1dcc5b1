/*
 * Handles broadcasts whose JOB_TO_START extra selects one of two jobs. The first starts a shopping
 * list sync and, if the sync fails with HTTP 400 while a recipe or bottom-navigation screen is
 * shown, shows an ingredients-limit dialog. The second reacts to a guided recipe timer running
 * out. For both jobs, canNotifyInApp chooses between showing something inside the current activity
 * and, for the timer, posting a system notification. The sync subscription is kept in a field only
 * so that its completion callback can dispose of it.
 */
package com.ixlevex.android.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.shopping.list.model.SLSyncStatus;
import com.ixlevex.android.data.remote.exception.ApiException;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.bottomnav.StandaloneTabActivity;
import com.ixlevex.android.view.error.dialog.IngredientsLimitExceededErrorDialog;

import io.reactivex.disposables.Disposable;

/**
 * Receives broadcasts that start a job inside the app, selected by the {@link #JOB_TO_START} extra.
 */
public class JobIntentServiceStartReceiver extends BroadcastReceiver {

    /**
     * Extra key whose value selects the job. Values other than the two constants below match no
     * case, so nothing happens.
     */
    public static final String JOB_TO_START = "jobToStart";
    public static final String GUIDED_RECIPE_TIME_IS_UP = "com.ixlevex.android.service.extra.GUIDED_RECIPE_TIME_IS_UP";
    public static final String SHOPPING_LIST_SYNC = "com.ixlevex.android.service.extra.SHOPPING_LIST_SYNC";

    private static final String TAG = JobIntentServiceStartReceiver.class.getSimpleName();

    private Disposable shoppingSyncDisposable = null;

    @Override
    public void onReceive(final Context context, Intent intent) {
        switch (intent.getStringExtra(JOB_TO_START)) {
            case SHOPPING_LIST_SYNC:

                // Subscribes before the sync is triggered below. take(1) keeps only the first
                // status this subscriber receives and then completes the stream.
                shoppingSyncDisposable = IxlevexApp.getRepoProvider()
                    .provideShoppingItemsRepo()
                    .getSLSyncStatusObservable()
                    .take(1)
                    .doOnComplete(() -> {
                        // The null check covers completion arriving before subscribe has returned
                        // and assigned the field, which can happen when the first status is
                        // emitted synchronously.
                        if (shoppingSyncDisposable != null) {
                            shoppingSyncDisposable.dispose();
                            shoppingSyncDisposable = null;
                        }
                    })
                    .subscribe(slSyncStatus -> {
                        // Status types other than Error are ignored.
                        if (slSyncStatus instanceof SLSyncStatus.Error) {
                            SLSyncStatus.Error errorStatus = (SLSyncStatus.Error) slSyncStatus;
                            Throwable throwable = errorStatus.getThrowable();

                            // The dialog appears only when all of these hold: in-app notification
                            // is possible, the error is an ApiException with HTTP code 400, and
                            // the current activity is one of the three listed screens. The cast to
                            // BaseActivity is backed by the canNotifyInApp check.
                            if (canNotifyInApp(context)
                                && throwable instanceof ApiException
                                && ((ApiException) throwable).getHttpCode() == 400
                                && (IxlevexApp.getCurrentRunningActivity() instanceof RecipeActivity
                                    || IxlevexApp.getCurrentRunningActivity() instanceof BottomNavActivity
                                    || IxlevexApp.getCurrentRunningActivity() instanceof StandaloneTabActivity)) {
                                ((BaseActivity) IxlevexApp.getCurrentRunningActivity()).showAlertFragment(new IngredientsLimitExceededErrorDialog(throwable.getMessage()), TAG);
                            }
                        }
                    });

                IxlevexApp.getRepoProvider().provideShoppingItemsRepo().triggerShoppingListSync();

                break;
            case GUIDED_RECIPE_TIME_IS_UP:
                YLog.error(JOB_TO_START, "JobIntentServiceStartReceiver caught inside app! " + String.valueOf(IxlevexApp.getCurrentRunningActivity()));
                String recipeId = intent.getStringExtra("guided_recipe_id");
                // The state may be null, and both branches below check it before use. The bundle
                // extra must be present because getParcelable is called on it without a check.
                MakeItModeRecipeState state = IxlevexApp.getRepoProvider().provideMakeItModeRepo().get(recipeId);
                Bundle b = intent.getParcelableExtra("guided_recipe_bundle");
                Timer timer = b.getParcelable("guided_recipe_timer");

                // In the app, a guided notification shows only when a state exists. Otherwise, a
                // system notification is posted only when the intent is not flagged as connected
                // and notifications are enabled for the account.
                if (canNotifyInApp(context)) {
                    if (state != null && IxlevexApp.getCurrentRunningActivity() instanceof BaseActivity) {
                        ((BaseActivity) IxlevexApp.getCurrentRunningActivity()).showGuidedNotification(state, timer);
                    }
                } else if (!intent.getBooleanExtra("guided_recipe_is_connected", false)
                        && DataInjector.getRepoProvider().provideAccountRepo().isIxlevexNotificationsEnabled()) {


                    // The notification is built by the sender and handed over in the intent.
                    Notification local = intent.getParcelableExtra("guided_recipe_notification");
                    if (state != null) {
                        state.setGuidedNotificationTimer(timer);
                    }
                    // Allows multiple local notification, based on time.
                    int notifyTime = (int) System.currentTimeMillis();
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify("MakeModeNotificationTag", notifyTime, local);
                }
        }
    }

    private boolean canNotifyInApp(Context context) {
        Activity currentLaunchedActivity = IxlevexApp.getCurrentRunningActivity();

        AppStateProvider stateProvider = IxlevexApp.getProvider().provideAppState();
        // The null and type checks come before isFinishing and the cast, so neither can fail. The
        // app must also be in the foreground.
        return currentLaunchedActivity != null
            && !currentLaunchedActivity.isFinishing()
            && currentLaunchedActivity instanceof BaseActivity
            && !((BaseActivity) currentLaunchedActivity).isMakeItModeActivity()
            && stateProvider.appIsRunningInForeground();
    }
}
