/*
 * Builds the settings screens' view models for a ViewModelProvider. create() tests the requested
 * class against each known model type in turn and constructs the first match. Each constructor
 * gets the Application plus whichever repositories and app state that model takes. A class that
 * matches no branch ends in an IllegalArgumentException. The factory itself keeps only the
 * Application between calls.
 */
package com.ixlevex.android.feature.settings.model;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel;

/**
 * Builds every settings view model. Repositories and app state are fetched from the IxlevexApp and
 * DataInjector providers each time a model is created.
 */
public class SettingsVMFactory implements ViewModelProvider.Factory {

    /**
     * Application handed to the AndroidViewModel-based models; it is held for the factory's whole
     * lifetime.
     */
    private final Application app;

    public SettingsVMFactory(Application application) {
        app = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is the listed class or one of its
        // supertypes, so the first branch that fits wins. A request for a supertype shared by
        // several listed classes is therefore answered by whichever of them comes earliest in this
        // chain.
        if (modelClass.isAssignableFrom(SettingsMenuViewModel.class)) {
            // The cast to T is unchecked, but it holds because the branch test has already related
            // modelClass to the constructed type.
            return (T) new SettingsMenuViewModel(app,
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    IxlevexApp.getProvider().provideAppState(),
                    DataInjector.getRepoProvider().provideFeatureRepo());
        } else if (modelClass.isAssignableFrom(MyAccountViewModel.class)) {
            return (T) new MyAccountViewModel(app,
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    IxlevexApp.getProvider().provideAppState(),
                    DataInjector.getRepoProvider().provideFeatureRepo());
        } else if (modelClass.isAssignableFrom(MyAccountProViewModel.class)) {
            return (T) new MyAccountProViewModel(app,
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    IxlevexApp.getRepoProvider().provideSyncAccountRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo());
        } else if (modelClass.isAssignableFrom(MyAccountOptionsViewModel.class)) {
            return (T) new MyAccountOptionsViewModel(app,
                    DataInjector.getRepoProvider().provideFacilitationRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getRepoProvider().provideSyncAccountRepo());
        } else if (modelClass.isAssignableFrom(SettingsToolbarViewModel.class)) {
            // Only the tablet flag is passed, read once from app state, so the model keeps that
            // value even if app state later reports otherwise.
            return (T) new SettingsToolbarViewModel(IxlevexApp.getProvider().provideAppState().isTablet());

        } else if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            // Takes the Application because it resolves header title strings from its resources,
            // and takes the tablet flag to pick its header table.
            return (T) new SettingsViewModel(app, IxlevexApp.getProvider().provideAppState().isTablet());

        } else if (modelClass.isAssignableFrom(SettingsDietaryViewModel.class)) {
            return (T) new SettingsDietaryViewModel(app,
                    DataInjector.getRepoProvider().provideSearchRepo(),
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    IxlevexApp.getRepoProvider().provideSyncAccountRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideRecipeListRefreshRepo());

        } else if (modelClass.isAssignableFrom(IngredientsSettingsViewModel.class)) {
            return (T) new IngredientsSettingsViewModel(
                    DataInjector.getRepoProvider().provideSearchRepo(),
                    IxlevexApp.getRepoProvider().provideSyncAccountRepo(),
                    DataInjector.getRepoProvider().provideRecipeListRefreshRepo());

        } else if (modelClass.isAssignableFrom(EmailSubscriptionViewModel.class)) {
            // Both email subscription models are built the same way from the account repository
            // alone; they need separate branches because each class is matched on its own.
            return (T) new EmailSubscriptionViewModel(
                    DataInjector.getRepoProvider().provideAccountRepo());
        } else if (modelClass.isAssignableFrom(AuthEmailSubscriptionViewModel.class)) {
            return (T) new AuthEmailSubscriptionViewModel(
                    DataInjector.getRepoProvider().provideAccountRepo());

        } else if (modelClass.isAssignableFrom(SettingsFAQViewModel.class)) {
            return (T) new SettingsFAQViewModel(app,
                    DataInjector.getRepoProvider().provideZendeskRepo());

        } else if (modelClass.isAssignableFrom(AboutViewModel.class)) {
            return (T) new AboutViewModel(IxlevexApp.getProvider().provideAppState());

        } else {
            // Reached for any class not listed above, so every new settings view model needs its
            // own branch here.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

}
