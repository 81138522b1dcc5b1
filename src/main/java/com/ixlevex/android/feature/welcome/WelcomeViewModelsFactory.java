/*
 * Creates the welcome flow's ViewModels, pulling their repositories from the DataInjector and
 * IxlevexApp providers at creation time. Three types are supported: WelcomeScreenViewModel,
 * WowViewModel and ExistingAccountDialogViewModel; any other class is rejected. The deep-link flag
 * given to the constructor is passed only to WelcomeScreenViewModel.
 */
package com.ixlevex.android.feature.welcome;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;

public class WelcomeViewModelsFactory extends ViewModelProvider.NewInstanceFactory {

    final boolean isInDeepLink;

    public WelcomeViewModelsFactory(boolean isInDeepLink) {
        this.isInDeepLink = isInDeepLink;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself would land
        // in this first branch.
        if (modelClass.isAssignableFrom(WelcomeScreenViewModel.class)) {
            return (T) new WelcomeScreenViewModel(
                    DataInjector.getRepoProvider().getThermometerDataRepo(),
                    DataInjector.getRepoProvider().provideAuthRepo(),
                    DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                    IxlevexApp.getRepoProvider().provideOnBoardingRepo(),
                    DataInjector.getRepoProvider().provideFeatureRepo(),
                    IxlevexApp.getProvider().provideAppState(),
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    isInDeepLink);
        } else if (modelClass.isAssignableFrom(WowViewModel.class)) {
            return (T) new WowViewModel(
                    DataInjector.getRepoProvider().provideAccountRepo(),
                    IxlevexApp.getRepoProvider().providePantryRepo()
            );
        } else if (modelClass.isAssignableFrom(ExistingAccountDialogViewModel.class)) {
            return (T) new ExistingAccountDialogViewModel(
                    DataInjector.getRepoProvider().provideAccountRepo()
            );
        } else {
            // Unlisted classes fail at once, with their name in the message.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }

}
