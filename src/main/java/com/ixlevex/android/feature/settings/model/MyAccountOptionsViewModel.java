/*
 * Backs an account options screen whose observable fields MapMySettingsToVM fills from accountRepo
 * at construction, on each resume, and when the user connects. Imperial-unit availability is read
 * separately from feature access. Most toggles write straight through to accountRepo or
 * facilitationRepo. The cooking skill is held only in skillLevel and synced on pause or through
 * onLoggout, and only while connected. Notification changes either open the system settings or
 * update the account, restoring the switch if the update fails.
 */
package com.ixlevex.android.feature.settings.model;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.analytics.OnBoardingTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.feature.account.model.AccountSettings;
import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.base.UserConnectionViewModel;
import com.ixlevex.android.feature.settings.model.mapper.MapMySettingsToVM;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.util.NotificationUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyAccountOptionsViewModel extends UserConnectionViewModel implements LifecycleObserver {

    private static final String TAG = MyAccountOptionsViewModel.class.getSimpleName();

    private final AccountRepo accountRepo;
    private final FacilitationRepo facilitationRepo;

    private final SyncAccountUseCase syncAccountUseCase;
    private final FeatureRepo featureRepo;

    private final AuthRepo authRepo;
    /**
     * Carries one-off screen events. AUTH_EVENT is posted when a signed-out user picks a skill.
     */
    public final MutableLiveData<MyAccountEventEnum> liveEvent;

    /**
     * Called through doFinally once the feature-access lookup ends, whether it succeeds or fails.
     */
    public final SingleLiveEvent<Void> colorRowsEvent;
    public final ObservableBoolean isImperial;
    public final ObservableBoolean imperialFeatureAvailable;
    public final ObservableBoolean isShowOnlyRecipesWithPhotos;
    public final ObservableInt autoplayVideosSetting;
    public final ObservableBoolean isReceiveIxlevexNotifications;
    public final ObservableBoolean isShowVoiceControl;
    public final ObservableField<CookingSkill> skillLevel;
    public final ObservableBoolean isCalendarEnabled;

    public MyAccountOptionsViewModel(Application application,
                                     FacilitationRepo facilitationRepo,
                                     AccountRepo accountRepo,
                                     AuthRepo authRepo,
                                     FeatureRepo featureRepo,
                                     SyncAccountUseCase syncAccountUseCase) {
        super(application, authRepo);
        this.accountRepo = accountRepo;
        this.facilitationRepo = facilitationRepo;
        this.authRepo = authRepo;
        this.featureRepo = featureRepo;
        this.syncAccountUseCase = syncAccountUseCase;
        this.liveEvent = new SingleLiveEvent<>();
        this.colorRowsEvent = new SingleLiveEvent<>();
        this.isImperial = new ObservableBoolean();
        this.imperialFeatureAvailable = new ObservableBoolean();
        this.isShowOnlyRecipesWithPhotos = new ObservableBoolean();
        this.autoplayVideosSetting = new ObservableInt();
        this.isReceiveIxlevexNotifications = new ObservableBoolean();
        this.isShowVoiceControl = new ObservableBoolean();
        this.skillLevel = new ObservableField<>();
        this.isCalendarEnabled = new ObservableBoolean();

        // init also runs on every ON_RESUME, so fields are reloaded from accountRepo each time the
        // screen returns.
        init();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void init() {
        YLog.debug(TAG, "init()");

        AccountSettings accountSettings = accountRepo.getAccountSettings();
        // The mapper writes the settings into this view model's public fields.
        new MapMySettingsToVM().map(accountSettings, this);
        checkImperialFeature();
    }

    /**
     * Returns the skill sync for the caller to subscribe to, so the pending skill can be pushed
     * while the account is still connected.
     */
    public Completable onLoggout() {
        return saveCookingSkill();
    }

    private void checkImperialFeature() {
        // Any access level other than OFF counts as available. observeOn puts the field update and
        // colorRowsEvent on the main thread.
        featureRepo.getFeaturesAccess()
                .map(featuresAccess -> featuresAccess.getImperialUnits() != AccessLevel.OFF)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(colorRowsEvent::call)
                .subscribe(imperialFeatureAvailable::set,
                        error -> YLog.error(TAG, error.getMessage()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void saveData() {
        YLog.debug(TAG, "saveData - sync user ");
        // Fire and forget: the result of the sync is not observed.
        saveCookingSkill().subscribe();
    }

    private Completable saveCookingSkill() {
        // When disconnected this completes at once, with nothing tracked or synced.
        if (authRepo.isConnected()) {
            CookingSkill newSkillLevel = skillLevel.get();
            // Tracked even when the value is null because the skill was deselected.
            OnBoardingTrackingHelper.trackCookingSkill(newSkillLevel);
            return syncAccountUseCase.syncUserCookingSkills(newSkillLevel);
        } else {
            return Completable.complete();
        }
    }


    @Override
    public void onUserConnectedChanged(boolean isConnected) {
        // Only a new connection reloads the fields; a disconnect leaves them as they are.
        if (isConnected) {
            init();
        }
    }

    public void onNotificationOptionChanged(Context context, boolean isReceiveNotifiocation) {
        YLog.debug(TAG, "onNotificationOptionChanged");
        // Guards against the bound switch echoing the stored value back. After a rollback sets
        // false, the echoed false equals the field and returns here without a second request.
        if (isReceiveNotifiocation == isReceiveIxlevexNotifications.get()) {
            YLog.debug(TAG, "onNotificationOptionChanged: same - break cycle");
            return;
        }

        isReceiveIxlevexNotifications.set(isReceiveNotifiocation);
        // When notifications are disabled at system level, the field still flips, but only the
        // system settings are opened and the account is not updated.
        if (NotificationUtils.getNotificationsState(context) == NotificationUtils.NotificationState.DISABLED) {
            YLog.debug(TAG, "onNotificationOptionChanged: openAppSystemSettings");
            NavigateUtil.openAppSystemSettings(context);
        } else {
            YLog.debug(TAG, "onNotificationOptionChanged: updateNotificationPreferences");

            accountRepo.setIxlevexNotificationsEnabled(isReceiveNotifiocation)
                    .subscribe(
                            () -> YLog.debug(TAG, "onNotificationOptionChanged - onComplete"),
                            throwable -> {
                                YLog.error(TAG, "onNotificationOptionChanged: rollback the state of the button - ", throwable);
                                // Restores the previous value, and the guard at the top stops the
                                // echoed change.
                                isReceiveIxlevexNotifications.set(!isReceiveNotifiocation);
                            });
        }
    }

    public void onIsShowVoiceControl(boolean isShowVoiceControl) {
        accountRepo.setShowVoiceControlFlag(isShowVoiceControl);
    }


    public void onImperialOptionChanged(boolean value) {
        accountRepo.setIsImperial(value);
    }

    public void onSkillLevelSelected(CookingSkill skillLevel) {
        if (!authRepo.isConnected()) {
            liveEvent.setValue(MyAccountEventEnum.AUTH_EVENT);
        } else {
            // Tapping the skill that is already selected clears it. Any other skill replaces the
            // selection, so selecting A then A gives null, while A then B gives B.
            if (this.skillLevel.get() != null && this.skillLevel.get() == skillLevel) {
                this.skillLevel.set(null);
            } else {
                this.skillLevel.set(skillLevel);
            }
        }
    }

    public void onShowRecipesWithImagesOnlyChanged(boolean value) {
        accountRepo.setShowOnlyRecipesWithImages(value);
    }

    public void onAutoplayVideosDropdownChanged(int value) {
        facilitationRepo.setAutoplayVideosSetting(value);
    }

}
