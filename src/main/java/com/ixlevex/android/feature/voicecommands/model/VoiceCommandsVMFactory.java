/*
 * Creates three voice-command view models for ViewModelProvider, giving each one the Application
 * plus repositories fetched from DataInjector when create runs. The checks run in order and the
 * first assignable match wins.
 */
package com.ixlevex.android.feature.voicecommands.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.data.di.DataInjector;

public class VoiceCommandsVMFactory implements ViewModelProvider.Factory {

    private final Application application;

    public VoiceCommandsVMFactory(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself lands in
        // this first branch and gets a VoiceCommandsViewModel.
        if (modelClass.isAssignableFrom(VoiceCommandsViewModel.class)) {
            return (T) new VoiceCommandsViewModel(
                    application,
                    DataInjector.getRepoProvider().provideVoiceCommandsRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo());
        } else if (modelClass.isAssignableFrom(VoiceDialogViewModel.class)) {
            // This and the toast view model take only the voice commands repository, not the
            // account repository.
            return (T) new VoiceDialogViewModel(application, DataInjector.getRepoProvider().provideVoiceCommandsRepo());
        } else if (modelClass.isAssignableFrom(VoiceControlToastViewModel.class)) {
            return (T) new VoiceControlToastViewModel(application, DataInjector.getRepoProvider().provideVoiceCommandsRepo());
        }
        // Any class matching none of the three branches is rejected.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
