/*
 * Creates this feature's view models for a ViewModelProvider, wiring each with the application and
 * dependencies taken from the static providers IxlevexApp, DataInjector and TrackingDIHolder.
 * create tests the requested class against each supported type in turn and builds a new instance
 * for the first match. An unsupported class ends in an IllegalArgumentException. Adding a view
 * model means adding a branch before that throw.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

public class RecognitionViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public RecognitionViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * The unchecked cast holds because each branch runs only when modelClass is the built type or
     * one of its supertypes, so the new object is a T.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches supertypes too, so branch order matters: asking for
        // ViewModel.class itself returns an IngredientRecognitionViewModel from this first branch.
        if (modelClass.isAssignableFrom(IngredientRecognitionViewModel.class)) {
            // The two recognition repositories come from different providers: the data one from
            // IxlevexApp and the tracking one from TrackingDIHolder.
            return (T) new IngredientRecognitionViewModel(application,
                    IxlevexApp.getRepoProvider().provideRecognitionRepository(),
                    TrackingDIHolder.getRepositoryModule().provideRecognitionRepository(), DataInjector.getRepoProvider().provideHelpBubbleRepo(), IxlevexApp.getRepoProvider().provideCookingInteractor());
        }

        if (modelClass.isAssignableFrom(SuggestSearchViewModel.class)) {
            return (T) new SuggestSearchViewModel(application,
                    IxlevexApp.getRepoProvider().provideRecognitionRepository(), TrackingDIHolder.getRepositoryModule().provideRecognitionRepository());
        }

        if (modelClass.isAssignableFrom(RecognitionDisclaimerViewModel.class)) {
            return (T) new RecognitionDisclaimerViewModel(application,
                    IxlevexApp.getRepoProvider().provideRecognitionRepository());
        }

        // Needs only the help-bubble repo; it builds its analytics helper itself and takes no
        // application.
        if (modelClass.isAssignableFrom(RecognitionPromoViewModel.class)) {
            return (T) new RecognitionPromoViewModel(DataInjector.getRepoProvider().provideHelpBubbleRepo());
        }

        if (modelClass.isAssignableFrom(RecognitionBottomSheetViewModel.class)) {
            return (T) new RecognitionBottomSheetViewModel(application,
                    IxlevexApp.getRepoProvider().provideRecognitionRepository(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideCollectionRepo(), IxlevexApp.getProvider().provideAppState());
        }

        if (modelClass.isAssignableFrom(AddIngredientsPromptViewModel.class)) {
            return (T) new AddIngredientsPromptViewModel(DataInjector.getRepoProvider().provideHelpBubbleRepo());
        }

        if (modelClass.isAssignableFrom(PartialRecognitionViewModel.class)) {
            return (T) new PartialRecognitionViewModel(TrackingDIHolder.getRepositoryModule().provideRecognitionRepository());
        }

        // Each created instance gets its own new SingleLiveEvent rather than a shared one.
        if (modelClass.isAssignableFrom(IRIntroViewModel.class)) {
            return (T) new IRIntroViewModel(application,
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    new SingleLiveEvent<>());
        }
        // Reached only when no branch matched; the message names the requested class to aid
        // debugging.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

}
