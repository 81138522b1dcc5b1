/*
 * Builds onboarding analytics events and hands each one to Analytics.trackEvent, keeping no state
 * between calls. Preference screens (cooking skill, disliked ingredients, diets and allergies,
 * cuisines) produce change events tagged with an onboarding page and "onboarding" screen params.
 * Page views, navigation, back presses and preference clicks produce wizard events; several of
 * them attach a Dde2WizardData carrying the flow name, the page and the previous-screen type,
 * which AuthTrackingHelper.getTrackingFlow reads at call time. Upsell methods derive the
 * subscription duration and price labels from one yearly flag. Pages supply their action type and
 * selection count through OnboardingWizardData, which OnboardingWizardDataProvider returns.
 */
package com.ixlevex.android.analytics;

import static com.ixlevex.android.tracking.AnalyticsConstants.ActionType.EXIT;
import static com.ixlevex.android.tracking.AnalyticsConstants.ActionType.NEXT;
import static com.ixlevex.android.tracking.AnalyticsConstants.ActionType.SKIP;
import static com.ixlevex.android.tracking.AnalyticsConstants.ActionType.START_TRIAL;
import static com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy;
import static com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants.ActionType;
import com.ixlevex.android.tracking.AnalyticsConstants.ContextualScreenType;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.onboarding.AccountDetailsChangeEvent;
import com.ixlevex.android.tracking.data.model.onboarding.Dde2WizardData;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingDietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;
import com.ixlevex.android.tracking.data.model.onboarding.PreferenceClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardViewEvent;
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams;

import java.util.ArrayList;
import java.util.List;

public final class OnBoardingTrackingHelper {

  /**
   * A null skill sends nothing. Otherwise the event is tagged with the cooking-skill page under
   * the WELCOME_SPLASH view type, and the skill is turned into its lowercase label first.
   */
  public static void trackCookingSkill(CookingSkill cookingSkill) {
    if (cookingSkill != null) {
      AccountDetailsChangeEvent accountDetailsChangeEvent =
          new AccountDetailsChangeEvent(ViewType.WELCOME_SPLASH);
      accountDetailsChangeEvent.setCookingSkill(mapCookingSkill(cookingSkill));
      accountDetailsChangeEvent.setOnBoardingScreen(OnBoardingPages.COOKING_SKILL);
      accountDetailsChangeEvent.setAnalyticsScreenParams(
          new AnalyticsScreenParams("onboarding"));
      Analytics.trackEvent(accountDetailsChangeEvent);
    }
  }

  /**
   * Maps the three known levels to lowercase labels, so INTERMEDIATE gives "intermediate". Any
   * other constant gives an empty string, and the event is still sent with that value.
   */
  private static String mapCookingSkill(CookingSkill cookingSkill) {
    switch (cookingSkill) {
      case BEGINNER:
        return "beginner";
      case INTERMEDIATE:
        return "intermediate";
      case ADVANCED:
        return "advanced";
      default:
        return "";
    }
  }

  /**
   * The Integer argument is unboxed to compare with the int resource id, so it must not be null.
   * Only the skip-step label means SKIP; any other id, including an unknown one, is reported as
   * NEXT.
   */
  public static ActionType getButtonActionType(Integer rightBtnResourceId) {
    if (rightBtnResourceId == R.string.onboarding_skip_step) {
      return ActionType.SKIP;
    }
    return ActionType.NEXT;
  }

  /**
   * An empty list sends nothing, and a null list throws on isEmpty. All names are sent under the
   * DislikedIngredient category.
   */
  public static void trackDislikedIngredients(List<String> ingredients) {
    if (!ingredients.isEmpty()) {
      OnBoardingDietaryPreferencesChangedEvent event =
          new OnBoardingDietaryPreferencesChangedEvent(ViewType.ONBOARDING);
      event.setAnalyticsScreenParams(
          new AnalyticsScreenParams("onboarding"));
      event.setOnBoardingScreen(OnBoardingPages.DISLIKED_INGREDIENTS);
      event.addCheckedPreferencesList(
          DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient, ingredients);
      Analytics.trackEvent(event);
    }
  }

  /**
   * The event is sent if either list has entries. Both lists are then added, so diets ["vegan"]
   * with no allergies still records an empty Allergy list.
   */
  public static void trackDietaryPrefs(List<String> diets, List<String> allergies) {
    if (!diets.isEmpty() || !allergies.isEmpty()) {
      OnBoardingDietaryPreferencesChangedEvent event =
          new OnBoardingDietaryPreferencesChangedEvent(ViewType.ONBOARDING);
      event.setAnalyticsScreenParams(
          new AnalyticsScreenParams("onboarding"));
      event.setOnBoardingScreen(OnBoardingPages.ALLERGY_DIET_PREFERENCE);
      event.addCheckedPreferencesList(Diet, diets);
      event.addCheckedPreferencesList(Allergy, allergies);
      Analytics.trackEvent(event);
    }
  }

  /**
   * Keeps the dietLabel of each checked item in input order. An empty or fully unchecked list
   * returns an empty list, never null.
   */
  public static List<String> getSelectedItemsLabels(List<DietItemViewModel> dataList) {
    List<String> labels = new ArrayList<>();
    for (DietItemViewModel itemViewModel : dataList) {
      if (itemViewModel.isChecked.get()) {
        labels.add(itemViewModel.dietLabel);
      }
    }
    return labels;
  }

  /**
   * Unlike the other preference methods, this one has no empty check: an empty selection still
   * sends a Cuisine event with no entries.
   */
  public static void trackCuisines(List<String> selectedItems) {
    OnBoardingDietaryPreferencesChangedEvent event =
        new OnBoardingDietaryPreferencesChangedEvent(ViewType.ONBOARDING);
    event.setAnalyticsScreenParams(
        new AnalyticsScreenParams("onboarding"));
    event.setOnBoardingScreen(OnBoardingPages.CUISINE_PREFERENCE);
    event.addCheckedPreferencesList(
        DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Cuisine, selectedItems);
    Analytics.trackEvent(event);
  }

  /**
   * The page is set both inside the wizard data and on the event itself. The previous-screen type
   * is whatever the auth flow reports at the moment of the call.
   */
  public static void trackPageView(OnBoardingPages page) {
    WizardViewEvent wizardViewEvent = new WizardViewEvent(ViewType.ONBOARDING);
    wizardViewEvent.setDde2WizardData(
        new Dde2WizardData()
            .setWizardFlow("ixlevex_onboarding")
            .setWizardPrevScreenType(AuthTrackingHelper.getTrackingFlow())
            .setPage(page));
    wizardViewEvent.setContextualScreenType(ContextualScreenType.ONBOARDING_NEW_USER);
    wizardViewEvent.setPromptType("Onboarding v1.0");
    wizardViewEvent.setPage(page);
    Analytics.trackEvent(wizardViewEvent);
  }

  /**
   * Same contextual type, prompt and page as trackPageView, but without wizard data, so no flow
   * name or previous-screen type is attached.
   */
  public static void trackProUpsellPageView(OnBoardingPages page) {
    WizardViewEvent wizardViewEvent = new WizardViewEvent(ViewType.ONBOARDING);
    wizardViewEvent.setContextualScreenType(ContextualScreenType.ONBOARDING_NEW_USER);
    wizardViewEvent.setPromptType("Onboarding v1.0");
    wizardViewEvent.setPage(page);
    Analytics.trackEvent(wizardViewEvent);
  }

  public static void trackUpsellExit(boolean isYearlySubscription) {
    // The yearly flag sets both labels: true gives "annual" with "29.99", false gives "monthly"
    // with "4.99".
    WizardClickEvent wizardClickEvent = new WizardClickEvent(ViewType.ONBOARDING, EXIT);
    wizardClickEvent.setPage(OnBoardingPages.UPSELL);
    wizardClickEvent.setContextualScreenType(ContextualScreenType.ONBOARDING_NEW_USER);
    wizardClickEvent.setPromptType("Onboarding v1.0");
    wizardClickEvent.setSubscriptionDuration(isYearlySubscription ? "annual" : "monthly");
    wizardClickEvent.setSubscriptionPrice(isYearlySubscription ? "29.99" : "4.99");
    Analytics.trackEvent(wizardClickEvent);
  }

  public static void trackUpsellSubscribeClicked(boolean isYearlySubscription) {
    // Carries the same page, context and subscription labels as the exit event; only the action
    // differs (START_TRIAL instead of EXIT).
    WizardClickEvent wizardClickEvent = new WizardClickEvent(ViewType.ONBOARDING, START_TRIAL);
    wizardClickEvent.setPage(OnBoardingPages.UPSELL);
    wizardClickEvent.setContextualScreenType(ContextualScreenType.ONBOARDING_NEW_USER);
    wizardClickEvent.setPromptType("Onboarding v1.0");
    wizardClickEvent.setSubscriptionDuration(isYearlySubscription ? "annual" : "monthly");
    wizardClickEvent.setSubscriptionPrice(isYearlySubscription ? "29.99" : "4.99");
    Analytics.trackEvent(wizardClickEvent);
  }

  /**
   * The page is always UPSELL, so callers pass nothing.
   */
  public static void trackUpsellView() {
    WizardViewEvent wizardViewEvent = new WizardViewEvent(ViewType.ONBOARDING);
    wizardViewEvent.setContextualScreenType(ContextualScreenType.ONBOARDING_NEW_USER);
    wizardViewEvent.setPromptType("Onboarding v1.0");
    wizardViewEvent.setPage(OnBoardingPages.UPSELL);
    Analytics.trackEvent(wizardViewEvent);
  }

  /**
   * The clicked preference name becomes the wizard action. No prompt type is set here, unlike the
   * pro-chef click below.
   */
  public static void trackPreferenceClick(String name, OnBoardingPages page) {
    PreferenceClickEvent clickEvent = new PreferenceClickEvent(ViewType.WELCOME_SPLASH);
    clickEvent.setDde2WizardData(
        new Dde2WizardData()
            .setWizardFlow("ixlevex_onboarding")
            .setWizardPrevScreenType(AuthTrackingHelper.getTrackingFlow())
            .setPage(page)
            .setWizardAction(name));
    clickEvent.setPage(page);
    Analytics.trackEvent(clickEvent);
  }

  public static void trackProChefOnboardingClick(
      OnBoardingPages pageId, String author, String collectionName) {
    // The author is used twice: as the wizard action inside the wizard data and as the event's
    // author field next to the collection name.
    PreferenceClickEvent proPreferencesClickEvent = new PreferenceClickEvent(ViewType.WELCOME_SPLASH);
    proPreferencesClickEvent.setDde2WizardData(
        new Dde2WizardData()
            .setWizardFlow("ixlevex_onboarding")
            .setWizardPrevScreenType(AuthTrackingHelper.getTrackingFlow())
            .setPage(pageId)
            .setWizardAction(author));
    proPreferencesClickEvent.setPromptType("Onboarding v1.0");
    proPreferencesClickEvent.setPage(pageId);
    proPreferencesClickEvent.author = author;
    proPreferencesClickEvent.collectionName = collectionName;
    Analytics.trackEvent(proPreferencesClickEvent);
  }

  public static void trackPageNavigation(OnboardingWizardData wizardData, OnBoardingPages page) {
    // The action type comes from the page's wizard data, for example SKIP or NEXT as chosen by
    // getButtonActionType.
    WizardClickEvent wizardClickEvent = new WizardClickEvent(ViewType.ONBOARDING, wizardData.actionType);
    wizardClickEvent.setDde2WizardData(
        new Dde2WizardData()
            .setWizardFlow("ixlevex_onboarding")
            .setPage(page)
            .setWizardPrevScreenType(AuthTrackingHelper.getTrackingFlow()));
    wizardClickEvent.setPromptType("Onboarding v1.0");
    wizardClickEvent.setPage(page);
    wizardClickEvent.setContextualScreenType(ContextualScreenType.ONBOARDING_NEW_USER);
    // The selection count is passed as given and may be null.
    wizardClickEvent.setNbPrefsSet(wizardData.numberOfSelectedItems);
    // Prompt text is filled only for SKIP and NEXT, using the action's name. Any other action,
    // such as START_TRIAL, leaves it unset.
    if (SKIP.equals(wizardData.actionType) || NEXT.equals(wizardData.actionType)) {
      wizardClickEvent.setPromptText(wizardData.actionType.getName());
    }
    Analytics.trackEvent(wizardClickEvent);
  }

  public static void trackBackPressed(OnBoardingPages page, OnboardingWizardData wizardData) {
    // The action is always PREVIOUS, whatever wizardData.actionType holds. Only the selection
    // count is read from wizardData, so it must not be null.
    WizardClickEvent wizardClickEvent = new WizardClickEvent(ViewType.ONBOARDING, ActionType.PREVIOUS);
    wizardClickEvent.setDde2WizardData(
        new Dde2WizardData()
            .setWizardFlow("ixlevex_onboarding")
            .setPage(page)
            .setWizardPrevScreenType(AuthTrackingHelper.getTrackingFlow()));
    wizardClickEvent.setPage(page);
    wizardClickEvent.setNbPrefsSet(wizardData.numberOfSelectedItems);
    wizardClickEvent.setContextualScreenType(ContextualScreenType.ONBOARDING_NEW_USER);
    wizardClickEvent.setPromptType("Onboarding v1.0");
    Analytics.trackEvent(wizardClickEvent);
  }

  /**
   * Lets each onboarding page report its current action and selection count to the code that calls
   * the tracking methods above.
   */
  public interface OnboardingWizardDataProvider {

    OnboardingWizardData getPageInfo();
  }

  /**
   * Immutable holder for what one page reports. The selection count is an Integer and may be null.
   */
  public static class OnboardingWizardData {
    public final ActionType actionType;
    public final Integer numberOfSelectedItems;
    public final List<String> selectedIds;

    public OnboardingWizardData(ActionType actionType, Integer numberOfSelectedItems, List<String> selectedIds) {
      this.actionType = actionType;
      this.numberOfSelectedItems = numberOfSelectedItems;
      this.selectedIds = selectedIds;
    }

    /**
     * For pages that only report a count, this constructor leaves selectedIds null rather than
     * empty.
     */
    public OnboardingWizardData(ActionType actionType, Integer numberOfSelectedItems) {
      this.actionType = actionType;
      this.numberOfSelectedItems = numberOfSelectedItems;
      selectedIds = null;
    }
  }
}
