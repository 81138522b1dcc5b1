/*
 * Holds voice-control state for a screen and sends events out through three RxJava
 * PublishSubjects: user actions, view updates and dialog events. Stored switches go through
 * VoiceCommandsRepo, while the settings-level permission comes from AccountRepo, and the feature
 * counts as enabled only when both agree. Two in-memory flags record whether a tray or alert
 * fragment covers the screen. The subjects are hot, so a subscriber sees only events published
 * after it subscribes.
 */
package com.ixlevex.android.feature.voicecommands.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.VoiceCommandsRepo;
import com.ixlevex.android.voice.events.YVoiceEvent;
import com.ixlevex.android.voice.events.YVoiceUserActionDetectedEvent;
import com.ixlevex.android.voice.events.dialog.YVoiceDialogEvent;
import com.ixlevex.android.voice.events.dialog.YVoiceDialogToggleEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class VoiceCommandsViewModel extends AndroidViewModel {

    private final VoiceCommandsRepo voiceRepository;
    private final AccountRepo accountRepo;
    private final PublishSubject<YVoiceUserActionDetectedEvent> voiceUserActionPublishSubject;
    private final PublishSubject<YVoiceEvent> voiceViewUpdatePublishSubject;
    private final PublishSubject<YVoiceDialogEvent> voiceDialogPublishSubject;

    // Flags tracking whether a tray or alert fragment currently overlaps the screen
    private boolean isTrayFragmentShown;
    private boolean isAlertFragmentShown;



    public VoiceCommandsViewModel(
            Application application,
            VoiceCommandsRepo voiceRepository,
            AccountRepo accountRepo) {
        super(application);
        this.voiceRepository = voiceRepository;
        this.accountRepo = accountRepo;
        voiceUserActionPublishSubject = PublishSubject.create();
        voiceViewUpdatePublishSubject = PublishSubject.create();
        voiceDialogPublishSubject = PublishSubject.create();
    }


    /**
     * Returned without scheduler changes, so subscribers receive user-action events on whatever
     * thread called publishUserActionEvent.
     */
    public Observable<YVoiceUserActionDetectedEvent> getVoiceUserActionPublishSubject() {
        return voiceUserActionPublishSubject;
    }


    /**
     * observeOn moves delivery to the Android main thread, so subscribers can update views
     * directly.
     */
    public Observable<YVoiceEvent> getVoiceViewUpdatePublishSubject() {
        return voiceViewUpdatePublishSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<YVoiceDialogEvent> getVoiceDialogPublishSubject() {
        return voiceDialogPublishSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public void publishUserActionEvent(YVoiceUserActionDetectedEvent ixlevexVoiceEvent) {
        voiceUserActionPublishSubject.onNext(ixlevexVoiceEvent);
    }


    public void publishViewUpdateEvent(YVoiceEvent ixlevexVoiceEvent) {
        voiceViewUpdatePublishSubject.onNext(ixlevexVoiceEvent);
    }


    /**
     * Emits a DISPLAY_DIALOG event carrying the fresh-install flag for the dialog to act on.
     */
    public void showVoiceDialog(boolean shownOnFreshInstall) {
        voiceDialogPublishSubject.onNext(new YVoiceDialogEvent(
                YVoiceDialogEvent.IxlevexVoiceDialogEventType.DISPLAY_DIALOG, shownOnFreshInstall));
    }

    public void onVoiceDialogClose(boolean isVoiceFeatureEnabled) {
        setAndPublishVoiceSwitchEnabled(isVoiceFeatureEnabled);
    }

    /**
     * Stores the new state in the repo before emitting the toggle event, so a subscriber that
     * reads the repo on receipt sees the updated value.
     */
    public void setAndPublishVoiceSwitchEnabled(boolean enabled) {
        setVoiceSwitchEnabled(enabled);
        voiceDialogPublishSubject.onNext(new YVoiceDialogToggleEvent(enabled));
    }

    public void setVoiceSwitchEnabled(boolean enabled) {
        voiceRepository.setVoiceFeatureEnabled(enabled);
    }

    public boolean isVoiceIconEnabled() {
        return voiceRepository.isVoiceFeatureEnabled();
    }

    public boolean shouldShowVoiceDialog() {
        // True only when the dialog has never been marked shown and the account settings allow
        // voice control; setVoiceDialogShown must be called after display to keep this from
        // returning true again.
        return !voiceRepository.isVoiceDialogShown() && isVoiceEnabledInSettings();
    }

    public void setVoiceDialogShown() {
        voiceRepository.setVoiceDialogShown();
    }

    public boolean isVoiceEnabledInSettings() {
        return accountRepo.getShowVoiceControlFlag();
    }

    public boolean isVoiceFeatureEnabled() {
        // Both the icon switch and the settings flag must be true; for example, icon on but
        // settings off yields false.
        return isVoiceIconEnabled() && isVoiceEnabledInSettings() ;
    }

    /**
     * Both flags live only in this object and are not stored in any repo.
     */
    public boolean isScreenOverllaped() {
        return isTrayFragmentShown || isAlertFragmentShown;
    }

    public void setTrayFragmentShown(boolean isTrayFragmentShown) {
        this.isTrayFragmentShown = isTrayFragmentShown;
    }

    public boolean isAlertFragmentShown() {
        return isAlertFragmentShown;
    }

    public void setAlertFragmentShown(boolean isAlertFragmentShown) {
        this.isAlertFragmentShown = isAlertFragmentShown;
    }

    /**
     * Returns nothing: if the repo's permissions flag is set it publishes VOICE_PERMISSION_DENIED
     * on the view-update stream, otherwise it records in the repo that the permission was shown
     * and publishes nothing.
     */
    public void shouldShowSnackBar() {
        if(voiceRepository.getVoicePermissionsFlag()) {
            publishViewUpdateEvent(new YVoiceEvent(YVoiceEvent.VoiceEventType.VOICE_PERMISSION_DENIED));
        }
        else {
            voiceRepository.setVoicePermissionsShown();
        }
    }

}
