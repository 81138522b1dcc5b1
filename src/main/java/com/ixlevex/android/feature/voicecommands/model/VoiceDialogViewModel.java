/*
 * Drives the voice dialog: it builds the command items from the voice_control_commands string
 * array, holds the switch state, and reports user actions through one live event stream. The
 * repo's enabled state is captured at construction so that closing can tell whether the user
 * changed the switch. Event types are int constants checked through the EventType annotation.
 */
package com.ixlevex.android.feature.voicecommands.model;

import android.app.Application;

import androidx.annotation.IntDef;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.data.VoiceCommandsRepo;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class VoiceDialogViewModel extends AndroidViewModel {

    public final MutableLiveData<VoiceDialogEventModel> liveEvent;
    public final ObservableBoolean voiceSwitch;
    public final ObservableField<List<VoiceDialogItemViewModel>> voiceDialogItems;
    private final VoiceCommandsRepo repository;
    /**
     * Repo value at construction, compared against voiceSwitch on close to decide whether a change
     * must be reported.
     */
    private boolean initialToggleState;


    public VoiceDialogViewModel(Application application, VoiceCommandsRepo voiceRepository) {
        super(application);
        liveEvent = new SingleLiveEvent<>();
        voiceSwitch = new ObservableBoolean();
        repository = voiceRepository;
        initialToggleState = repository.isVoiceFeatureEnabled();

        voiceDialogItems = new ObservableField<>();
        List<VoiceDialogItemViewModel> newList = new ArrayList<>();

        String[] commandNames = getApplication().getResources().getStringArray(R.array.voice_control_commands);
        for (String name : commandNames) {
            VoiceDialogItemViewModel commandName = new VoiceDialogItemViewModel();
            commandName.commandName = name;
            newList.add(commandName);
        }

        voiceDialogItems.set(newList);
    }


    public void setShownOnFreshInstall(boolean isShownOnFreshInstall) {
        // On a fresh install the switch starts on even if the repo says disabled; otherwise it
        // mirrors the repo.
        voiceSwitch.set(isShownOnFreshInstall || repository.isVoiceFeatureEnabled());
    }


    public void onSettingsClicked() {
        liveEvent.setValue(new VoiceDialogEventModel(VoiceDialogEventModel.EventType.SHOW_SETTINGS));
    }


    /**
     * Emits CLOSE_CLICKED with the switch state only if that state differs from the starting one,
     * then always emits DISMISS; for example, starting off and switched on gives
     * CLOSE_CLICKED(true) followed by DISMISS.
     */
    public void onCloseClicked() {
        if (voiceSwitch.get() != initialToggleState) {
            VoiceDialogEventModel event = new VoiceDialogEventModel(VoiceDialogEventModel.EventType.CLOSE_CLICKED);
            event.switchState = voiceSwitch.get();
            liveEvent.setValue(event);
        }
        liveEvent.setValue(new VoiceDialogEventModel(VoiceDialogEventModel.EventType.DISMISS));
    }


    public void onSwitchChanged(boolean isEnabled) {
        if (isEnabled != voiceSwitch.get())
            voiceSwitch.set(isEnabled);
    }


    public static class VoiceDialogEventModel {

        @IntDef({EventType.SHOW_SETTINGS, EventType.CLOSE_CLICKED, EventType.DISMISS})
        @Retention(RetentionPolicy.SOURCE)
        public @interface EventType {
            int SHOW_SETTINGS = 1;
            int CLOSE_CLICKED = 2;
            int DISMISS = 3;
        }

        public final @EventType int eventType;
        /**
         * Set only for CLOSE_CLICKED events.
         */
        public boolean switchState;

        VoiceDialogEventModel(int eventType) {
            this.eventType = eventType;
        }

    }

}
