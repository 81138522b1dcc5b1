/*
 * Backs the voice toggle toast: it exposes the mic state from VoiceCommandsRepo as a bindable
 * boolean and supplies a one-second timer for dismissing the toast. init runs in the constructor
 * and can be called again to refresh the state from the repo.
 */
package com.ixlevex.android.feature.voicecommands.model;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.data.VoiceCommandsRepo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class VoiceControlToastViewModel extends AndroidViewModel {

    private static final int VOICE_TOGGLE_TOAST_TIME_OUT = 1000;

    private final VoiceCommandsRepo repository;

    public final ObservableBoolean isMicEnabled;

    public VoiceControlToastViewModel(Application application, VoiceCommandsRepo voiceRepository) {
        super(application);
        repository = voiceRepository;
        isMicEnabled = new ObservableBoolean();
        init();
    }

    public void init() {
        isMicEnabled.set(repository.isVoiceFeatureEnabled());
    }

    /**
     * Emits a single value after 1000 ms, delivered on the main thread.
     */
    public Observable getToastCancelObservable() {
        return Observable
                .timer(VOICE_TOGGLE_TOAST_TIME_OUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
