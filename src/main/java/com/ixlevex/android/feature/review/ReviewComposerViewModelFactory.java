/*
 * Creates ReviewComposerViewModel with the application's recipe repository and immediately
 * restores its state from the bundle given to this factory. A null bundle leaves the defaults,
 * because onRestoreInstanceState ignores null.
 */
package com.ixlevex.android.feature.review;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;

public class ReviewComposerViewModelFactory implements ViewModelProvider.Factory {

    private final Bundle savedInstanceState;

    public ReviewComposerViewModelFactory(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ReviewComposerViewModel.class)) {
            ReviewComposerViewModel reviewComposerViewModel = new ReviewComposerViewModel(IxlevexApp.getRepoProvider().provideRecipeRepo());
            // Restoring here means the saved recipe or recipe id is already in place before the
            // screen calls init or setupReviewComposer.
            reviewComposerViewModel.onRestoreInstanceState(savedInstanceState);
            return (T) reviewComposerViewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
