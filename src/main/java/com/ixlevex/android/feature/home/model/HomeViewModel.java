/*
 * Backs the home screen by building the ordered tab list and turning lifecycle callbacks and
 * repository state into one-shot events and observable flags for the view. On each resume it
 * subscribes to the pantry's fresh ingredient names and raises the pantry-ready prompt when enough
 * are stored, the user is connected and search filters are user-accessible, until the prompt is
 * applied or dismissed. On pause it disposes that subscription and asks the view to hide bubbles.
 * The constructor fires the article deep-link check and, when due, the what's-new redirect. The
 * remaining methods are thin queries over the auth, pro subscription, pantry, feature and
 * app-state repos.
 */
package com.ixlevex.android.feature.home.model;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.CookingInteractor;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.RecipeListRefreshRepo;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.home.mapper.HomeTabsMapper;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeViewModel extends AndroidViewModel implements LifecycleObserver, HomeToolbarDelegate {

  private static final String TAG = HomeViewModel.class.getSimpleName();

  public final MutableLiveData<Integer> currentItem;
  public final ObservableBoolean showPantryReadyPrompt;
  public final SingleLiveEvent<Void> navigateToPantry;
  public final SingleLiveEvent<Boolean> showSLReminderExperiment;
  public final SingleLiveEvent<Void> shouldCheckForArticleDeepLink;
  public final SingleLiveEvent<Void> logoSelectedEvent;
  public final SingleLiveEvent<Void> logoSelectedLongEvent;
  public final SingleLiveEvent<Void> checkMyYumsBubbleEvent;
  public final SingleLiveEvent<Void> hideBubblesEvent;
  public final SingleLiveEvent<Void> redirectToWhatsNewEvent;
  public final SingleLiveEvent<Void> launchPantryViewEvent;
  public final List<HomeTabUI> tabs;
  public boolean navigatedToRecipe;
  public boolean appInviteHandled = false;
  public boolean apiRaterHandled = false;
  private final FeatureRepo featureRepo;
  private final PantryRepo pantryRepo;
  private final HelpBubbleRepo bubbleRepo;
  private final AuthRepo authRepo;
  private final AppStateProvider stateProvider;
  private final CookingInteractor cookingInteractor;
  private final ProSubscriptionRepo proSubscriptionRepo;
  /**
   * Minimum number of fresh pantry ingredient names needed for the prompt; read once in the
   * constructor, so a later tweak change is not seen by this instance.
   */
  private final int pantryIngredientMinCount;
  /**
   * Holds only the latest pantry subscription; it is reassigned on every resume and disposed in
   * clear().
   */
  private Disposable disposable;
  /**
   * Plain holder set and read by callers; this class never inspects the bundle.
   */
  private Bundle fragmentArguments;

  public HomeViewModel(
      @NonNull Application application,
      AuthRepo authRepo,
      ProSubscriptionRepo proSubscriptionRepo,
      PantryRepo pantryRepo,
      HelpBubbleRepo bubbleRepo,
      CookingInteractor cookingInteractor,
      RecipeListRefreshRepo recipeListRefreshRepo,
      AppStateProvider appStateProvider,
      FacilitationRepo facilitationRepo,
      FeatureRepo featureRepo) {

    super(application);
    this.featureRepo = featureRepo;
    this.authRepo = authRepo;
    this.proSubscriptionRepo = proSubscriptionRepo;
    this.pantryRepo = pantryRepo;
    this.bubbleRepo = bubbleRepo;
    this.stateProvider = appStateProvider;

    currentItem = new MutableLiveData<>();
    showPantryReadyPrompt = new ObservableBoolean(false);
    navigateToPantry = new SingleLiveEvent<>();
    showSLReminderExperiment = new SingleLiveEvent<>();
    shouldCheckForArticleDeepLink = new SingleLiveEvent<>();
    logoSelectedEvent = new SingleLiveEvent<>();
    logoSelectedLongEvent = new SingleLiveEvent<>();
    checkMyYumsBubbleEvent = new SingleLiveEvent<>();
    hideBubblesEvent = new SingleLiveEvent<>();
    redirectToWhatsNewEvent = new SingleLiveEvent<>();
    launchPantryViewEvent = new SingleLiveEvent<>();

    pantryIngredientMinCount = MixpanelTweaks.pantryIngredientsMinCount.get().intValue();

    this.cookingInteractor = cookingInteractor;

    recipeListRefreshRepo.enableAutoRefreshFlags();

    // Fired from the constructor, so the deep-link check runs once per ViewModel instance rather
    // than on every resume.
    shouldCheckForArticleDeepLink.call();

    // Tab order comes from a tweak value mapped to UI models; getTabIndex returns positions in
    // this list.
    tabs = new HomeTabsMapper(application).apply(MixpanelTweaks.homeTabsOrder.get());

    if (facilitationRepo.shouldShowWhatsNewForVersionCode()) {
      redirectToWhatsNewEvent.call();
    }
  }

  public void onPantryReadyApply() {
    VirtualPantryTrackingHelper.INSTANCE.trackVirtualPantrySearchPromptClick(
        AnalyticsConstants.ViewType.HOME,
        null,
        AnalyticsConstants.PromptAction.PANTRY_READY_SEARCH,
        "Find Pantry-Ready Recipes",
        null,
        AnalyticsConstants.PromptType.PANTRY_READY_FILTER
    );
    VirtualPantryTrackingHelper.INSTANCE.trackVirtualPantryReadySearch(
        AnalyticsConstants.ViewType.HOME,
        null,
        "Set",
        "home",
        "browse_category",
        "home_feed",
        null
    );
    // Marking the prompt as displayed keeps showPantryPrompt from showing it again on later
    // resumes.
    bubbleRepo.setHomePantryReadyDisplayed(true);
    showPantryReadyPrompt.set(false);
    navigateToPantry.call();
  }

  public void onPantryPromptDismiss() {
    bubbleRepo.setHomePantryReadyDisplayed(true);
    showPantryReadyPrompt.set(false);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void handlePantryReadyPrompt() {
    YLog.debug(TAG, "handlePantryReadyPrompt() called");
    // Paired with clear() on ON_PAUSE. With a minimum of 3, two names map to false and hide the
    // prompt, while three names and a connected user map to true. Errors are only logged and leave
    // the prompt flag unchanged.
    disposable = pantryRepo.getPantryFreshIngredientsNames()
      .map(pns -> pns.size() >= pantryIngredientMinCount)
      .map(b -> b && authRepo.isConnected())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::showPantryPrompt, e -> YLog.debug(TAG, "handlePantryReadyPrompt: " + e.getMessage()));
  }

  private void showPantryPrompt(final Boolean shouldShowPantryPrompt) {
    YLog.debug(TAG, "showPantryPrompt - shouldShowPantryReadyPrompt: " + shouldShowPantryPrompt);

    // Shows only when the count and connection check passed and search filters are at user access
    // level. If the prompt was already displayed, the flag is left as is, while any failing
    // condition forces it off.
    if (shouldShowPantryPrompt && featureRepo.getFeaturesAccessModel().getSearchFilters() == AccessLevel.ON_USER_ACCESS) {
      if (!bubbleRepo.isHomePantryReadyDisplayed()) {
        showPantryReadyPrompt.set(true);
        VirtualPantryTrackingHelper.INSTANCE.trackVirtualPantrySearchPromptView(
            AnalyticsConstants.ViewType.HOME,
            null,
            null,
            AnalyticsConstants.PromptType.PANTRY_READY_FILTER
        );
      }
    } else {
      showPantryReadyPrompt.set(false);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void checkMyYumsBubble() {
    checkMyYumsBubbleEvent.call();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void checkOnBoardingInput() {
    // The flag is cleared before firing, so one onboarding input launches the pantry view once;
    // for pro accounts nothing happens and the flag stays set.
    if (hadOnboardingInput() && !isAccountPro()) {
      clearOnboardingInputFlag();
      launchPantryViewEvent.call();
    }
  }


  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void hideAllBubbles() {
    hideBubblesEvent.call();
  }

  public void handleSLReminderExperiment() {
    YLog.debug(TAG, "handleSLReminderExperiment()");
    // True only when no cooking session is in progress and the reminder has not been dismissed.
    showSLReminderExperiment.setValue(!cookingInteractor.isCookingInProgress() && !isSlReminderDismissed());
  }

  public boolean isSlReminderDismissed() {
    return bubbleRepo.isSLReminderDismissed();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Disposes the pantry subscription even if the ViewModel is cleared without a final pause.
    clear();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void clear() {
    if (disposable != null) disposable.dispose();
  }

  @Override
  public void onLogoSelected() {
    logoSelectedEvent.call();
  }

  @Override
  public boolean onLogoSelectedLong() {
    logoSelectedLongEvent.call();
    // Always reports true after posting the event.
    return true;
  }

  /**
   * Returns the position of the last tab with this type, or 0 when none matches, which is also the
   * first tab's index; for tabs A, B, C, asking for B gives 1.
   */
  public int getTabIndex(final HomeTabsEnum homeTabsEnum) {
    int idx = 0;
    for (HomeTabUI tab : tabs) {
      if (tab.getTabType() == homeTabsEnum) {
        idx = tabs.indexOf(tab);
      }
    }
    return idx;
  }

  public Bundle getFragmentArguments() {
    return fragmentArguments;
  }

  public void setFragmentArguments(final Bundle fragmentArguments) {
    this.fragmentArguments = fragmentArguments;
  }

  public boolean isTablet() {
    return stateProvider.isTablet();
  }

  public boolean hadOnboardingInput() {
    return pantryRepo.hadOnboardingInput();
  }

  public void clearOnboardingInputFlag() {
    pantryRepo.clearOnboardingInputFlag();
  }

  public boolean areProRecipesBehindPaywall() {
    return featureRepo.getFeaturesAccessModel().getProRecipes() == AccessLevel.ON_PAYWALLED;
  }

  public boolean isAccountPro() {
    return proSubscriptionRepo.isAccountPro();
  }

  public boolean isProNotAvailable() {
    return featureRepo.getFeaturesAccessModel().getProSubscription() == AccessLevel.OFF;
  }
}
