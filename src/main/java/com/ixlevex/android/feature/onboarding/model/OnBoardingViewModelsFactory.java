/*
 * Creates the onboarding view models with their dependencies, taking repos and app state from the
 * IxlevexApp and DataInjector providers. create checks the requested class against each known type
 * in turn, builds the first match and throws for anything else. The stored Application goes to the
 * models that take one, and sourceView is used only to build the ProAnalyticsData for
 * ProOnboardingUpsellViewModel.
 */
package com.ixlevex.android.feature.onboarding.model;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData;

public class OnBoardingViewModelsFactory extends ViewModelProvider.NewInstanceFactory {

    private final Application app;
    private final AnalyticsConstants.ViewType sourceView;

    public OnBoardingViewModelsFactory(Application app, AnalyticsConstants.ViewType sourceView) {
        this.app = app;
        this.sourceView = sourceView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> requestedViewModel) {
        // isAssignableFrom matches when the requested class is the listed class or one of its
        // supertypes. A request for ViewModel.class itself would therefore match this first
        // branch.
        if (requestedViewModel.isAssignableFrom(FavCuisinesViewModel.class)) {
            return (T) new FavCuisinesViewModel(IxlevexApp.getRepoProvider().provideOnBoardingRepo());
        } else if (requestedViewModel.isAssignableFrom(OnBoardingViewModel.class)) {
            // The auth repo comes from DataInjector, while the onboarding repo and app state come
            // from IxlevexApp.
            return (T) new OnBoardingViewModel(DataInjector.getRepoProvider().provideAuthRepo(), IxlevexApp.getRepoProvider().provideOnBoardingRepo(), IxlevexApp.getProvider().provideAppState());
        } else if (requestedViewModel.isAssignableFrom(OnBoardingAllergiesDietViewModel.class)) {
            return (T) new OnBoardingAllergiesDietViewModel(IxlevexApp.getRepoProvider().provideOnBoardingRepo());
        } else if (requestedViewModel.isAssignableFrom(DislikedIngredientsViewModel.class)) {
            return (T) new DislikedIngredientsViewModel(
                            app,
                            DataInjector.getRepoProvider().provideSearchRepo(),
                            IxlevexApp.getRepoProvider().provideOnBoardingRepo()
                    );
        } else if (requestedViewModel.isAssignableFrom(CookingSkillsViewModel.class)) {
            return (T) new CookingSkillsViewModel(app, IxlevexApp.getRepoProvider().provideOnBoardingRepo());
        } else if (requestedViewModel.isAssignableFrom(OnBoardingProViewModel.class)) {
            return (T) new OnBoardingProViewModel(app, IxlevexApp.getRepoProvider().provideRecipeRepo(), IxlevexApp.getRepoProvider().provideOnBoardingRepo());
        } else if (requestedViewModel.isAssignableFrom(OnBoardingYumViewModel.class)) {
            return (T) new OnBoardingYumViewModel(IxlevexApp.getRepoProvider().provideOnBoardingRepo());
        } else if (requestedViewModel.isAssignableFrom(OnBoardingPantryViewModel.class)) {
            return (T) new OnBoardingPantryViewModel(
                            app, DataInjector.getRepoProvider().provideSearchRepo(),
                            IxlevexApp.getRepoProvider().providePantryRepo()
                    );
        } else if (requestedViewModel.isAssignableFrom(ProOnboardingUpsellViewModel.class)) {
            // sourceView reaches only this model, wrapped in a new ProAnalyticsData.
            return (T) new ProOnboardingUpsellViewModel(
                            app,
                            DataInjector.getRepoProvider().provideUserSubscribedUseCase(),
                            IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                            DataInjector.getRepoProvider().provideFeatureRepo(),
                            DataInjector.getRepoProvider().provideAuthRepo(),
                            new ProAnalyticsData(sourceView)
                    );
        }
        // Reached when the requested class matches none of the branches above.
        throw new IllegalArgumentException("Unknown ViewModel class: " + requestedViewModel.getName());
    }
}
