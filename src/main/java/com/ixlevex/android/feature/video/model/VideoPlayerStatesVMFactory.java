/*
 * Creates VideoPlayerStatesViewModel for a ViewModelProvider, supplying the application passed to
 * the constructor and the account repository from DataInjector.
 */
package com.ixlevex.android.feature.video.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.data.di.DataInjector;

public class VideoPlayerStatesVMFactory implements ViewModelProvider.Factory {

    private final Application app;

    public VideoPlayerStatesVMFactory(Application app) {
        this.app = app;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom lets a request for this class or any supertype, such as ViewModel
        // itself, receive this view model; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(VideoPlayerStatesViewModel.class)) {
            return (T) new VideoPlayerStatesViewModel(app, DataInjector.getRepoProvider().provideAccountRepo());
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
