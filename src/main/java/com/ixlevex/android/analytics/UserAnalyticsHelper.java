/*
 * Builds the UserUpdatedEventData snapshot used for user tracking. Login flags, device type, login
 * vendor and pro state are always set; profile fields, server preferences and local filter
 * preferences are added only when a user is given. Preference lists are read by blocking on
 * repository streams, so the calling thread waits for them, and filter preferences are read twice
 * per user. Each list keeps only entries whose isSet is true.
 */
package com.ixlevex.android.analytics;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.account.model.Cuisine;
import com.ixlevex.android.data.feature.search.model.AllergyFilter;
import com.ixlevex.android.data.feature.search.model.DietFilter;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.tracking.UserAnalyticsHelperDelegate;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;

import java.util.ArrayList;
import java.util.List;

public final class UserAnalyticsHelper implements UserAnalyticsHelperDelegate {

  @Override
  public UserUpdatedEventData createUserData(UserEntity user) {
    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    AppStateProvider stateProvider = IxlevexApp.getProvider().provideAppState();

    // A missing user or missing pro record yields a null state, which getProUserStatus reports as
    // NotPro.
    String state = user != null && user.getProUser() != null ? user.getProUser().getState() : null;
    UserUpdatedEventData.Builder eventData =
        new UserUpdatedEventData.Builder()
            .setHasIxlevexPassword(authRepo.getIxlevexHasPassword())
            .setConnected(authRepo.isConnected())
            .setTablet(stateProvider.isTablet())
            .setLoginVendor(getAuthenticationMethod())
            .setProUserState(getProUserStatus(state));

    // With a null user, none of these fields are set and only the account and device flags above
    // are sent.
    if (user != null) {
      UserUpdatedEventData.ServerUserPreferences preferences = createServerPreferences(user);
      eventData =
          eventData
              .setFirstName(user.getFirstName())
              .setLastName(user.getLastName())
              .setGender(user.getGender())
              .setCreateDate(user.getCreateDate())
              .setUserEmail(user.getEmail())
              .setIxlevexUsername(user.getIxlevexUsername())
              .setIxlevexId(user.getIxlevexId())
              .setUserPreferencesFromServer(preferences)
              .setFilterPreferences(createFilterPreferences());
    }
    return eventData.create();
  }

  @SuppressWarnings("ConstantConditions")
  private static UserUpdatedEventData.FilterPreferences createFilterPreferences() {
    // blockingFirst waits for the first emission of the filter preferences stream. The result is
    // assumed non-null, which the suppressed warning hides.
    FiltersPreferences filtersPreferences =
        DataInjector.getRepoProvider().provideSearchRepo().getFiltersPreferences().blockingFirst();
    List<String> allergies = getAllergiesList(filtersPreferences.getAllergies());
    List<String> diets = getDietaryList(filtersPreferences.getDiets());
    // Disliked ingredients are passed through unfiltered, unlike the diet, allergy and cuisine
    // lists.
    List<String> dislikedIngredients = filtersPreferences.getDislikedIngredients();

    List<String> cuisinePrefsList = getCuisinePrefsList();
    return new UserUpdatedEventData.FilterPreferences(diets, allergies, dislikedIngredients, cuisinePrefsList);
  }

  private static List<String> getCuisinePrefsList() {
    // blockingGet waits for the account repo to return the favorite cuisines. Only cuisines marked
    // as set are kept, by name.
    List<Cuisine> favoriteCuisines =
        DataInjector.getRepoProvider().provideAccountRepo().getFavoriteCuisines().blockingGet();
    List<String> cuisinePrefsList = new ArrayList<>();
    for (Cuisine item : favoriteCuisines) {
      if (item.isSet()) {
        cuisinePrefsList.add(item.getName());
      }
    }
    return cuisinePrefsList;
  }

  /**
   * Keeps the short description of each allergy marked as set, in input order.
   */
  private static List<String> getAllergiesList(List<AllergyFilter> allergiesModelList) {
    List<String> allergies = new ArrayList<>();
    for (AllergyFilter item : allergiesModelList) {
      if (item.isSet()) {
        allergies.add(item.getShortDescription());
      }
    }
    return allergies;
  }

  /**
   * Same filtering as for allergies, applied to diet filters.
   */
  private static List<String> getDietaryList(List<DietFilter> diets) {
    List<String> list = new ArrayList<>();
    for (DietFilter item : diets) {
      if (item.isSet()) {
        list.add(item.getShortDescription());
      }
    }
    return list;
  }

  /**
   * Diet and allergy preferences come from the user's server attributes, while disliked
   * ingredients come from the local filter preferences.
   */
  private static UserUpdatedEventData.ServerUserPreferences createServerPreferences(UserEntity user) {

    FiltersPreferences filtersPreferences =
        DataInjector.getRepoProvider().provideSearchRepo().getFiltersPreferences().blockingFirst();

    return new UserUpdatedEventData.ServerUserPreferences(
        user.getAttributes().dietPreferences,
        user.getAttributes().allergyPreferences,
        filtersPreferences.getDislikedIngredients());
  }

  /**
   * Matching is exact and case-sensitive: "trial" gives ProTrial, while "Trial" or any other
   * unlisted value gives Unknown; null means NotPro.
   */
  private static UserUpdatedEventData.ProUserState getProUserStatus(String state) {
    UserUpdatedEventData.ProUserState proUserState;
    if (state == null) {
      proUserState = UserUpdatedEventData.ProUserState.NotPro;
    } else {
      switch (state) {
        case "trial":
          proUserState = UserUpdatedEventData.ProUserState.ProTrial;
          break;
        case "active":
          proUserState = UserUpdatedEventData.ProUserState.ProActive;
          break;
        case "cancelled":
          proUserState = UserUpdatedEventData.ProUserState.ProCancelled;
          break;
        default:
          proUserState = UserUpdatedEventData.ProUserState.Unknown;
      }
    }
    return proUserState;
  }

  /**
   * Checks in a fixed order, so email wins if several logins are connected, then Facebook, then
   * Google. With none of these connected it returns null.
   */
  public static AnalyticsConstants.LoginVendor getAuthenticationMethod() {
    AuthRepo authenticationRepo = DataInjector.getRepoProvider().provideAuthRepo();
    return authenticationRepo.isEmailConnected()
        ? AnalyticsConstants.LoginVendor.EMAIL
        : authenticationRepo.isFacebookConnected() ? AnalyticsConstants.LoginVendor.FACEBOOK
        : authenticationRepo.isGoogleConnected() ? AnalyticsConstants.LoginVendor.GOOGLE : null;
  }
}
