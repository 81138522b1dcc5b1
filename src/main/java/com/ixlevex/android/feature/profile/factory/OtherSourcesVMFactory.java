/*
 * Builds the ViewModels for the other-sources profile screens, picking the type from the requested
 * class and wiring each one with repositories taken from the two global repo providers. Every
 * create call first reads the profile name, recipe id and pro-chef flag from the host intent. It
 * then tests the requested class against each supported type in turn, so the first match wins.
 * Only the collection-listing ViewModel takes its data from the requesting fragment's arguments,
 * which must have been filled by that fragment's newInstance. A class that matches no branch fails
 * with an IllegalArgumentException.
 */
package com.ixlevex.android.feature.profile.factory;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.feature.profile.fragment.OtherSourcesCollectionsFragment;
import com.ixlevex.android.feature.profile.model.CreationProfileRecipeViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesCollectionProfileViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesSingleCollectionViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel;

import java.util.ArrayList;

public class OtherSourcesVMFactory extends AbstractSavedStateViewModelFactory {

    private final Application app;
    /**
     * Read on every create call rather than once in the constructor, so each ViewModel is built
     * from the extras present at that moment.
     */
    private final Intent intent;
    /**
     * Arguments of the fragment that asked for the factory; read only when building the
     * collection-listing ViewModel, so it may be null for every other type.
     */
    private final Bundle fragmentBundle;

    /**
     * @param owner          {@link SavedStateRegistryOwner} that will provide restored state
     * @param app            Application
     * @param intent         intent holding the profile extras
     * @param fragmentBundle arguments of the requesting fragment, may be null
     */
    public OtherSourcesVMFactory(@NonNull SavedStateRegistryOwner owner, Application app, Intent intent, Bundle fragmentBundle) {
        // Passing null default arguments means the SavedStateHandle given to create holds only
        // state restored through the owner's saved-state registry.
        super(owner, null);
        this.app = app;
        this.intent = intent;
        this.fragmentBundle = fragmentBundle;
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // A missing string extra comes back as null and is replaced with an empty string before it
        // reaches any constructor; a missing pro-chef extra reads as false.
        String profileName = intent.getStringExtra("extra_recipe_profile_name");
        String recipeId = intent.getStringExtra("extra_recipe_id");
        Boolean isProChef = intent.getBooleanExtra("extra_is_pro_chef", false);

        // isAssignableFrom is true when the requested class is this type or one of its supertypes,
        // so a request for a shared supertype would be served by this first branch. Only this
        // ViewModel receives the SavedStateHandle; the other branches ignore it.
        if (modelClass.isAssignableFrom(OtherSourcesProfileViewModel.class)) {
            return (T) new OtherSourcesProfileViewModel(app,
                                                        handle,
                                                        DataInjector.getRepoProvider()
                                                                    .provideAuthRepo(),
                                                        IxlevexApp.getRepoProvider()
                                                                 .provideCollectionRepo(),
                                                        profileName == null ? "" : profileName);
        }
        // Gets the pro-chef flag, profile name and recipe id along with a wide set of repositories
        // and the app state. Neither text value can be null here: an intent without
        // extra_recipe_id yields an empty recipe id.
        if (modelClass.isAssignableFrom(CreationProfileRecipeViewModel.class)) {
            return (T) new CreationProfileRecipeViewModel(app,
                                                          IxlevexApp.getRepoProvider()
                                                                   .provideMealPlannerRepository(),
                                                          DataInjector.getRepoProvider()
                                                                      .provideAccountRepo(),
                                                          DataInjector.getRepoProvider()
                                                                      .provideAuthRepo(),
                                                          IxlevexApp.getRepoProvider()
                                                                   .provideRecipeRepo(),
                                                          IxlevexApp.getRepoProvider()
                                                                   .provideCollectionRepo(),
                                                          DataInjector.getRepoProvider()
                                                                      .provideHelpBubbleRepo(),
                                                          DataInjector.getRepoProvider()
                                                                      .provideRecipeListRefreshRepo(),
                                                          DataInjector.getRepoProvider()
                                                                      .provideFacilitationRepo(),
                                                          IxlevexApp.getRepoProvider()
                                                                   .provideProSubscriptionRepo(),
                                                          DataInjector.getRepoProvider()
                                                                      .provideFeatureRepo(),
                                                          IxlevexApp.getProvider()
                                                                   .provideAppState(),
                                                          isProChef,
                                                          profileName == null ? "" : profileName,
                                                          recipeId == null ? "" : recipeId);
        }

        // Takes the same repositories and app state as the recipe ViewModel above, but none of the
        // intent values.
        if (modelClass.isAssignableFrom(OtherSourcesSingleCollectionViewModel.class)) {
            return (T) new OtherSourcesSingleCollectionViewModel(app,
                                                                 IxlevexApp.getRepoProvider()
                                                                          .provideMealPlannerRepository(),
                                                                 DataInjector.getRepoProvider()
                                                                             .provideAccountRepo(),
                                                                 DataInjector.getRepoProvider()
                                                                             .provideAuthRepo(),
                                                                 IxlevexApp.getRepoProvider()
                                                                          .provideRecipeRepo(),
                                                                 IxlevexApp.getRepoProvider()
                                                                          .provideCollectionRepo(),
                                                                 DataInjector.getRepoProvider()
                                                                             .provideHelpBubbleRepo(),
                                                                 DataInjector.getRepoProvider()
                                                                             .provideRecipeListRefreshRepo(),
                                                                 DataInjector.getRepoProvider()
                                                                             .provideFacilitationRepo(),
                                                                 IxlevexApp.getRepoProvider()
                                                                          .provideProSubscriptionRepo(),
                                                                 DataInjector.getRepoProvider()
                                                                             .provideFeatureRepo(),
                                                                 IxlevexApp.getProvider()
                                                                          .provideAppState());
        }

        // Needs the fragment arguments. If they are absent, or lack the collections key, creation
        // stops with a RuntimeException instead of building a ViewModel with no data.
        if (modelClass.isAssignableFrom(OtherSourcesCollectionProfileViewModel.class)) {
            if (fragmentBundle == null || !fragmentBundle.containsKey(OtherSourcesCollectionsFragment.BUNDLE_OTHER_COLLECTIONS)) {
                throw new RuntimeException("Missing arguments for OtherSourcesCollectionsFragment");
            } else {
                // The list is read back as the ArrayList that newInstance stored. Username and
                // owner name are not checked and are null when their keys are absent.
                ArrayList<CollectionDto> collections = (ArrayList<CollectionDto>) fragmentBundle.getSerializable(OtherSourcesCollectionsFragment.BUNDLE_OTHER_COLLECTIONS);
                String username = fragmentBundle.getString(OtherSourcesCollectionsFragment.BUNDLE_USERNAME);
                String ownerName = fragmentBundle.getString(OtherSourcesCollectionsFragment.BUNDLE_OWNER_NAME);

                return (T) new OtherSourcesCollectionProfileViewModel(app, collections, username, ownerName);
            }

        }

        if (modelClass.isAssignableFrom(OtherSourcesToolbarViewModel.class)) {
            // Needs only the profile name, which defaults to an empty string as in the other
            // branches.
            return (T) new OtherSourcesToolbarViewModel(app, profileName == null ? "" : profileName);
        }
        // Reached when no branch matched, for example when a ViewModel class from another feature
        // is requested through this factory.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
