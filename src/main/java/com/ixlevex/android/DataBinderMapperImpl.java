/*
 * Resolves each inflated layout of the app to its generated ViewDataBinding class for the androidx
 * data binding runtime. A static SparseIntArray turns an R.layout id into a dense internal id from
 * 1 to 234. getDataBinder then requires a tag on the view and picks one of five switch methods by
 * (id - 1) / 50; that method compares the tag string before it constructs the binding. getLayoutId
 * runs the reverse path, from a tag string to an R.layout id, through a HashMap, and
 * convertBrIdToString names binding variables by number. Every table is filled once in a static
 * initialiser and is only read afterwards.
 */
package com.ixlevex.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevex.android.databinding.AboutPageItemBindingImpl;
import com.ixlevex.android.databinding.ActionbarCustomAddMoreRecipesBindingImpl;
import com.ixlevex.android.databinding.ActionbarCustomAddRecipesBindingImpl;
import com.ixlevex.android.databinding.ActionbarCustomRelatedRecipeBindingImpl;
import com.ixlevex.android.databinding.ActionbarCustomUserIngredientsBindingImpl;
import com.ixlevex.android.databinding.ActionbarDrawerBindingImpl;
import com.ixlevex.android.databinding.ActivityBottomNavBindingImpl;
import com.ixlevex.android.databinding.ActivityBottomNavBindingSw600dpImpl;
import com.ixlevex.android.databinding.ActivityCookbookBindingImpl;
import com.ixlevex.android.databinding.ActivityOnBoardingBindingImpl;
import com.ixlevex.android.databinding.ActivityStandaloneTabBindingImpl;
import com.ixlevex.android.databinding.ActivityWelcomeProBindingImpl;
import com.ixlevex.android.databinding.ActivityWelcomeSimpleBindingImpl;
import com.ixlevex.android.databinding.ActivityYumsSearchBindingImpl;
import com.ixlevex.android.databinding.AddItemCardsLayoutBindingImpl;
import com.ixlevex.android.databinding.AppSharingDialogBindingImpl;
import com.ixlevex.android.databinding.ApplianceDetailActivityBindingImpl;
import com.ixlevex.android.databinding.AuthAddANameBindingImpl;
import com.ixlevex.android.databinding.AuthGdprOptinBindingImpl;
import com.ixlevex.android.databinding.AuthGdprOptinItemBindingImpl;
import com.ixlevex.android.databinding.AuthPopupFragmentBindingImpl;
import com.ixlevex.android.databinding.BasketfulDialogBindingImpl;
import com.ixlevex.android.databinding.CardViewPartialIngredientBindingImpl;
import com.ixlevex.android.databinding.CardViewRecommendationIngredientItemBindingImpl;
import com.ixlevex.android.databinding.CategoryChooserDialogBindingImpl;
import com.ixlevex.android.databinding.CategoryTopicFragmentBindingImpl;
import com.ixlevex.android.databinding.CheckoutSubscriptionDialogBindingImpl;
import com.ixlevex.android.databinding.CollectionActivityBindingImpl;
import com.ixlevex.android.databinding.CollectionFakeActionbarBindingImpl;
import com.ixlevex.android.databinding.CollectionFilterBottomSheetBindingImpl;
import com.ixlevex.android.databinding.CollectionFragmentBindingImpl;
import com.ixlevex.android.databinding.CollectionItemRowBackBindingImpl;
import com.ixlevex.android.databinding.CollectionItemRowBindingImpl;
import com.ixlevex.android.databinding.CollectionItemRowFrontBindingImpl;
import com.ixlevex.android.databinding.CollectionRecipesFilterBottomSheetBindingImpl;
import com.ixlevex.android.databinding.CollectionsUiBindingImpl;
import com.ixlevex.android.databinding.CompactAddCollectionHeaderviewBindingImpl;
import com.ixlevex.android.databinding.CompactCollectionRowBindingImpl;
import com.ixlevex.android.databinding.ConfirmProSubscriptionDialogBindingImpl;
import com.ixlevex.android.databinding.ConfirmProSubscriptionDialogBindingSw600dpImpl;
import com.ixlevex.android.databinding.ConfirmProSubscriptionDialogBindingSw600dpLandImpl;
import com.ixlevex.android.databinding.ConnectScreenFragmentBindingImpl;
import com.ixlevex.android.databinding.ConnectedAppliancesActivityBindingImpl;
import com.ixlevex.android.databinding.ConnectedAppliancesChangeUserActivityBindingImpl;
import com.ixlevex.android.databinding.ConnectedAppliancesCongratsActivityBindingImpl;
import com.ixlevex.android.databinding.CookingBarBindingImpl;
import com.ixlevex.android.databinding.CreateProfilePageBindingImpl;
import com.ixlevex.android.databinding.CreateProfilePageBindingV28Impl;
import com.ixlevex.android.databinding.CreationProfileRecipeFragmentBindingImpl;
import com.ixlevex.android.databinding.DialogClearPlannerBindingImpl;
import com.ixlevex.android.databinding.DietaryPreferencesEmptyBindingImpl;
import com.ixlevex.android.databinding.EditIngredientDialogLayoutBindingImpl;
import com.ixlevex.android.databinding.EditPantryItemDialogLayoutBindingImpl;
import com.ixlevex.android.databinding.EmailSubscriptionsDialogFragmentBindingImpl;
import com.ixlevex.android.databinding.EmptyProfileLayoutBindingImpl;
import com.ixlevex.android.databinding.EmptyRecipesBindingImpl;
import com.ixlevex.android.databinding.ExpandableTextViewBindingImpl;
import com.ixlevex.android.databinding.ExpandableTextViewWhiteBindingImpl;
import com.ixlevex.android.databinding.ExpiredRunningLowPromptBindingImpl;
import com.ixlevex.android.databinding.FilterAddDislikedIngredientBindingImpl;
import com.ixlevex.android.databinding.FilterMenuItemBindingImpl;
import com.ixlevex.android.databinding.FilterMenuSeekBarBindingImpl;
import com.ixlevex.android.databinding.FiltersCheckboxRowBindingImpl;
import com.ixlevex.android.databinding.FiltersEditorBindingImpl;
import com.ixlevex.android.databinding.FiltersIngredientRowBindingImpl;
import com.ixlevex.android.databinding.FiltersIngredientRowReadonlyBindingImpl;
import com.ixlevex.android.databinding.FiltersMenuBindingImpl;
import com.ixlevex.android.databinding.FiltersSectionHeaderBindingImpl;
import com.ixlevex.android.databinding.FiltersSelectableRowBindingImpl;
import com.ixlevex.android.databinding.FooterFeedbackBindingImpl;
import com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionBindingImpl;
import com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionSlPantryBindingImpl;
import com.ixlevex.android.databinding.FragmentIngredientRecognitionSearchBindingImpl;
import com.ixlevex.android.databinding.FragmentMealPlannerBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingCookingSkillsBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingDietaryPrefsBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingDislikedIngredientsBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingFavCuisinesBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingPantryBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingProBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingUpsellBindingImpl;
import com.ixlevex.android.databinding.FragmentOnboardingYumsBindingImpl;
import com.ixlevex.android.databinding.FragmentOtherSourcesSingleCollectionBindingImpl;
import com.ixlevex.android.databinding.FragmentUpsellBindingImpl;
import com.ixlevex.android.databinding.FragmentUpsellMealPlanBindingImpl;
import com.ixlevex.android.databinding.FragmentVoiceControlToggleToastBindingImpl;
import com.ixlevex.android.databinding.GridItemAddToMpOverlayBindingImpl;
import com.ixlevex.android.databinding.GridItemArticleBindingImpl;
import com.ixlevex.android.databinding.GridItemBindingImpl;
import com.ixlevex.android.databinding.GridItemCategoryBindingImpl;
import com.ixlevex.android.databinding.GridItemGenericCtaBindingImpl;
import com.ixlevex.android.databinding.GridItemGuidedCollectionBindingImpl;
import com.ixlevex.android.databinding.GridItemRelatedBindingImpl;
import com.ixlevex.android.databinding.GridItemScheduleOverlayFinishBindingImpl;
import com.ixlevex.android.databinding.GridItemScheduleOverlaySetupBindingImpl;
import com.ixlevex.android.databinding.GridItemSimpleBindingImpl;
import com.ixlevex.android.databinding.GridItemSuggestedCollectionBindingImpl;
import com.ixlevex.android.databinding.GridItemSuggestedSearchBindingImpl;
import com.ixlevex.android.databinding.GridItemVideoBindingImpl;
import com.ixlevex.android.databinding.GuidedVideoFooterBindingImpl;
import com.ixlevex.android.databinding.HfPantryReadyPromptLayoutBindingImpl;
import com.ixlevex.android.databinding.HomeCategoriesFragmentBindingImpl;
import com.ixlevex.android.databinding.HomeFragmentBindingImpl;
import com.ixlevex.android.databinding.HomePageFragmentLayoutBindingImpl;
import com.ixlevex.android.databinding.HomeTabsLayoutBindingImpl;
import com.ixlevex.android.databinding.IngredientHeaderRowBindingImpl;
import com.ixlevex.android.databinding.IngredientRecognitionSuggestItemBindingImpl;
import com.ixlevex.android.databinding.IngredientSelectionItemRowBindingImpl;
import com.ixlevex.android.databinding.IngredientSuggestionItemRowBindingImpl;
import com.ixlevex.android.databinding.InputDialogBindingImpl;
import com.ixlevex.android.databinding.IpadAnimationLayoutBindingImpl;
import com.ixlevex.android.databinding.IrIntroBindingImpl;
import com.ixlevex.android.databinding.IssueReportLayoutBindingImpl;
import com.ixlevex.android.databinding.ItemEmptyPlannerBindingImpl;
import com.ixlevex.android.databinding.ItemFavCuisineBindingImpl;
import com.ixlevex.android.databinding.ItemGuidedRecipeInCollectionBindingImpl;
import com.ixlevex.android.databinding.ItemOnboardingDietaryPreferenceBindingImpl;
import com.ixlevex.android.databinding.ItemOnboardingProBindingImpl;
import com.ixlevex.android.databinding.ItemOnboardingYumsRecipeBindingImpl;
import com.ixlevex.android.databinding.ItemPlanAddAllPromptBindingImpl;
import com.ixlevex.android.databinding.LandingProFragmentBindingImpl;
import com.ixlevex.android.databinding.LandingProFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.LandingProFragmentBindingSw600dpLandImpl;
import com.ixlevex.android.databinding.MakeItModeAlertFragmentBindingImpl;
import com.ixlevex.android.databinding.MakeItPrepFragmentBindingImpl;
import com.ixlevex.android.databinding.MakeItReviewStepFragmentBindingImpl;
import com.ixlevex.android.databinding.MakeItReviewStepFragmentBindingLandImpl;
import com.ixlevex.android.databinding.MakeItStepFragmentBindingImpl;
import com.ixlevex.android.databinding.MakeItStepFragmentBindingLandImpl;
import com.ixlevex.android.databinding.MakeItToastNotificationBindingImpl;
import com.ixlevex.android.databinding.MakeItTrayFragmentBindingImpl;
import com.ixlevex.android.databinding.MakeItTrayIngredientsFragmentBindingImpl;
import com.ixlevex.android.databinding.MakeItTrayStepsFragmentBindingImpl;
import com.ixlevex.android.databinding.MakeModeAddTimeBindingImpl;
import com.ixlevex.android.databinding.MealPlannerBottomSheetBindingImpl;
import com.ixlevex.android.databinding.MealPlannerEmptyViewBindingImpl;
import com.ixlevex.android.databinding.MealPlannerItemBackBindingImpl;
import com.ixlevex.android.databinding.MealPlannerItemBindingImpl;
import com.ixlevex.android.databinding.MealPlannerItemFrontBindingImpl;
import com.ixlevex.android.databinding.MyAccountProLayoutBindingImpl;
import com.ixlevex.android.databinding.MyAppliancesListElementBindingImpl;
import com.ixlevex.android.databinding.MyaccountProfileLayoutBindingImpl;
import com.ixlevex.android.databinding.NotSuportedProFeatureDialogBindingImpl;
import com.ixlevex.android.databinding.OtherSourcesCollectionsProfileFragmentBindingImpl;
import com.ixlevex.android.databinding.OtherSourcesProfileActivityBindingImpl;
import com.ixlevex.android.databinding.PantryEmptyBindingImpl;
import com.ixlevex.android.databinding.PantryFeedbackFooterBindingImpl;
import com.ixlevex.android.databinding.PantryFragmentBindingImpl;
import com.ixlevex.android.databinding.PantryIngredientsCountPromptDialogBindingImpl;
import com.ixlevex.android.databinding.PantryItemBackViewBindingImpl;
import com.ixlevex.android.databinding.PantryItemFrontViewBindingImpl;
import com.ixlevex.android.databinding.PantryItemRowExperimentBindingImpl;
import com.ixlevex.android.databinding.PantryItemRowWithSwipeBindingImpl;
import com.ixlevex.android.databinding.PantryMenuBottomSheetBindingImpl;
import com.ixlevex.android.databinding.PantryPreferencesBindingImpl;
import com.ixlevex.android.databinding.PantryReadyPromptLayoutBindingImpl;
import com.ixlevex.android.databinding.PantryReadySearchLoggedOutPromptDialogBindingImpl;
import com.ixlevex.android.databinding.PantryRecipesCountPromptDialogBindingImpl;
import com.ixlevex.android.databinding.PermissionDialogBindingImpl;
import com.ixlevex.android.databinding.PlanItemMenuBottomSheetBindingImpl;
import com.ixlevex.android.databinding.PolicyAcceptLayoutBindingImpl;
import com.ixlevex.android.databinding.PopupWindowIngredientRecognitionBindingImpl;
import com.ixlevex.android.databinding.PopupWindowPartialRecognitionBindingImpl;
import com.ixlevex.android.databinding.PopupWindowPromoCardIngredientRecognitionBindingImpl;
import com.ixlevex.android.databinding.ProCollectionListingFragmentBindingImpl;
import com.ixlevex.android.databinding.ProIntroductionLayoutBindingImpl;
import com.ixlevex.android.databinding.ProRecipeCollectionRowBindingImpl;
import com.ixlevex.android.databinding.ProRecipeListingFragmentBindingImpl;
import com.ixlevex.android.databinding.ProSubscriptionChefItemBindingImpl;
import com.ixlevex.android.databinding.ProSubscriptionCuratedRecipesItemBindingImpl;
import com.ixlevex.android.databinding.ProSubscriptionIntroVideoBindingImpl;
import com.ixlevex.android.databinding.ProSubscriptionIntroVideoBindingSw600dpImpl;
import com.ixlevex.android.databinding.ProSuccessDialogBindingImpl;
import com.ixlevex.android.databinding.ProfileFragmentBindingImpl;
import com.ixlevex.android.databinding.ProfileToolbarTitleBindingImpl;
import com.ixlevex.android.databinding.QuickAddCarouselItemBindingImpl;
import com.ixlevex.android.databinding.QuickAddCarouselRecipeItemBindingImpl;
import com.ixlevex.android.databinding.QuickAddMoreRecipesFragmentBindingImpl;
import com.ixlevex.android.databinding.QuickAddMoreRecipesFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.QuickAddMoreRecipesFragmentBindingSw600dpLandImpl;
import com.ixlevex.android.databinding.QuickAddRecipeMoreItemBindingImpl;
import com.ixlevex.android.databinding.QuickAddRecipesFragmentBindingImpl;
import com.ixlevex.android.databinding.QuickAddRecipesFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.RecipeActivityAppBarBindingImpl;
import com.ixlevex.android.databinding.RecipeActivityBindingImpl;
import com.ixlevex.android.databinding.RecipeActivitySummaryBindingImpl;
import com.ixlevex.android.databinding.RecipeMealPlanInteractionLayoutBindingImpl;
import com.ixlevex.android.databinding.RecipeReviewComposerFragmentBindingImpl;
import com.ixlevex.android.databinding.RecipeSideListBindingImpl;
import com.ixlevex.android.databinding.RecognitionDisclaimerDialogBindingImpl;
import com.ixlevex.android.databinding.RecognitionFragmentBindingImpl;
import com.ixlevex.android.databinding.RecognitionPromptDialogBindingImpl;
import com.ixlevex.android.databinding.RecognitionRecipeItemBindingImpl;
import com.ixlevex.android.databinding.ReconnectPopupFragmentBindingImpl;
import com.ixlevex.android.databinding.RefreshbarBindingImpl;
import com.ixlevex.android.databinding.RegularRecipeDirectionListBindingImpl;
import com.ixlevex.android.databinding.RegularRecipeDirectionsDisplayBindingImpl;
import com.ixlevex.android.databinding.RegularRecipeDirectionsMainBindingImpl;
import com.ixlevex.android.databinding.RelatedRecipeItemViewBindingImpl;
import com.ixlevex.android.databinding.RelatedRecipesListFragmentBindingImpl;
import com.ixlevex.android.databinding.RelatedRecipiesFragmentBindingImpl;
import com.ixlevex.android.databinding.SearchFragmentBindingImpl;
import com.ixlevex.android.databinding.SelectApplianceDialogFragmentBindingImpl;
import com.ixlevex.android.databinding.ServingDialogBindingImpl;
import com.ixlevex.android.databinding.SettingsAboutFragmentBindingImpl;
import com.ixlevex.android.databinding.SettingsAboutFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.SettingsActivityBindingImpl;
import com.ixlevex.android.databinding.SettingsActivityBindingSw600dpImpl;
import com.ixlevex.android.databinding.SettingsActivityBindingSw600dpLandImpl;
import com.ixlevex.android.databinding.SettingsFaqArticleFragmentBindingImpl;
import com.ixlevex.android.databinding.SettingsFaqItemRowBindingImpl;
import com.ixlevex.android.databinding.SettingsFaqItemsBindingImpl;
import com.ixlevex.android.databinding.SettingsFaqLayoutBindingImpl;
import com.ixlevex.android.databinding.SettingsMenuFragmentBindingImpl;
import com.ixlevex.android.databinding.SettingsMenuItemBindingImpl;
import com.ixlevex.android.databinding.SettingsMyaccountFragmentBindingImpl;
import com.ixlevex.android.databinding.SettingsMyaccountFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.SettingsMyaccountFragmentBindingSw600dpLandImpl;
import com.ixlevex.android.databinding.SettingsPreferencesFragmentBindingImpl;
import com.ixlevex.android.databinding.SettingsStandaloneContainerBindingImpl;
import com.ixlevex.android.databinding.SettingsStandaloneContainerBindingSw600dpImpl;
import com.ixlevex.android.databinding.ShoppingListFragmentBindingImpl;
import com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBindingImpl;
import com.ixlevex.android.databinding.ShoppingListItemRowWithDeleteBindingImpl;
import com.ixlevex.android.databinding.ShoppingMenuBottomSheetBindingImpl;
import com.ixlevex.android.databinding.ShoppinglistAisleHeaderBindingImpl;
import com.ixlevex.android.databinding.ShoppinglistEmptyBindingImpl;
import com.ixlevex.android.databinding.ShoppinglistItemBindingImpl;
import com.ixlevex.android.databinding.ShoppinglistRecipeHeaderBindingImpl;
import com.ixlevex.android.databinding.SlSmartPromptBindingImpl;
import com.ixlevex.android.databinding.SubscribeProFragmentBindingImpl;
import com.ixlevex.android.databinding.SubscribeProFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.SubscriptionPlanLayoutBindingImpl;
import com.ixlevex.android.databinding.SuggestedSourceItemBindingImpl;
import com.ixlevex.android.databinding.SyncBarLayoutBindingImpl;
import com.ixlevex.android.databinding.UpdatePantryPromptLayoutBindingImpl;
import com.ixlevex.android.databinding.UserIngredientsFragmentBindingImpl;
import com.ixlevex.android.databinding.UserIngredientsFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.VideoPlayerLayoutBindingImpl;
import com.ixlevex.android.databinding.ViewRecipeDirectionsHeaderBindingImpl;
import com.ixlevex.android.databinding.ViewRecipeFakeActionbarBindingImpl;
import com.ixlevex.android.databinding.ViewRecipeMoreByAuthorBindingImpl;
import com.ixlevex.android.databinding.ViewRecipeNutritionLayoutBindingImpl;
import com.ixlevex.android.databinding.ViewRecipeRelatedBindingImpl;
import com.ixlevex.android.databinding.ViewReviewMediaBindingImpl;
import com.ixlevex.android.databinding.VoiceControlDialogFragmentBindingImpl;
import com.ixlevex.android.databinding.VoiceDialogItemBindingImpl;
import com.ixlevex.android.databinding.WhatsNewActivityBindingImpl;
import com.ixlevex.android.databinding.WhatsNewPageFragmentBindingImpl;
import com.ixlevex.android.databinding.WhatsNewPageFragmentBindingSw600dpImpl;
import com.ixlevex.android.databinding.WhatsNewPageFragmentBindingSw600dpLandImpl;
import com.ixlevex.android.databinding.WhatsNewPageFragmentBindingSw720dpLandImpl;
import com.ixlevex.android.databinding.WhrDeeplinkDisclaimerDialogBindingImpl;
import com.ixlevex.android.databinding.WowOverlayBindingImpl;
import com.ixlevex.android.databinding.YumsSearchFragmentBindingImpl;
import com.ixlevex.android.databinding.YumsSearchListItemBindingImpl;
import com.ixlevex.android.databinding.ZendeskTicketFiltersCheckboxRowBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.SparseArray;

// Layout ID constants and the lookup table used to map layout IDs for data binding.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense and start at 1. Zero stays free because SparseIntArray.get answers 0
   * for a key it does not hold, and getDataBinder reads 0 as "not one of ours". The value also
   * picks the switch method: (1 - 1) / 50 = 0 sends this layout to internalGetViewDataBinding0.
   * Ids 1 to 225 appear again as bare literals in the static block and in the case labels, so a
   * changed value here must be changed in both places by hand.
   */
  private static final int LAYOUT_ACTIONBARCUSTOMADDMORERECIPES = 1;

  /**
   * Value 2 falls in bucket (2 - 1) / 50 = 0. The static block stores the literal 2 for
   * actionbar_custom_add_recipes instead of using this name, so the table and the case label agree
   * with this constant only while all three read 2.
   */
  private static final int LAYOUT_ACTIONBARCUSTOMADDRECIPES = 2;

  private static final int LAYOUT_ACTIONBARCUSTOMRELATEDRECIPE = 3;

  private static final int LAYOUT_ACTIONBARCUSTOMUSERINGREDIENTS = 4;

  private static final int LAYOUT_ACTIONBARDRAWER = 5;

  /**
   * activity_bottom_nav has two tag variants, the default folder and sw600dp, but it gets a single
   * internal id. Both variants share one R.layout id, so the lookup table cannot tell them apart;
   * the tag comparison in internalGetViewDataBinding0 makes that choice.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMNAV = 6;

  private static final int LAYOUT_ACTIVITYCOOKBOOK = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYSTANDALONETAB = 9;

  private static final int LAYOUT_ACTIVITYWELCOMEPRO = 10;

  private static final int LAYOUT_ACTIVITYWELCOMESIMPLE = 11;

  private static final int LAYOUT_ACTIVITYYUMSSEARCH = 12;

  private static final int LAYOUT_ADDITEMCARDSLAYOUT = 13;

  private static final int LAYOUT_APPSHARINGDIALOG = 14;

  private static final int LAYOUT_AUTHADDANAME = 15;

  private static final int LAYOUT_AUTHGDPROPTIN = 16;

  private static final int LAYOUT_AUTHGDPROPTINITEM = 17;

  private static final int LAYOUT_AUTHPOPUPFRAGMENT = 18;

  private static final int LAYOUT_BASKETFULDIALOG = 19;

  private static final int LAYOUT_CARDVIEWPARTIALINGREDIENT = 20;

  private static final int LAYOUT_CARDVIEWRECOMMENDATIONINGREDIENTITEM = 21;

  private static final int LAYOUT_CATEGORYCHOOSERDIALOG = 22;

  private static final int LAYOUT_CATEGORYTOPICFRAGMENT = 23;

  private static final int LAYOUT_CHECKOUTSUBSCRIPTIONDIALOG = 24;

  private static final int LAYOUT_COLLECTIONACTIVITY = 25;

  private static final int LAYOUT_COLLECTIONFAKEACTIONBAR = 26;

  private static final int LAYOUT_COLLECTIONFILTERBOTTOMSHEET = 27;

  private static final int LAYOUT_COLLECTIONFRAGMENT = 28;

  private static final int LAYOUT_COLLECTIONITEMROW = 29;

  private static final int LAYOUT_COLLECTIONITEMROWBACK = 30;

  private static final int LAYOUT_COLLECTIONITEMROWFRONT = 31;

  private static final int LAYOUT_COLLECTIONRECIPESFILTERBOTTOMSHEET = 32;

  private static final int LAYOUT_COLLECTIONSUI = 33;

  private static final int LAYOUT_COMPACTADDCOLLECTIONHEADERVIEW = 34;

  private static final int LAYOUT_COMPACTCOLLECTIONROW = 35;

  private static final int LAYOUT_CONNECTSCREENFRAGMENT = 36;

  private static final int LAYOUT_CONNECTEDAPPLIANCESACTIVITY = 37;

  private static final int LAYOUT_CONNECTEDAPPLIANCESCHANGEUSERACTIVITY = 38;

  private static final int LAYOUT_CONNECTEDAPPLIANCESCONGRATSACTIVITY = 39;

  private static final int LAYOUT_COOKINGBAR = 40;

  /**
   * Id 41 covers create_profile_page, which has a layout-v28 folder besides the default one. Both
   * resolve through this one id and are separated by their tag strings in bucket (41 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_CREATEPROFILEPAGE = 41;

  private static final int LAYOUT_CREATIONPROFILERECIPEFRAGMENT = 42;

  private static final int LAYOUT_DIALOGCLEARPLANNER = 43;

  private static final int LAYOUT_DIETARYPREFERENCESEMPTY = 44;

  private static final int LAYOUT_EDITINGREDIENTDIALOGLAYOUT = 45;

  private static final int LAYOUT_EDITPANTRYITEMDIALOGLAYOUT = 46;

  private static final int LAYOUT_EMAILSUBSCRIPTIONSDIALOGFRAGMENT = 47;

  private static final int LAYOUT_EMPTYPROFILELAYOUT = 48;

  private static final int LAYOUT_EMPTYRECIPES = 49;

  /**
   * Last id of the first bucket: (50 - 1) / 50 = 0 in integer division, so expandable_text_view is
   * handled by internalGetViewDataBinding0 and its case must stay in that method.
   */
  private static final int LAYOUT_EXPANDABLETEXTVIEW = 50;

  /**
   * First id of the second bucket: (51 - 1) / 50 = 1, so this layout's case lives in
   * internalGetViewDataBinding1. If a case were moved to a method other than the one its bucket
   * number selects, getDataBinder would never reach it and would quietly return null for that
   * layout.
   */
  private static final int LAYOUT_EXPANDABLETEXTVIEWWHITE = 51;

  private static final int LAYOUT_EXPIREDRUNNINGLOWPROMPT = 52;

  private static final int LAYOUT_FILTERADDDISLIKEDINGREDIENT = 53;

  private static final int LAYOUT_FILTERMENUITEM = 54;

  private static final int LAYOUT_FILTERMENUSEEKBAR = 55;

  private static final int LAYOUT_FILTERSCHECKBOXROW = 56;

  private static final int LAYOUT_FILTERSEDITOR = 57;

  private static final int LAYOUT_FILTERSINGREDIENTROW = 58;

  private static final int LAYOUT_FILTERSINGREDIENTROWREADONLY = 59;

  private static final int LAYOUT_FILTERSMENU = 60;

  private static final int LAYOUT_FILTERSSECTIONHEADER = 61;

  private static final int LAYOUT_FILTERSSELECTABLEROW = 62;

  private static final int LAYOUT_FOOTERFEEDBACK = 63;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINGREDIENTRECOGNITION = 64;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINGREDIENTRECOGNITIONSLPANTRY = 65;

  private static final int LAYOUT_FRAGMENTINGREDIENTRECOGNITIONSEARCH = 66;

  private static final int LAYOUT_FRAGMENTMEALPLANNER = 67;

  private static final int LAYOUT_FRAGMENTONBOARDINGCOOKINGSKILLS = 68;

  private static final int LAYOUT_FRAGMENTONBOARDINGDIETARYPREFS = 69;

  private static final int LAYOUT_FRAGMENTONBOARDINGDISLIKEDINGREDIENTS = 70;

  private static final int LAYOUT_FRAGMENTONBOARDINGFAVCUISINES = 71;

  private static final int LAYOUT_FRAGMENTONBOARDINGPANTRY = 72;

  private static final int LAYOUT_FRAGMENTONBOARDINGPRO = 73;

  private static final int LAYOUT_FRAGMENTONBOARDINGUPSELL = 74;

  private static final int LAYOUT_FRAGMENTONBOARDINGYUMS = 75;

  private static final int LAYOUT_FRAGMENTOTHERSOURCESSINGLECOLLECTION = 76;

  private static final int LAYOUT_FRAGMENTUPSELL = 77;

  private static final int LAYOUT_FRAGMENTUPSELLMEALPLAN = 78;

  private static final int LAYOUT_FRAGMENTVOICECONTROLTOGGLETOAST = 79;

  /**
   * grid_item is id 80. Its tag test is an exact string match, so layouts whose names merely begin
   * with grid_item, such as ids 81 to 92, each need their own id and their own case.
   */
  private static final int LAYOUT_GRIDITEM = 80;

  private static final int LAYOUT_GRIDITEMADDTOMPOVERLAY = 81;

  private static final int LAYOUT_GRIDITEMARTICLE = 82;

  private static final int LAYOUT_GRIDITEMCATEGORY = 83;

  private static final int LAYOUT_GRIDITEMGENERICCTA = 84;

  private static final int LAYOUT_GRIDITEMGUIDEDCOLLECTION = 85;

  private static final int LAYOUT_GRIDITEMRELATED = 86;

  private static final int LAYOUT_GRIDITEMSCHEDULEOVERLAYFINISH = 87;

  private static final int LAYOUT_GRIDITEMSCHEDULEOVERLAYSETUP = 88;

  private static final int LAYOUT_GRIDITEMSIMPLE = 89;

  private static final int LAYOUT_GRIDITEMSUGGESTEDCOLLECTION = 90;

  private static final int LAYOUT_GRIDITEMSUGGESTEDSEARCH = 91;

  private static final int LAYOUT_GRIDITEMVIDEO = 92;

  private static final int LAYOUT_GUIDEDVIDEOFOOTER = 93;

  private static final int LAYOUT_HFPANTRYREADYPROMPTLAYOUT = 94;

  private static final int LAYOUT_HOMECATEGORIESFRAGMENT = 95;

  private static final int LAYOUT_HOMEFRAGMENT = 96;

  private static final int LAYOUT_HOMEPAGEFRAGMENTLAYOUT = 97;

  private static final int LAYOUT_HOMETABSLAYOUT = 98;

  private static final int LAYOUT_INGREDIENTHEADERROW = 99;

  /**
   * Last id of bucket 1: (100 - 1) / 50 = 1. The next id, 101, gives (101 - 1) / 50 = 2 and moves
   * to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_INGREDIENTRECOGNITIONSUGGESTITEM = 100;

  /**
   * First id of bucket 2, since (101 - 1) / 50 = 2. Ids 101 to 150 all live in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_INGREDIENTSELECTIONITEMROW = 101;

  private static final int LAYOUT_INGREDIENTSUGGESTIONITEMROW = 102;

  private static final int LAYOUT_INPUTDIALOG = 103;

  private static final int LAYOUT_IRINTRO = 104;

  private static final int LAYOUT_ISSUEREPORTLAYOUT = 105;

  private static final int LAYOUT_ITEMEMPTYPLANNER = 106;

  private static final int LAYOUT_ITEMFAVCUISINE = 107;

  private static final int LAYOUT_ITEMGUIDEDRECIPEINCOLLECTION = 108;

  private static final int LAYOUT_ITEMONBOARDINGDIETARYPREFERENCE = 109;

  private static final int LAYOUT_ITEMONBOARDINGPRO = 110;

  private static final int LAYOUT_ITEMONBOARDINGYUMSRECIPE = 111;

  private static final int LAYOUT_ITEMPLANADDALLPROMPT = 112;

  /**
   * landing_pro_fragment is one of the few layouts with three folders: default, sw600dp and
   * sw600dp-land. All three share id 113 and the R.layout value, and three tag strings in bucket 2
   * pick among three binding classes.
   */
  private static final int LAYOUT_LANDINGPROFRAGMENT = 113;

  private static final int LAYOUT_MAKEITMODEALERTFRAGMENT = 114;

  private static final int LAYOUT_MAKEITPREPFRAGMENT = 115;

  /**
   * Id 116 has a layout-land folder for landscape next to the default one. Both reach bucket (116
   * - 1) / 50 = 2, and the tag chooses between the Land class and the plain class.
   */
  private static final int LAYOUT_MAKEITREVIEWSTEPFRAGMENT = 116;

  /**
   * Id 117 follows the same pattern as 116: a layout-land variant and a default one, split by tag
   * in bucket 2.
   */
  private static final int LAYOUT_MAKEITSTEPFRAGMENT = 117;

  private static final int LAYOUT_MAKEITTOASTNOTIFICATION = 118;

  private static final int LAYOUT_MAKEITTRAYFRAGMENT = 119;

  private static final int LAYOUT_MAKEITTRAYINGREDIENTSFRAGMENT = 120;

  private static final int LAYOUT_MAKEITTRAYSTEPSFRAGMENT = 121;

  private static final int LAYOUT_MAKEMODEADDTIME = 122;

  private static final int LAYOUT_MEALPLANNERBOTTOMSHEET = 123;

  private static final int LAYOUT_MEALPLANNEREMPTYVIEW = 124;

  private static final int LAYOUT_MEALPLANNERITEM = 125;

  private static final int LAYOUT_MEALPLANNERITEMBACK = 126;

  private static final int LAYOUT_MEALPLANNERITEMFRONT = 127;

  private static final int LAYOUT_MYACCOUNTPROLAYOUT = 128;

  private static final int LAYOUT_MYACCOUNTPROFILELAYOUT = 129;

  private static final int LAYOUT_NOTSUPORTEDPROFEATUREDIALOG = 130;

  private static final int LAYOUT_OTHERSOURCESCOLLECTIONSPROFILEFRAGMENT = 131;

  private static final int LAYOUT_OTHERSOURCESPROFILEACTIVITY = 132;

  private static final int LAYOUT_PANTRYEMPTY = 133;

  private static final int LAYOUT_PANTRYFEEDBACKFOOTER = 134;

  private static final int LAYOUT_PANTRYFRAGMENT = 135;

  private static final int LAYOUT_PANTRYINGREDIENTSCOUNTPROMPTDIALOG = 136;

  private static final int LAYOUT_PANTRYITEMBACKVIEW = 137;

  private static final int LAYOUT_PANTRYITEMFRONTVIEW = 138;

  private static final int LAYOUT_PANTRYITEMROWEXPERIMENT = 139;

  private static final int LAYOUT_PANTRYITEMROWWITHSWIPE = 140;

  private static final int LAYOUT_PANTRYMENUBOTTOMSHEET = 141;

  private static final int LAYOUT_PANTRYPREFERENCES = 142;

  private static final int LAYOUT_PANTRYREADYPROMPTLAYOUT = 143;

  private static final int LAYOUT_PANTRYREADYSEARCHLOGGEDOUTPROMPTDIALOG = 144;

  private static final int LAYOUT_PANTRYRECIPESCOUNTPROMPTDIALOG = 145;

  private static final int LAYOUT_PERMISSIONDIALOG = 146;

  private static final int LAYOUT_PLANITEMMENUBOTTOMSHEET = 147;

  private static final int LAYOUT_POLICYACCEPTLAYOUT = 148;

  private static final int LAYOUT_POPUPWINDOWINGREDIENTRECOGNITION = 149;

  /**
   * Last id of bucket 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_POPUPWINDOWPARTIALRECOGNITION = 150;

  /**
   * First id of bucket 3: (151 - 1) / 50 = 3, so pro_collection_listing_fragment is served by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_PROCOLLECTIONLISTINGFRAGMENT = 151;

  private static final int LAYOUT_PRORECIPECOLLECTIONROW = 152;

  private static final int LAYOUT_PRORECIPELISTINGFRAGMENT = 153;

  private static final int LAYOUT_PROSUBSCRIPTIONCHEFITEM = 154;

  private static final int LAYOUT_PROSUBSCRIPTIONCURATEDRECIPESITEM = 155;

  private static final int LAYOUT_PROSUCCESSDIALOG = 156;

  private static final int LAYOUT_PROFILEFRAGMENT = 157;

  private static final int LAYOUT_PROFILETOOLBARTITLE = 158;

  private static final int LAYOUT_QUICKADDCAROUSELITEM = 159;

  private static final int LAYOUT_QUICKADDCAROUSELRECIPEITEM = 160;

  /**
   * quick_add_more_recipes_fragment carries three folders, default, sw600dp and sw600dp-land, all
   * under id 161 in bucket (161 - 1) / 50 = 3.
   */
  private static final int LAYOUT_QUICKADDMORERECIPESFRAGMENT = 161;

  private static final int LAYOUT_QUICKADDRECIPEMOREITEM = 162;

  /**
   * quick_add_recipes_fragment has two folders, sw600dp and default, under id 163. In bucket 3 its
   * case tests the sw600dp tag first.
   */
  private static final int LAYOUT_QUICKADDRECIPESFRAGMENT = 163;

  private static final int LAYOUT_RECIPEACTIVITY = 164;

  private static final int LAYOUT_RECIPEACTIVITYAPPBAR = 165;

  private static final int LAYOUT_RECIPEACTIVITYSUMMARY = 166;

  private static final int LAYOUT_RECIPEMEALPLANINTERACTIONLAYOUT = 167;

  private static final int LAYOUT_RECIPEREVIEWCOMPOSERFRAGMENT = 168;

  private static final int LAYOUT_RECIPESIDELIST = 169;

  private static final int LAYOUT_RECOGNITIONDISCLAIMERDIALOG = 170;

  private static final int LAYOUT_RECOGNITIONFRAGMENT = 171;

  private static final int LAYOUT_RECOGNITIONPROMPTDIALOG = 172;

  private static final int LAYOUT_RECOGNITIONRECIPEITEM = 173;

  private static final int LAYOUT_RECONNECTPOPUPFRAGMENT = 174;

  private static final int LAYOUT_REFRESHBAR = 175;

  private static final int LAYOUT_REGULARRECIPEDIRECTIONLIST = 176;

  private static final int LAYOUT_REGULARRECIPEDIRECTIONSDISPLAY = 177;

  private static final int LAYOUT_REGULARRECIPEDIRECTIONSMAIN = 178;

  private static final int LAYOUT_RELATEDRECIPEITEMVIEW = 179;

  private static final int LAYOUT_RELATEDRECIPESLISTFRAGMENT = 180;

  private static final int LAYOUT_RELATEDRECIPIESFRAGMENT = 181;

  private static final int LAYOUT_SEARCHFRAGMENT = 182;

  private static final int LAYOUT_SELECTAPPLIANCEDIALOGFRAGMENT = 183;

  private static final int LAYOUT_SERVINGDIALOG = 184;

  /**
   * settings_about_fragment has default and sw600dp folders, both under id 185.
   */
  private static final int LAYOUT_SETTINGSABOUTFRAGMENT = 185;

  /**
   * settings_activity has three folders, default, sw600dp-land and sw600dp, all carried by id 186
   * and told apart only by tag.
   */
  private static final int LAYOUT_SETTINGSACTIVITY = 186;

  private static final int LAYOUT_SETTINGSFAQARTICLEFRAGMENT = 187;

  private static final int LAYOUT_SETTINGSFAQITEMROW = 188;

  private static final int LAYOUT_SETTINGSFAQITEMS = 189;

  private static final int LAYOUT_SETTINGSFAQLAYOUT = 190;

  private static final int LAYOUT_SETTINGSMENUFRAGMENT = 191;

  private static final int LAYOUT_SETTINGSMENUITEM = 192;

  /**
   * settings_myaccount_fragment has the same three folders as settings_activity and is split the
   * same way in bucket 3.
   */
  private static final int LAYOUT_SETTINGSMYACCOUNTFRAGMENT = 193;

  private static final int LAYOUT_SETTINGSPREFERENCESFRAGMENT = 194;

  /**
   * settings_standalone_container has sw600dp and default folders under id 195.
   */
  private static final int LAYOUT_SETTINGSSTANDALONECONTAINER = 195;

  private static final int LAYOUT_SHOPPINGLISTFRAGMENT = 196;

  private static final int LAYOUT_SHOPPINGLISTITEMDELETEPOPUPCONTRACTED = 197;

  private static final int LAYOUT_SHOPPINGLISTITEMROWWITHDELETE = 198;

  private static final int LAYOUT_SHOPPINGMENUBOTTOMSHEET = 199;

  /**
   * Last id of bucket 3: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_SHOPPINGLISTAISLEHEADER = 200;

  /**
   * First id of bucket 4: (201 - 1) / 50 = 4. All later ids, up to 234, are in
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_SHOPPINGLISTEMPTY = 201;

  private static final int LAYOUT_SHOPPINGLISTITEM = 202;

  private static final int LAYOUT_SHOPPINGLISTRECIPEHEADER = 203;

  private static final int LAYOUT_SLSMARTPROMPT = 204;

  private static final int LAYOUT_SUBSCRIPTIONPLANLAYOUT = 205;

  private static final int LAYOUT_SUGGESTEDSOURCEITEM = 206;

  private static final int LAYOUT_SYNCBARLAYOUT = 207;

  private static final int LAYOUT_UPDATEPANTRYPROMPTLAYOUT = 208;

  /**
   * user_ingredients_fragment has a default and an sw600dp folder under id 209. Bucket 4 checks
   * them with an early return followed by a guard rather than with two plain returns.
   */
  private static final int LAYOUT_USERINGREDIENTSFRAGMENT = 209;

  private static final int LAYOUT_VIDEOPLAYERLAYOUT = 210;

  private static final int LAYOUT_VIEWRECIPEDIRECTIONSHEADER = 211;

  private static final int LAYOUT_VIEWRECIPEFAKEACTIONBAR = 212;

  private static final int LAYOUT_VIEWRECIPEMOREBYAUTHOR = 213;

  private static final int LAYOUT_VIEWRECIPENUTRITIONLAYOUT = 214;

  private static final int LAYOUT_VIEWRECIPERELATED = 215;

  private static final int LAYOUT_VIEWREVIEWMEDIA = 216;

  private static final int LAYOUT_VOICECONTROLDIALOGFRAGMENT = 217;

  private static final int LAYOUT_VOICEDIALOGITEM = 218;

  private static final int LAYOUT_WHATSNEWACTIVITY = 219;

  /**
   * whats_new_page_fragment has four folders under id 220: default, sw600dp, sw600dp-land and
   * sw720dp-land. It is the only layout here with four variants.
   */
  private static final int LAYOUT_WHATSNEWPAGEFRAGMENT = 220;

  private static final int LAYOUT_WHRDEEPLINKDISCLAIMERDIALOG = 221;

  private static final int LAYOUT_WOWOVERLAY = 222;

  private static final int LAYOUT_YUMSSEARCHFRAGMENT = 223;

  private static final int LAYOUT_YUMSSEARCHLISTITEM = 224;

  /**
   * Id 225 is the highest value written as a literal, both in the static block and as a case label
   * in bucket 4. Ids after it are referenced through their constant names.
   */
  private static final int LAYOUT_ZENDESKTICKETFILTERSCHECKBOXROW = 225;

  /**
   * First constant that the code refers to by name, in the static block and as a case label.
   * Because it is a compile-time constant, it can serve as a switch label. Its bucket is (226 - 1)
   * / 50 = 4.
   */
  private static final int LAYOUT_CONFIRMPROSUBSCRIPTIONDIALOG = 226;

  private static final int LAYOUT_IPADANIMATIONLAYOUT = 227;

  private static final int LAYOUT_PROINTRODUCTIONLAYOUT = 228;

  private static final int LAYOUT_PROSUBSCRIPTIONINTROVIDEO = 229;

  private static final int LAYOUT_SUBSCRIBEPROFRAGMENT = 230;

  private static final int LAYOUT_ABOUTPAGEITEM = 231;

  private static final int LAYOUT_POPUPWINDOWPROMOCARDINGREDIENTRECOGNITION = 232;

  private static final int LAYOUT_APPLIANCEDETAILACTIVITY = 233;

  /**
   * Highest id in use: (234 - 1) / 50 = 4. Bucket 4 can hold ids up to 250. An id of 251 would
   * give bucket 5, which getDataBinder does not test, so that layout would get null with no error.
   */
  private static final int LAYOUT_MYAPPLIANCESLISTELEMENT = 234;

  /**
   * Maps each platform R.layout id, as the key, to the internal id 1 to 234, as the value. The
   * constructor argument is only an initial capacity; put grows the arrays as needed, so the nine
   * entries past 225 still fit. Since get returns 0 for a missing key, no value stored here may be
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(225);

  static {
    // Runs once, when the class is initialised, before any method can read the table. Each layout
    // name appears once even when it has several resource folders, because every folder variant
    // shares the same R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_add_more_recipes, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_add_recipes, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_related_recipe, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_custom_user_ingredients, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.actionbar_drawer, 5);
    // One entry for activity_bottom_nav, although two of its tags are accepted later. Which
    // folder's XML was inflated is learned from the tag, not from this id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_bottom_nav, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_cookbook, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_on_boarding, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_standalone_tab, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_welcome_pro, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_welcome_simple, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.activity_yums_search, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.add_item_cards_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.app_sharing_dialog, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_add_a_name, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_gdpr_optin, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_gdpr_optin_item, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.auth_popup_fragment, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.basketful_dialog, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.card_view_partial_ingredient, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.card_view_recommendation_ingredient_item, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.category_chooser_dialog, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.category_topic_fragment, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.checkout_subscription_dialog, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_activity, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_fake_actionbar, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_filter_bottom_sheet, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_fragment, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_item_row, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_item_row_back, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_item_row_front, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collection_recipes_filter_bottom_sheet, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.collections_ui, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.compact_add_collection_headerview, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.compact_collection_row, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connect_screen_fragment, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connected_appliances_activity, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connected_appliances_change_user_activity, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.connected_appliances_congrats_activity, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.cooking_bar, 40);
    // create_profile_page is entered once; its v28 and default variants are resolved in case 41 by
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.create_profile_page, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.creation_profile_recipe_fragment, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.dialog_clear_planner, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.dietary_preferences_empty, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.edit_ingredient_dialog_layout, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.edit_pantry_item_dialog_layout, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.email_subscriptions_dialog_fragment, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.empty_profile_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.empty_recipes, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.expandable_text_view, 50);
    // Entry 51 begins the second bucket; moving this value to 50 would send the layout to
    // internalGetViewDataBinding0, where no case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.expandable_text_view_white, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.expired_running_low_prompt, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filter_add_disliked_ingredient, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filter_menu_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filter_menu_seek_bar, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_checkbox_row, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_editor, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_ingredient_row, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_ingredient_row_readonly, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_menu, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_section_header, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.filters_selectable_row, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.footer_feedback, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_ingredient_recognition_search, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_meal_planner, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_cooking_skills, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_dietary_prefs, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_disliked_ingredients, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_fav_cuisines, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_pantry, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_pro, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_upsell, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_onboarding_yums, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_other_sources_single_collection, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_upsell, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_upsell_meal_plan, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.fragment_voice_control_toggle_toast, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_add_to_mp_overlay, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_article, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_category, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_generic_cta, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_guided_collection, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_related, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_schedule_overlay_finish, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_schedule_overlay_setup, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_simple, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_suggested_collection, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_suggested_search, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.grid_item_video, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.guided_video_footer, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.hf_pantry_ready_prompt_layout, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_categories_fragment, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_fragment, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_page_fragment_layout, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.home_tabs_layout, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_header_row, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_recognition_suggest_item, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_selection_item_row, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ingredient_suggestion_item_row, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.input_dialog, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ir_intro, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.issue_report_layout, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_empty_planner, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_fav_cuisine, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_guided_recipe_in_collection, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_onboarding_dietary_preference, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_onboarding_pro, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_onboarding_yums_recipe, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.item_plan_add_all_prompt, 112);
    // landing_pro_fragment's three variants all rest on this single entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.landing_pro_fragment, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_mode_alert_fragment, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_prep_fragment, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_review_step_fragment, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_step_fragment, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_toast_notification, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_tray_fragment, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_tray_ingredients_fragment, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_it_tray_steps_fragment, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.make_mode_add_time, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_bottom_sheet, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_empty_view, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_item, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_item_back, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.meal_planner_item_front, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.my_account_pro_layout, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.myaccount_profile_layout, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.not_suported_pro_feature_dialog, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.other_sources_collections_profile_fragment, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.other_sources_profile_activity, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_empty, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_feedback_footer, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_fragment, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_ingredients_count_prompt_dialog, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_back_view, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_front_view, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_row_experiment, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_item_row_with_swipe, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_menu_bottom_sheet, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_preferences, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_ready_prompt_layout, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_ready_search_logged_out_prompt_dialog, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pantry_recipes_count_prompt_dialog, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.permission_dialog, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.plan_item_menu_bottom_sheet, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.policy_accept_layout, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.popup_window_ingredient_recognition, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.popup_window_partial_recognition, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_collection_listing_fragment, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_recipe_collection_row, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_recipe_listing_fragment, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_subscription_chef_item, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_subscription_curated_recipes_item, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_success_dialog, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.profile_fragment, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.profile_toolbar_title, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_carousel_item, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_carousel_recipe_item, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_more_recipes_fragment, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_recipe_more_item, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.quick_add_recipes_fragment, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_activity, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_activity_app_bar, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_activity_summary, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_meal_plan_interaction_layout, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_review_composer_fragment, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recipe_side_list, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_disclaimer_dialog, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_fragment, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_prompt_dialog, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.recognition_recipe_item, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.reconnect_popup_fragment, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.refreshbar, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.regular_recipe_direction_list, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.regular_recipe_directions_display, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.regular_recipe_directions_main, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.related_recipe_item_view, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.related_recipes_list_fragment, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.related_recipies_fragment, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.search_fragment, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.select_appliance_dialog_fragment, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.serving_dialog, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_about_fragment, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_activity, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_article_fragment, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_item_row, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_items, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_faq_layout, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_menu_fragment, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_menu_item, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_myaccount_fragment, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_preferences_fragment, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.settings_standalone_container, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_list_fragment, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_list_item_delete_popup_contracted, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_list_item_row_with_delete, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shopping_menu_bottom_sheet, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_aisle_header, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_empty, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_item, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.shoppinglist_recipe_header, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.sl_smart_prompt, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.subscription_plan_layout, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.suggested_source_item, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.sync_bar_layout, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.update_pantry_prompt_layout, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.user_ingredients_fragment, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.video_player_layout, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_directions_header, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_fake_actionbar, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_more_by_author, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_nutrition_layout, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_recipe_related, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.view_review_media, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.voice_control_dialog_fragment, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.voice_dialog_item, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.whats_new_activity, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.whats_new_page_fragment, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.whr_deeplink_disclaimer_dialog, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.wow_overlay, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.yums_search_fragment, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.yums_search_list_item, 224);
    // Last entry that uses a bare number; it must stay equal to
    // LAYOUT_ZENDESKTICKETFILTERSCHECKBOXROW and to the case 225 label in bucket 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.zendesk_ticket_filters_checkbox_row, 225);
    // From here the values are the named constants 226 to 234, so this entry and its case label
    // cannot drift apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.confirm_pro_subscription_dialog, LAYOUT_CONFIRMPROSUBSCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.ipad_animation_layout, LAYOUT_IPADANIMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_introduction_layout, LAYOUT_PROINTRODUCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.pro_subscription_intro_video, LAYOUT_PROSUBSCRIPTIONINTROVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.subscribe_pro_fragment, LAYOUT_SUBSCRIBEPROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.about_page_item, LAYOUT_ABOUTPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.popup_window_promo_card_ingredient_recognition, LAYOUT_POPUPWINDOWPROMOCARDINGREDIENTRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.appliance_detail_activity, LAYOUT_APPLIANCEDETAILACTIVITY);
    // Last entry, value 234, still in bucket (234 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixlevex.android.R.layout.my_appliances_list_element, LAYOUT_MYAPPLIANCESLISTELEMENT);
  }

  /*
   * Turns an integer layout id plus the tag on the inflated root view into a ViewDataBinding. The
   * integer picks the layout, and the tag confirms which resource variant was inflated. A tag that
   * does not fit its id is a hard error, while an unknown id is answered with null.
   */
  // Maps a layout id and its view tag to the generated binding class.
  private final ViewDataBinding internalGetViewDataBinding0(final DataBindingComponent component,
      final View view, final int internalId, final Object tag) {
    // Only ids 1 to 50 reach this switch from getDataBinder, since (id - 1) / 50 is 0 for exactly
    // that range. Every case either returns a new binding or throws, so no case runs on into its
    // neighbour.
    switch(internalId) {
      // Worked case: actionbar_custom_add_more_recipes has internal id 1. With tag
      // layout/actionbar_custom_add_more_recipes_0 the binding is built on the given view; with
      // any other tag the throw below runs.
      case  1: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, just compares false and leads to the exception rather than a
        // ClassCastException. A null tag never gets this far, because getDataBinder throws first.
        if ("layout/actionbar_custom_add_more_recipes_0".equals(tag)) {
          return new ActionbarCustomAddMoreRecipesBindingImpl(component, view);
        }
        // Reached only when the internal id is known but the tag names no variant of that layout.
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // in the view's tag slot.
        throw new IllegalArgumentException("The tag for actionbar_custom_add_more_recipes is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/actionbar_custom_add_recipes_0".equals(tag)) {
          return new ActionbarCustomAddRecipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_custom_add_recipes is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/actionbar_custom_related_recipe_0".equals(tag)) {
          return new ActionbarCustomRelatedRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_custom_related_recipe is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/actionbar_custom_user_ingredients_0".equals(tag)) {
          return new ActionbarCustomUserIngredientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_custom_user_ingredients is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/actionbar_drawer_0".equals(tag)) {
          return new ActionbarDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_drawer is invalid. Received: " + tag);
      }
      // Two folders, default and sw600dp (smallest width of at least 600dp), share internal id 6;
      // the tag tells which XML was actually inflated. The sw600dp test comes first, but the two
      // strings differ, so at most one can match and the order does not change the result.
      case  6: {
        if ("layout-sw600dp/activity_bottom_nav_0".equals(tag)) {
          return new ActivityBottomNavBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_bottom_nav_0".equals(tag)) {
          return new ActivityBottomNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_nav is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_cookbook_0".equals(tag)) {
          return new ActivityCookbookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cookbook is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_standalone_tab_0".equals(tag)) {
          return new ActivityStandaloneTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_standalone_tab is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_welcome_pro_0".equals(tag)) {
          return new ActivityWelcomeProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_pro is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_welcome_simple_0".equals(tag)) {
          return new ActivityWelcomeSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_simple is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_yums_search_0".equals(tag)) {
          return new ActivityYumsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yums_search is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/add_item_cards_layout_0".equals(tag)) {
          return new AddItemCardsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_item_cards_layout is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/app_sharing_dialog_0".equals(tag)) {
          return new AppSharingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_sharing_dialog is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/auth_add_a_name_0".equals(tag)) {
          return new AuthAddANameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_add_a_name is invalid. Received: " + tag);
      }
      // auth_gdpr_optin (16) and auth_gdpr_optin_item (17) differ only by a suffix; exact equals
      // keeps one layout's tag from ever building the other's binding.
      case  16: {
        if ("layout/auth_gdpr_optin_0".equals(tag)) {
          return new AuthGdprOptinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_gdpr_optin is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/auth_gdpr_optin_item_0".equals(tag)) {
          return new AuthGdprOptinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_gdpr_optin_item is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/auth_popup_fragment_0".equals(tag)) {
          return new AuthPopupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_popup_fragment is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/basketful_dialog_0".equals(tag)) {
          return new BasketfulDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for basketful_dialog is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/card_view_partial_ingredient_0".equals(tag)) {
          return new CardViewPartialIngredientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_partial_ingredient is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/card_view_recommendation_ingredient_item_0".equals(tag)) {
          return new CardViewRecommendationIngredientItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_recommendation_ingredient_item is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/category_chooser_dialog_0".equals(tag)) {
          return new CategoryChooserDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_chooser_dialog is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/category_topic_fragment_0".equals(tag)) {
          return new CategoryTopicFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_topic_fragment is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/checkout_subscription_dialog_0".equals(tag)) {
          return new CheckoutSubscriptionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_subscription_dialog is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/collection_activity_0".equals(tag)) {
          return new CollectionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_activity is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/collection_fake_actionbar_0".equals(tag)) {
          return new CollectionFakeActionbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_fake_actionbar is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/collection_filter_bottom_sheet_0".equals(tag)) {
          return new CollectionFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/collection_fragment_0".equals(tag)) {
          return new CollectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_fragment is invalid. Received: " + tag);
      }
      // Ids 29, 30 and 31 are three separate layouts with related names, each with its own tag and
      // class. A tag for the back or front row never matches here.
      case  29: {
        if ("layout/collection_item_row_0".equals(tag)) {
          return new CollectionItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_item_row is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/collection_item_row_back_0".equals(tag)) {
          return new CollectionItemRowBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_item_row_back is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/collection_item_row_front_0".equals(tag)) {
          return new CollectionItemRowFrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_item_row_front is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/collection_recipes_filter_bottom_sheet_0".equals(tag)) {
          return new CollectionRecipesFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_recipes_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/collections_ui_0".equals(tag)) {
          return new CollectionsUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collections_ui is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/compact_add_collection_headerview_0".equals(tag)) {
          return new CompactAddCollectionHeaderviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compact_add_collection_headerview is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/compact_collection_row_0".equals(tag)) {
          return new CompactCollectionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compact_collection_row is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/connect_screen_fragment_0".equals(tag)) {
          return new ConnectScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_screen_fragment is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/connected_appliances_activity_0".equals(tag)) {
          return new ConnectedAppliancesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connected_appliances_activity is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/connected_appliances_change_user_activity_0".equals(tag)) {
          return new ConnectedAppliancesChangeUserActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connected_appliances_change_user_activity is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/connected_appliances_congrats_activity_0".equals(tag)) {
          return new ConnectedAppliancesCongratsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connected_appliances_congrats_activity is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/cooking_bar_0".equals(tag)) {
          return new CookingBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cooking_bar is invalid. Received: " + tag);
      }
      // create_profile_page has a layout-v28 variant, used on API level 28 and above, and a
      // default one. Each folder has its own generated class, so a v28 view gets
      // CreateProfilePageBindingV28Impl and a default view gets CreateProfilePageBindingImpl.
      case  41: {
        if ("layout-v28/create_profile_page_0".equals(tag)) {
          return new CreateProfilePageBindingV28Impl(component, view);
        }
        if ("layout/create_profile_page_0".equals(tag)) {
          return new CreateProfilePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_profile_page is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/creation_profile_recipe_fragment_0".equals(tag)) {
          return new CreationProfileRecipeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for creation_profile_recipe_fragment is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_clear_planner_0".equals(tag)) {
          return new DialogClearPlannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_planner is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dietary_preferences_empty_0".equals(tag)) {
          return new DietaryPreferencesEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dietary_preferences_empty is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/edit_ingredient_dialog_layout_0".equals(tag)) {
          return new EditIngredientDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_ingredient_dialog_layout is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/edit_pantry_item_dialog_layout_0".equals(tag)) {
          return new EditPantryItemDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_pantry_item_dialog_layout is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/email_subscriptions_dialog_fragment_0".equals(tag)) {
          return new EmailSubscriptionsDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_subscriptions_dialog_fragment is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/empty_profile_layout_0".equals(tag)) {
          return new EmptyProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_profile_layout is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/empty_recipes_0".equals(tag)) {
          return new EmptyRecipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_recipes is invalid. Received: " + tag);
      }
      // Highest id in this bucket: (50 - 1) / 50 = 0. Id 51 is handled by the next method.
      case  50: {
        if ("layout/expandable_text_view_0".equals(tag)) {
          return new ExpandableTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
      }
    }
    // Reached only if this method is called with an id outside 1 to 50. getDataBinder computes the
    // bucket first and so never passes one.
    return null;
  }

  /*
   * Maps layout ids to their generated bindings, validating the tag and returning null
   * for unknown ids.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Bucket 1 covers ids 51 to 100, since both (51 - 1) / 50 and (100 - 1) / 50 give 1. Every
    // layout in this range has a single resource folder, so each case tests exactly one tag
    // string.
    switch (internalId) {
          // Worked path: the table maps expandable_text_view_white to 51. Since 51 is positive and
          // the tag is present, (51 - 1) / 50 gives 1, and this case then compares the tag.
          case 51: {
            if ("layout/expandable_text_view_white_0".equals(tag)) {
              return new ExpandableTextViewWhiteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for expandable_text_view_white is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/expired_running_low_prompt_0".equals(tag)) {
              return new ExpiredRunningLowPromptBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for expired_running_low_prompt is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/filter_add_disliked_ingredient_0".equals(tag)) {
              return new FilterAddDislikedIngredientBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_add_disliked_ingredient is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/filter_menu_item_0".equals(tag)) {
              return new FilterMenuItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_menu_item is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/filter_menu_seek_bar_0".equals(tag)) {
              return new FilterMenuSeekBarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_menu_seek_bar is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/filters_checkbox_row_0".equals(tag)) {
              return new FiltersCheckboxRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filters_checkbox_row is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/filters_editor_0".equals(tag)) {
              return new FiltersEditorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filters_editor is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/filters_ingredient_row_0".equals(tag)) {
              return new FiltersIngredientRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filters_ingredient_row is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/filters_ingredient_row_readonly_0".equals(tag)) {
              return new FiltersIngredientRowReadonlyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filters_ingredient_row_readonly is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/filters_menu_0".equals(tag)) {
              return new FiltersMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filters_menu is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/filters_section_header_0".equals(tag)) {
              return new FiltersSectionHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filters_section_header is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/filters_selectable_row_0".equals(tag)) {
              return new FiltersSelectableRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filters_selectable_row is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/footer_feedback_0".equals(tag)) {
              return new FooterFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for footer_feedback is invalid. Received: " + tag);
          }
          // Ids 64 and 65 differ only by the _sl_pantry suffix in their tags; each case accepts
          // only its own full string.
          case 64: {
            if ("layout/fragment_bottom_sheet_ingredient_recognition_0".equals(tag)) {
              return new FragmentBottomSheetIngredientRecognitionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ingredient_recognition is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/fragment_bottom_sheet_ingredient_recognition_sl_pantry_0".equals(tag)) {
              return new FragmentBottomSheetIngredientRecognitionSlPantryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ingredient_recognition_sl_pantry is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/fragment_ingredient_recognition_search_0".equals(tag)) {
              return new FragmentIngredientRecognitionSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ingredient_recognition_search is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/fragment_meal_planner_0".equals(tag)) {
              return new FragmentMealPlannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meal_planner is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/fragment_onboarding_cooking_skills_0".equals(tag)) {
              return new FragmentOnboardingCookingSkillsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_cooking_skills is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/fragment_onboarding_dietary_prefs_0".equals(tag)) {
              return new FragmentOnboardingDietaryPrefsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_dietary_prefs is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/fragment_onboarding_disliked_ingredients_0".equals(tag)) {
              return new FragmentOnboardingDislikedIngredientsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_disliked_ingredients is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/fragment_onboarding_fav_cuisines_0".equals(tag)) {
              return new FragmentOnboardingFavCuisinesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_fav_cuisines is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/fragment_onboarding_pantry_0".equals(tag)) {
              return new FragmentOnboardingPantryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_pantry is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/fragment_onboarding_pro_0".equals(tag)) {
              return new FragmentOnboardingProBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_pro is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/fragment_onboarding_upsell_0".equals(tag)) {
              return new FragmentOnboardingUpsellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_upsell is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/fragment_onboarding_yums_0".equals(tag)) {
              return new FragmentOnboardingYumsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_yums is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/fragment_other_sources_single_collection_0".equals(tag)) {
              return new FragmentOtherSourcesSingleCollectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_other_sources_single_collection is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/fragment_upsell_0".equals(tag)) {
              return new FragmentUpsellBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_upsell is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/fragment_upsell_meal_plan_0".equals(tag)) {
              return new FragmentUpsellMealPlanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_upsell_meal_plan is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/fragment_voice_control_toggle_toast_0".equals(tag)) {
              return new FragmentVoiceControlToggleToastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_voice_control_toggle_toast is invalid. Received: " + tag);
          }
          // The test is exact, not a prefix match, so tags such as layout/grid_item_article_0 or
          // layout/grid_item_video_0 do not reach this branch. Those have their own ids, 82 and
          // 92.
          case 80: {
            if ("layout/grid_item_0".equals(tag)) {
              return new GridItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/grid_item_add_to_mp_overlay_0".equals(tag)) {
              return new GridItemAddToMpOverlayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_add_to_mp_overlay is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/grid_item_article_0".equals(tag)) {
              return new GridItemArticleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_article is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/grid_item_category_0".equals(tag)) {
              return new GridItemCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_category is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/grid_item_generic_cta_0".equals(tag)) {
              return new GridItemGenericCtaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_generic_cta is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/grid_item_guided_collection_0".equals(tag)) {
              return new GridItemGuidedCollectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_guided_collection is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/grid_item_related_0".equals(tag)) {
              return new GridItemRelatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_related is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/grid_item_schedule_overlay_finish_0".equals(tag)) {
              return new GridItemScheduleOverlayFinishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_schedule_overlay_finish is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/grid_item_schedule_overlay_setup_0".equals(tag)) {
              return new GridItemScheduleOverlaySetupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_schedule_overlay_setup is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/grid_item_simple_0".equals(tag)) {
              return new GridItemSimpleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_simple is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/grid_item_suggested_collection_0".equals(tag)) {
              return new GridItemSuggestedCollectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_suggested_collection is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/grid_item_suggested_search_0".equals(tag)) {
              return new GridItemSuggestedSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_suggested_search is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/grid_item_video_0".equals(tag)) {
              return new GridItemVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for grid_item_video is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/guided_video_footer_0".equals(tag)) {
              return new GuidedVideoFooterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for guided_video_footer is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/hf_pantry_ready_prompt_layout_0".equals(tag)) {
              return new HfPantryReadyPromptLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for hf_pantry_ready_prompt_layout is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/home_categories_fragment_0".equals(tag)) {
              return new HomeCategoriesFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_categories_fragment is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/home_fragment_0".equals(tag)) {
              return new HomeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/home_page_fragment_layout_0".equals(tag)) {
              return new HomePageFragmentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_fragment_layout is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/home_tabs_layout_0".equals(tag)) {
              return new HomeTabsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_tabs_layout is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/ingredient_header_row_0".equals(tag)) {
              return new IngredientHeaderRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ingredient_header_row is invalid. Received: " + tag);
          }
          // Last case of bucket 1: (100 - 1) / 50 = 1. The next id, 101, goes to
          // internalGetViewDataBinding2.
          case 100: {
            if ("layout/ingredient_recognition_suggest_item_0".equals(tag)) {
              return new IngredientRecognitionSuggestItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ingredient_recognition_suggest_item is invalid. Received: " + tag);
          }
      }
    // Only an id outside 51 to 100 gets here, and getDataBinder never passes one.
    return null;
  }

  /**
   * Maps a layout id to its generated binding class, after checking the layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Bucket 2 handles ids 101 to 150, since (101 - 1) / 50 and (150 - 1) / 50 both give 2. Three
    // of its layouts, 113, 116 and 117, have more than one resource variant and test several tags
    // in turn.
    switch(internalId) {
      // ingredient_selection_item_row is id 101 and the first case of this bucket. A view tagged
      // layout/ingredient_selection_item_row_0 gets an IngredientSelectionItemRowBindingImpl; any
      // other tag gets an IllegalArgumentException.
      case  101: {
        if ("layout/ingredient_selection_item_row_0".equals(tag)) {
          return new IngredientSelectionItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredient_selection_item_row is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/ingredient_suggestion_item_row_0".equals(tag)) {
          return new IngredientSuggestionItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredient_suggestion_item_row is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/input_dialog_0".equals(tag)) {
          return new InputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_dialog is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/ir_intro_0".equals(tag)) {
          return new IrIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ir_intro is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/issue_report_layout_0".equals(tag)) {
          return new IssueReportLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for issue_report_layout is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_empty_planner_0".equals(tag)) {
          return new ItemEmptyPlannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_planner is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_fav_cuisine_0".equals(tag)) {
          return new ItemFavCuisineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fav_cuisine is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_guided_recipe_in_collection_0".equals(tag)) {
          return new ItemGuidedRecipeInCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guided_recipe_in_collection is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_onboarding_dietary_preference_0".equals(tag)) {
          return new ItemOnboardingDietaryPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_dietary_preference is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_onboarding_pro_0".equals(tag)) {
          return new ItemOnboardingProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_pro is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_onboarding_yums_recipe_0".equals(tag)) {
          return new ItemOnboardingYumsRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_yums_recipe is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_plan_add_all_prompt_0".equals(tag)) {
          return new ItemPlanAddAllPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_add_all_prompt is invalid. Received: " + tag);
      }
      // Three folders: default, sw600dp and sw600dp-land (at least 600dp wide and in landscape).
      // The strings are distinct, so the test order does not decide which class comes back. A new
      // variant folder for this layout needs its own branch here, or its tag falls through to the
      // throw.
      case  113: {
        if ("layout/landing_pro_fragment_0".equals(tag)) {
          return new LandingProFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/landing_pro_fragment_0".equals(tag)) {
          return new LandingProFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/landing_pro_fragment_0".equals(tag)) {
          return new LandingProFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for landing_pro_fragment is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/make_it_mode_alert_fragment_0".equals(tag)) {
          return new MakeItModeAlertFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_mode_alert_fragment is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/make_it_prep_fragment_0".equals(tag)) {
          return new MakeItPrepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_prep_fragment is invalid. Received: " + tag);
      }
      // Id 116 has a layout-land variant for landscape. A tag from the land folder builds the Land
      // class, and a tag from the default folder builds the plain one. Both tags also appear as
      // keys in InnerLayoutIdLookup.
      case  116: {
        if ("layout-land/make_it_review_step_fragment_0".equals(tag)) {
          return new MakeItReviewStepFragmentBindingLandImpl(component, view);
        }
        if ("layout/make_it_review_step_fragment_0".equals(tag)) {
          return new MakeItReviewStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_review_step_fragment is invalid. Received: " + tag);
      }
      // Same two-way split as id 116: the layout-land tag is tested first, then the default tag,
      // then the throw.
      case  117: {
        if ("layout-land/make_it_step_fragment_0".equals(tag)) {
          return new MakeItStepFragmentBindingLandImpl(component, view);
        }
        if ("layout/make_it_step_fragment_0".equals(tag)) {
          return new MakeItStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_step_fragment is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/make_it_toast_notification_0".equals(tag)) {
          return new MakeItToastNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_toast_notification is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/make_it_tray_fragment_0".equals(tag)) {
          return new MakeItTrayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_tray_fragment is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/make_it_tray_ingredients_fragment_0".equals(tag)) {
          return new MakeItTrayIngredientsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_tray_ingredients_fragment is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/make_it_tray_steps_fragment_0".equals(tag)) {
          return new MakeItTrayStepsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_tray_steps_fragment is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/make_mode_add_time_0".equals(tag)) {
          return new MakeModeAddTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_mode_add_time is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/meal_planner_bottom_sheet_0".equals(tag)) {
          return new MealPlannerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meal_planner_bottom_sheet is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/meal_planner_empty_view_0".equals(tag)) {
          return new MealPlannerEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meal_planner_empty_view is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/meal_planner_item_0".equals(tag)) {
          return new MealPlannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meal_planner_item is invalid. Received: " + tag);
      }
      // meal_planner_item_back (126) and meal_planner_item_front (127) sit next to
      // meal_planner_item (125) as separate layouts. Each case checks only its own full tag.
      case  126: {
        if ("layout/meal_planner_item_back_0".equals(tag)) {
          return new MealPlannerItemBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meal_planner_item_back is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/meal_planner_item_front_0".equals(tag)) {
          return new MealPlannerItemFrontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meal_planner_item_front is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/my_account_pro_layout_0".equals(tag)) {
          return new MyAccountProLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_pro_layout is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/myaccount_profile_layout_0".equals(tag)) {
          return new MyaccountProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myaccount_profile_layout is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/not_suported_pro_feature_dialog_0".equals(tag)) {
          return new NotSuportedProFeatureDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for not_suported_pro_feature_dialog is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/other_sources_collections_profile_fragment_0".equals(tag)) {
          return new OtherSourcesCollectionsProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_sources_collections_profile_fragment is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/other_sources_profile_activity_0".equals(tag)) {
          return new OtherSourcesProfileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_sources_profile_activity is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/pantry_empty_0".equals(tag)) {
          return new PantryEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_empty is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/pantry_feedback_footer_0".equals(tag)) {
          return new PantryFeedbackFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_feedback_footer is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/pantry_fragment_0".equals(tag)) {
          return new PantryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_fragment is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/pantry_ingredients_count_prompt_dialog_0".equals(tag)) {
          return new PantryIngredientsCountPromptDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_ingredients_count_prompt_dialog is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/pantry_item_back_view_0".equals(tag)) {
          return new PantryItemBackViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_item_back_view is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/pantry_item_front_view_0".equals(tag)) {
          return new PantryItemFrontViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_item_front_view is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/pantry_item_row_experiment_0".equals(tag)) {
          return new PantryItemRowExperimentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_item_row_experiment is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/pantry_item_row_with_swipe_0".equals(tag)) {
          return new PantryItemRowWithSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_item_row_with_swipe is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/pantry_menu_bottom_sheet_0".equals(tag)) {
          return new PantryMenuBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_menu_bottom_sheet is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/pantry_preferences_0".equals(tag)) {
          return new PantryPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_preferences is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/pantry_ready_prompt_layout_0".equals(tag)) {
          return new PantryReadyPromptLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_ready_prompt_layout is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/pantry_ready_search_logged_out_prompt_dialog_0".equals(tag)) {
          return new PantryReadySearchLoggedOutPromptDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_ready_search_logged_out_prompt_dialog is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/pantry_recipes_count_prompt_dialog_0".equals(tag)) {
          return new PantryRecipesCountPromptDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pantry_recipes_count_prompt_dialog is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/permission_dialog_0".equals(tag)) {
          return new PermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/plan_item_menu_bottom_sheet_0".equals(tag)) {
          return new PlanItemMenuBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_item_menu_bottom_sheet is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/policy_accept_layout_0".equals(tag)) {
          return new PolicyAcceptLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for policy_accept_layout is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/popup_window_ingredient_recognition_0".equals(tag)) {
          return new PopupWindowIngredientRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_ingredient_recognition is invalid. Received: " + tag);
      }
      // Last case of bucket 2: (150 - 1) / 50 = 2. Id 151 begins internalGetViewDataBinding3.
      case  150: {
        if ("layout/popup_window_partial_recognition_0".equals(tag)) {
          return new PopupWindowPartialRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_partial_recognition is invalid. Received: " + tag);
      }
    }
    // Only an id outside 101 to 150 reaches this return.
    return null;
  }

  /**
   * Maps layout ids 151 to 200 to their matching binding implementation, checking each layout
   * tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Bucket 3 spans ids 151 to 200. Ids 161, 163, 185, 186, 193 and 195 have several resource
    // folders and test more than one tag; the rest test one.
    switch(internalId) {
      // Worked path: pro_collection_listing_fragment maps to 151, and (151 - 1) / 50 = 3 selects
      // this method.
      case 151: {
        if ("layout/pro_collection_listing_fragment_0".equals(tag)) {
          return new ProCollectionListingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_collection_listing_fragment is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/pro_recipe_collection_row_0".equals(tag)) {
          return new ProRecipeCollectionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_recipe_collection_row is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/pro_recipe_listing_fragment_0".equals(tag)) {
          return new ProRecipeListingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_recipe_listing_fragment is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/pro_subscription_chef_item_0".equals(tag)) {
          return new ProSubscriptionChefItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_subscription_chef_item is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/pro_subscription_curated_recipes_item_0".equals(tag)) {
          return new ProSubscriptionCuratedRecipesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_subscription_curated_recipes_item is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/pro_success_dialog_0".equals(tag)) {
          return new ProSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_success_dialog is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/profile_toolbar_title_0".equals(tag)) {
          return new ProfileToolbarTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_toolbar_title is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/quick_add_carousel_item_0".equals(tag)) {
          return new QuickAddCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_add_carousel_item is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/quick_add_carousel_recipe_item_0".equals(tag)) {
          return new QuickAddCarouselRecipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_add_carousel_recipe_item is invalid. Received: " + tag);
      }
      // Three folders, default, sw600dp and sw600dp-land, under id 161. Here the default tag is
      // tried first. With distinct strings the order does not change the result, only how many
      // comparisons a variant tag takes.
      case 161: {
        if ("layout/quick_add_more_recipes_fragment_0".equals(tag)) {
          return new QuickAddMoreRecipesFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/quick_add_more_recipes_fragment_0".equals(tag)) {
          return new QuickAddMoreRecipesFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/quick_add_more_recipes_fragment_0".equals(tag)) {
          return new QuickAddMoreRecipesFragmentBindingSw600dpLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_add_more_recipes_fragment is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/quick_add_recipe_more_item_0".equals(tag)) {
          return new QuickAddRecipeMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_add_recipe_more_item is invalid. Received: " + tag);
      }
      // Two folders under id 163. The sw600dp tag is tried before the default one; an sw600dp-land
      // tag, which this layout does not have, would be rejected.
      case 163: {
        if ("layout-sw600dp/quick_add_recipes_fragment_0".equals(tag)) {
          return new QuickAddRecipesFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/quick_add_recipes_fragment_0".equals(tag)) {
          return new QuickAddRecipesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_add_recipes_fragment is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/recipe_activity_0".equals(tag)) {
          return new RecipeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_activity is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/recipe_activity_app_bar_0".equals(tag)) {
          return new RecipeActivityAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_activity_app_bar is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/recipe_activity_summary_0".equals(tag)) {
          return new RecipeActivitySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_activity_summary is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/recipe_meal_plan_interaction_layout_0".equals(tag)) {
          return new RecipeMealPlanInteractionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_meal_plan_interaction_layout is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/recipe_review_composer_fragment_0".equals(tag)) {
          return new RecipeReviewComposerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_review_composer_fragment is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/recipe_side_list_0".equals(tag)) {
          return new RecipeSideListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_side_list is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/recognition_disclaimer_dialog_0".equals(tag)) {
          return new RecognitionDisclaimerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recognition_disclaimer_dialog is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/recognition_fragment_0".equals(tag)) {
          return new RecognitionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recognition_fragment is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/recognition_prompt_dialog_0".equals(tag)) {
          return new RecognitionPromptDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recognition_prompt_dialog is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/recognition_recipe_item_0".equals(tag)) {
          return new RecognitionRecipeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recognition_recipe_item is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/reconnect_popup_fragment_0".equals(tag)) {
          return new ReconnectPopupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reconnect_popup_fragment is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/refreshbar_0".equals(tag)) {
          return new RefreshbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for refreshbar is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/regular_recipe_direction_list_0".equals(tag)) {
          return new RegularRecipeDirectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regular_recipe_direction_list is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/regular_recipe_directions_display_0".equals(tag)) {
          return new RegularRecipeDirectionsDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regular_recipe_directions_display is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/regular_recipe_directions_main_0".equals(tag)) {
          return new RegularRecipeDirectionsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regular_recipe_directions_main is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/related_recipe_item_view_0".equals(tag)) {
          return new RelatedRecipeItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_recipe_item_view is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/related_recipes_list_fragment_0".equals(tag)) {
          return new RelatedRecipesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_recipes_list_fragment is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/related_recipies_fragment_0".equals(tag)) {
          return new RelatedRecipiesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_recipies_fragment is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/select_appliance_dialog_fragment_0".equals(tag)) {
          return new SelectApplianceDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_appliance_dialog_fragment is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/serving_dialog_0".equals(tag)) {
          return new ServingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for serving_dialog is invalid. Received: " + tag);
      }
      // settings_about_fragment: the default tag returns the plain class and the sw600dp tag the
      // Sw600dp class. Nothing else is accepted.
      case 185: {
        if ("layout/settings_about_fragment_0".equals(tag)) {
          return new SettingsAboutFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/settings_about_fragment_0".equals(tag)) {
          return new SettingsAboutFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_about_fragment is invalid. Received: " + tag);
      }
      // Three folders under id 186. sw600dp-land is tested before sw600dp; because equals compares
      // whole strings, the shorter qualifier could not match the longer tag in either order.
      case 186: {
        if ("layout/settings_activity_0".equals(tag)) {
          return new SettingsActivityBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/settings_activity_0".equals(tag)) {
          return new SettingsActivityBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/settings_activity_0".equals(tag)) {
          return new SettingsActivityBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/settings_faq_article_fragment_0".equals(tag)) {
          return new SettingsFaqArticleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_faq_article_fragment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/settings_faq_item_row_0".equals(tag)) {
          return new SettingsFaqItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_faq_item_row is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/settings_faq_items_0".equals(tag)) {
          return new SettingsFaqItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_faq_items is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/settings_faq_layout_0".equals(tag)) {
          return new SettingsFaqLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_faq_layout is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/settings_menu_fragment_0".equals(tag)) {
          return new SettingsMenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_menu_fragment is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/settings_menu_item_0".equals(tag)) {
          return new SettingsMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_menu_item is invalid. Received: " + tag);
      }
      // Same three folders as settings_activity, with the same test order: default, then
      // sw600dp-land, then sw600dp.
      case 193: {
        if ("layout/settings_myaccount_fragment_0".equals(tag)) {
          return new SettingsMyaccountFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/settings_myaccount_fragment_0".equals(tag)) {
          return new SettingsMyaccountFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/settings_myaccount_fragment_0".equals(tag)) {
          return new SettingsMyaccountFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_myaccount_fragment is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/settings_preferences_fragment_0".equals(tag)) {
          return new SettingsPreferencesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_preferences_fragment is invalid. Received: " + tag);
      }
      // Two folders under id 195, with sw600dp tested before the default.
      case 195: {
        if ("layout-sw600dp/settings_standalone_container_0".equals(tag)) {
          return new SettingsStandaloneContainerBindingSw600dpImpl(component, view);
        }
        if ("layout/settings_standalone_container_0".equals(tag)) {
          return new SettingsStandaloneContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_standalone_container is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/shopping_list_fragment_0".equals(tag)) {
          return new ShoppingListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_fragment is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/shopping_list_item_delete_popup_contracted_0".equals(tag)) {
          return new ShoppingListItemDeletePopupContractedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_item_delete_popup_contracted is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/shopping_list_item_row_with_delete_0".equals(tag)) {
          return new ShoppingListItemRowWithDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_list_item_row_with_delete is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/shopping_menu_bottom_sheet_0".equals(tag)) {
          return new ShoppingMenuBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shopping_menu_bottom_sheet is invalid. Received: " + tag);
      }
      // Last case of bucket 3: (200 - 1) / 50 = 3. Id 201 begins internalGetViewDataBinding4.
      case 200: {
        if ("layout/shoppinglist_aisle_header_0".equals(tag)) {
          return new ShoppinglistAisleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shoppinglist_aisle_header is invalid. Received: " + tag);
      }
    }
    // Only an id outside 151 to 200 reaches this return.
    return null;
  }

  /**
   * Handles bucket 4, ids 201 to 234, from (201 - 1) / 50 = 4 up to (234 - 1) / 50 = 4. Most cases
   * invert the test: a non-matching tag throws first, and the binding is built after the guard,
   * which gives the same outcomes as the other switch methods. Ids 226 and above are labelled by
   * their LAYOUT_ constants. Any other id, including 235 to 250, which would also land in this
   * bucket, hits the default and gives null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      // The cases have no braces and no break, yet none runs into the next, because every path
      // through a case ends in return or throw.
      case 201:
        if (!"layout/shoppinglist_empty_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shoppinglist_empty is invalid. Received: " + tag);
        }
        return new ShoppinglistEmptyBindingImpl(component, view);
      // shoppinglist_item (202) shares its start with shoppinglist_item_delete-style names
      // elsewhere, but equals demands the whole string, so only layout/shoppinglist_item_0 passes
      // this guard.
      case 202:
        if (!"layout/shoppinglist_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shoppinglist_item is invalid. Received: " + tag);
        }
        return new ShoppinglistItemBindingImpl(component, view);
      case 203:
        if (!"layout/shoppinglist_recipe_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shoppinglist_recipe_header is invalid. Received: "
              + tag);
        }
        return new ShoppinglistRecipeHeaderBindingImpl(component, view);
      case 204:
        if (!"layout/sl_smart_prompt_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for sl_smart_prompt is invalid. Received: " + tag);
        }
        return new SlSmartPromptBindingImpl(component, view);
      case 205:
        if (!"layout/subscription_plan_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for subscription_plan_layout is invalid. Received: "
              + tag);
        }
        return new SubscriptionPlanLayoutBindingImpl(component, view);
      case 206:
        if (!"layout/suggested_source_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for suggested_source_item is invalid. Received: " + tag);
        }
        return new SuggestedSourceItemBindingImpl(component, view);
      case 207:
        if (!"layout/sync_bar_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for sync_bar_layout is invalid. Received: " + tag);
        }
        return new SyncBarLayoutBindingImpl(component, view);
      case 208:
        if (!"layout/update_pantry_prompt_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for update_pantry_prompt_layout is invalid. Received: "
              + tag);
        }
        return new UpdatePantryPromptLayoutBindingImpl(component, view);
      // Two variants in mixed style. The default tag returns at once; any other tag must be the
      // sw600dp one, or the guard below throws. A default-folder view therefore never reaches the
      // Sw600dp class.
      case 209:
        if ("layout/user_ingredients_fragment_0".equals(tag)) {
          return new UserIngredientsFragmentBindingImpl(component, view);
        }
        if (!"layout-sw600dp/user_ingredients_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_ingredients_fragment is invalid. Received: "
              + tag);
        }
        return new UserIngredientsFragmentBindingSw600dpImpl(component, view);
      case 210:
        if (!"layout/video_player_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for video_player_layout is invalid. Received: " + tag);
        }
        return new VideoPlayerLayoutBindingImpl(component, view);
      case 211:
        if (!"layout/view_recipe_directions_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_recipe_directions_header is invalid. Received: "
              + tag);
        }
        return new ViewRecipeDirectionsHeaderBindingImpl(component, view);
      case 212:
        if (!"layout/view_recipe_fake_actionbar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_recipe_fake_actionbar is invalid. Received: "
              + tag);
        }
        return new ViewRecipeFakeActionbarBindingImpl(component, view);
      case 213:
        if (!"layout/view_recipe_more_by_author_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_recipe_more_by_author is invalid. Received: "
              + tag);
        }
        return new ViewRecipeMoreByAuthorBindingImpl(component, view);
      case 214:
        if (!"layout/view_recipe_nutrition_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_recipe_nutrition_layout is invalid. Received: "
              + tag);
        }
        return new ViewRecipeNutritionLayoutBindingImpl(component, view);
      case 215:
        if (!"layout/view_recipe_related_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_recipe_related is invalid. Received: " + tag);
        }
        return new ViewRecipeRelatedBindingImpl(component, view);
      case 216:
        if (!"layout/view_review_media_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_review_media is invalid. Received: " + tag);
        }
        return new ViewReviewMediaBindingImpl(component, view);
      case 217:
        if (!"layout/voice_control_dialog_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for voice_control_dialog_fragment is invalid. Received: "
              + tag);
        }
        return new VoiceControlDialogFragmentBindingImpl(component, view);
      case 218:
        if (!"layout/voice_dialog_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for voice_dialog_item is invalid. Received: " + tag);
        }
        return new VoiceDialogItemBindingImpl(component, view);
      case 219:
        if (!"layout/whats_new_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for whats_new_activity is invalid. Received: " + tag);
        }
        return new WhatsNewActivityBindingImpl(component, view);
      // Four variants: sw600dp, sw600dp-land, sw720dp-land and default. The three qualified tags
      // are tried first and each one returns; the last guard accepts only the default tag. A tag
      // such as layout-sw720dp/whats_new_page_fragment_0, without the land part, has no branch and
      // is rejected.
      case 220:
        if ("layout-sw600dp/whats_new_page_fragment_0".equals(tag)) {
          return new WhatsNewPageFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/whats_new_page_fragment_0".equals(tag)) {
          return new WhatsNewPageFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw720dp-land/whats_new_page_fragment_0".equals(tag)) {
          return new WhatsNewPageFragmentBindingSw720dpLandImpl(component, view);
        }
        // Only the default-folder tag survives this guard. Every other tag that reaches it has
        // already failed the three qualified tests.
        if (!"layout/whats_new_page_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for whats_new_page_fragment is invalid. Received: "
              + tag);
        }
        return new WhatsNewPageFragmentBindingImpl(component, view);
      case 221:
        if (!"layout/whr_deeplink_disclaimer_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for whr_deeplink_disclaimer_dialog is invalid. Received: "
              + tag);
        }
        return new WhrDeeplinkDisclaimerDialogBindingImpl(component, view);
      case 222:
        if (!"layout/wow_overlay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for wow_overlay is invalid. Received: " + tag);
        }
        return new WowOverlayBindingImpl(component, view);
      case 223:
        if (!"layout/yums_search_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for yums_search_fragment is invalid. Received: " + tag);
        }
        return new YumsSearchFragmentBindingImpl(component, view);
      case 224:
        if (!"layout/yums_search_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for yums_search_list_item is invalid. Received: " + tag);
        }
        return new YumsSearchListItemBindingImpl(component, view);
      case 225:
        if (!"layout/zendesk_ticket_filters_checkbox_row_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for zendesk_ticket_filters_checkbox_row is invalid. Received: "
              + tag);
        }
        return new ZendeskTicketFiltersCheckboxRowBindingImpl(component, view);
      // From here on the case labels are the named constants. They are static final ints with
      // constant initialisers, which Java accepts as case labels. Their values, 226 to 234, must
      // stay distinct from the literal labels 201 to 225 above, or the switch does not compile.
      case LAYOUT_CONFIRMPROSUBSCRIPTIONDIALOG:
        if ("layout/confirm_pro_subscription_dialog_0".equals(tag)) {
          return new ConfirmProSubscriptionDialogBindingImpl(component, view);
        }
        if ("layout-sw600dp/confirm_pro_subscription_dialog_0".equals(tag)) {
          return new ConfirmProSubscriptionDialogBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/confirm_pro_subscription_dialog_0".equals(tag)) {
          return new ConfirmProSubscriptionDialogBindingSw600dpLandImpl(component, view);
        }
        // This case has no braces, so this throw is what keeps it from running on into the
        // LAYOUT_IPADANIMATIONLAYOUT case below. The same holds for each case that follows.
        throw new IllegalArgumentException("The tag for confirm_pro_subscription_dialog is invalid. Received: " + tag);
      case LAYOUT_IPADANIMATIONLAYOUT:
        if ("layout/ipad_animation_layout_0".equals(tag)) {
          return new IpadAnimationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ipad_animation_layout is invalid. Received: " + tag);
      case LAYOUT_PROINTRODUCTIONLAYOUT:
        if ("layout/pro_introduction_layout_0".equals(tag)) {
          return new ProIntroductionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_introduction_layout is invalid. Received: " + tag);
      // Two folders, default and sw600dp, under id 229. An sw600dp-land tag is not listed for this
      // layout and would throw.
      case LAYOUT_PROSUBSCRIPTIONINTROVIDEO:
        if ("layout/pro_subscription_intro_video_0".equals(tag)) {
          return new ProSubscriptionIntroVideoBindingImpl(component, view);
        }
        if ("layout-sw600dp/pro_subscription_intro_video_0".equals(tag)) {
          return new ProSubscriptionIntroVideoBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_subscription_intro_video is invalid. Received: " + tag);
      // Same two folders as id 229, split the same way, with the default tag tested first.
      case LAYOUT_SUBSCRIBEPROFRAGMENT:
        if ("layout/subscribe_pro_fragment_0".equals(tag)) {
          return new SubscribeProFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/subscribe_pro_fragment_0".equals(tag)) {
          return new SubscribeProFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_pro_fragment is invalid. Received: " + tag);
      case LAYOUT_ABOUTPAGEITEM:
        if ("layout/about_page_item_0".equals(tag)) {
          return new AboutPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about_page_item is invalid. Received: " + tag);
      case LAYOUT_POPUPWINDOWPROMOCARDINGREDIENTRECOGNITION:
        if ("layout/popup_window_promo_card_ingredient_recognition_0".equals(tag)) {
          return new PopupWindowPromoCardIngredientRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_promo_card_ingredient_recognition is invalid. Received: " + tag);
      case LAYOUT_APPLIANCEDETAILACTIVITY:
        if ("layout/appliance_detail_activity_0".equals(tag)) {
          return new ApplianceDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appliance_detail_activity is invalid. Received: " + tag);
      // Highest id, 234. A layout added after it needs a constant, a put in the static block and a
      // case here, all with the same value.
      case LAYOUT_MYAPPLIANCESLISTELEMENT:
        if ("layout/my_appliances_list_element_0".equals(tag)) {
          return new MyAppliancesListElementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_appliances_list_element is invalid. Received: " + tag);
      // Reached for an id in bucket 4 that has no case, such as 235 to 250, if such a value were
      // ever stored in the lookup table. The caller then returns null without any exception.
      default:
        return null;
    }
  }

  /**
   * Entry point for a layout with one root view. It maps the platform layout id to an internal id,
   * requires a tag on the view, and hands over to one of five switch methods chosen by bucket.
   * Result: a new binding object on each call; null for a layout this table does not hold;
   * RuntimeException for a missing tag; IllegalArgumentException from the switch for a tag that
   * fits no variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no internal id is 0. A
    // layout id that was never put in the table gives 0, and the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0. All stored values are 1 to 234, so the two forms behave
    // the same on anything the table can return.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so views whose layout is not in the table are
      // never asked for one and never cause an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is an error only for known layouts. This exception is thrown before any
        // switch runs, so none of the switch methods has to deal with a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into buckets of 50, each handled by its own method
      int bucket = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 163 gives (163 - 1) / 50 = 3, so internalGetViewDataBinding3
      // handles it. Id 50 gives 49 / 50 = 0, and id 51 gives 50 / 50 = 1. The minus one keeps each
      // multiple of 50 at the end of its own bucket instead of the start of the next.
      if (bucket == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (bucket == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (bucket == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (bucket == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if (bucket == 4) {
        // Bucket 4 is the last one tested. Ids run to 234 today, which gives 4. An id of 251 or
        // more would give 5, match none of these tests and fall out to return null with no
        // exception.
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id, and for any bucket number past 4.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It only checks that the first view
   * carries a tag when the layout id is known, and it returns null whenever it does not throw. No
   * switch method is consulted on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Order matters in this condition: views is checked for null and for length before views[0] is
    // read, and the lookup runs before getTag. So an empty array or an unknown layout returns null
    // without touching any view. Only views[0] is examined; tags on the later views are not
    // checked.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      // Same message as the single-view overload, for the same case: a known layout whose first
      // root view has no tag.
      throw new RuntimeException("view must have a tag");
    }
    // Returned both after the tag check passes and for unknown layouts or empty input.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/refreshbar_0 to the platform R.layout id. It
   * answers 0 for a null tag and for a tag not in the map, so 0 serves as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // Besides giving null its answer of 0, this early return means a null tag never causes
    // InnerLayoutIdLookup to be loaded.
    if (tag == null) {
      return 0;
    }
    // Variant tags give the same value. layout-sw600dp/activity_bottom_nav_0 and
    // layout/activity_bottom_nav_0 both return R.layout.activity_bottom_nav, so the folder
    // qualifier is not carried in the result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only a non-null value. Returning tmpVal directly as an int would
    // throw NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable from its numeric id, for example 49 gives viewModel and 0
   * gives _all. SparseArray.get returns null for an id not in the table, and that null goes
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, so the 55 names are built only
    // when some caller asks for one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to be consulted alongside this one; here that is only the base-adapters
   * mapper from the androidx data binding library. A new list and a new mapper instance are made
   * on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below; adding more dependencies would simply grow the
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /*
   * Only the layout key table is shown here. Every value is a com.ixlevex.android.R.layout constant,
   * so renaming or deleting a layout file makes this file fail to compile. The mismatch cannot slip
   * through to run time.
   */
    /**
     * Maps data binding layout keys (including configuration qualifiers) to their layout resource IDs.
     *
     * Holding the map in its own nested class delays building it until getLayoutId first touches
     * InnerLayoutIdLookup. Java initialises a class only on first use.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are tag strings and values are R.layout ids: the inverse of the tag tests in the
         * switch methods, except that several keys share one value. 244 is only a starting
         * capacity; HashMap resizes once its load factor is passed, so every later put still fits.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(244);

        static {
            // Each key must be exactly the string that a switch case compares against. A key
            // spelled differently would make getLayoutId return 0 for a tag that getDataBinder
            // accepts.
            sKeys.put("layout/actionbar_custom_add_more_recipes_0", com.ixlevex.android.R.layout.actionbar_custom_add_more_recipes);
            sKeys.put("layout/actionbar_custom_add_recipes_0", com.ixlevex.android.R.layout.actionbar_custom_add_recipes);
            sKeys.put("layout/actionbar_custom_related_recipe_0", com.ixlevex.android.R.layout.actionbar_custom_related_recipe);
            sKeys.put("layout/actionbar_custom_user_ingredients_0", com.ixlevex.android.R.layout.actionbar_custom_user_ingredients);
            sKeys.put("layout/actionbar_drawer_0", com.ixlevex.android.R.layout.actionbar_drawer);
            // Two keys for activity_bottom_nav, the sw600dp one and the default one. Both store
            // the same resource id, because both folders hold a layout of the same name.
            sKeys.put("layout-sw600dp/activity_bottom_nav_0", com.ixlevex.android.R.layout.activity_bottom_nav);
            sKeys.put("layout/activity_bottom_nav_0", com.ixlevex.android.R.layout.activity_bottom_nav);
            sKeys.put("layout/activity_cookbook_0", com.ixlevex.android.R.layout.activity_cookbook);
            sKeys.put("layout/activity_on_boarding_0", com.ixlevex.android.R.layout.activity_on_boarding);
            sKeys.put("layout/activity_standalone_tab_0", com.ixlevex.android.R.layout.activity_standalone_tab);
            sKeys.put("layout/activity_welcome_pro_0", com.ixlevex.android.R.layout.activity_welcome_pro);
            sKeys.put("layout/activity_welcome_simple_0", com.ixlevex.android.R.layout.activity_welcome_simple);
            sKeys.put("layout/activity_yums_search_0", com.ixlevex.android.R.layout.activity_yums_search);
            sKeys.put("layout/add_item_cards_layout_0", com.ixlevex.android.R.layout.add_item_cards_layout);
            sKeys.put("layout/app_sharing_dialog_0", com.ixlevex.android.R.layout.app_sharing_dialog);
            sKeys.put("layout/auth_add_a_name_0", com.ixlevex.android.R.layout.auth_add_a_name);
            sKeys.put("layout/auth_gdpr_optin_0", com.ixlevex.android.R.layout.auth_gdpr_optin);
            sKeys.put("layout/auth_gdpr_optin_item_0", com.ixlevex.android.R.layout.auth_gdpr_optin_item);
            sKeys.put("layout/auth_popup_fragment_0", com.ixlevex.android.R.layout.auth_popup_fragment);
            sKeys.put("layout/basketful_dialog_0", com.ixlevex.android.R.layout.basketful_dialog);
            sKeys.put("layout/card_view_partial_ingredient_0", com.ixlevex.android.R.layout.card_view_partial_ingredient);
            sKeys.put("layout/card_view_recommendation_ingredient_item_0", com.ixlevex.android.R.layout.card_view_recommendation_ingredient_item);
            sKeys.put("layout/category_chooser_dialog_0", com.ixlevex.android.R.layout.category_chooser_dialog);
            sKeys.put("layout/category_topic_fragment_0", com.ixlevex.android.R.layout.category_topic_fragment);
            sKeys.put("layout/checkout_subscription_dialog_0", com.ixlevex.android.R.layout.checkout_subscription_dialog);
            sKeys.put("layout/collection_activity_0", com.ixlevex.android.R.layout.collection_activity);
            sKeys.put("layout/collection_fake_actionbar_0", com.ixlevex.android.R.layout.collection_fake_actionbar);
            sKeys.put("layout/collection_filter_bottom_sheet_0", com.ixlevex.android.R.layout.collection_filter_bottom_sheet);
            sKeys.put("layout/collection_fragment_0", com.ixlevex.android.R.layout.collection_fragment);
            sKeys.put("layout/collection_item_row_0", com.ixlevex.android.R.layout.collection_item_row);
            sKeys.put("layout/collection_item_row_back_0", com.ixlevex.android.R.layout.collection_item_row_back);
            sKeys.put("layout/collection_item_row_front_0", com.ixlevex.android.R.layout.collection_item_row_front);
            sKeys.put("layout/collection_recipes_filter_bottom_sheet_0", com.ixlevex.android.R.layout.collection_recipes_filter_bottom_sheet);
            sKeys.put("layout/collections_ui_0", com.ixlevex.android.R.layout.collections_ui);
            sKeys.put("layout/compact_add_collection_headerview_0", com.ixlevex.android.R.layout.compact_add_collection_headerview);
            sKeys.put("layout/compact_collection_row_0", com.ixlevex.android.R.layout.compact_collection_row);
            sKeys.put("layout/connect_screen_fragment_0", com.ixlevex.android.R.layout.connect_screen_fragment);
            sKeys.put("layout/connected_appliances_activity_0", com.ixlevex.android.R.layout.connected_appliances_activity);
            sKeys.put("layout/connected_appliances_change_user_activity_0", com.ixlevex.android.R.layout.connected_appliances_change_user_activity);
            sKeys.put("layout/connected_appliances_congrats_activity_0", com.ixlevex.android.R.layout.connected_appliances_congrats_activity);
            sKeys.put("layout/cooking_bar_0", com.ixlevex.android.R.layout.cooking_bar);
            // The v28 and default tags of create_profile_page both lead to
            // R.layout.create_profile_page, mirroring the two branches of case 41.
            sKeys.put("layout-v28/create_profile_page_0", com.ixlevex.android.R.layout.create_profile_page);
            sKeys.put("layout/create_profile_page_0", com.ixlevex.android.R.layout.create_profile_page);
            sKeys.put("layout/creation_profile_recipe_fragment_0", com.ixlevex.android.R.layout.creation_profile_recipe_fragment);
            sKeys.put("layout/dialog_clear_planner_0", com.ixlevex.android.R.layout.dialog_clear_planner);
            sKeys.put("layout/dietary_preferences_empty_0", com.ixlevex.android.R.layout.dietary_preferences_empty);
            sKeys.put("layout/edit_ingredient_dialog_layout_0", com.ixlevex.android.R.layout.edit_ingredient_dialog_layout);
            sKeys.put("layout/edit_pantry_item_dialog_layout_0", com.ixlevex.android.R.layout.edit_pantry_item_dialog_layout);
            sKeys.put("layout/email_subscriptions_dialog_fragment_0", com.ixlevex.android.R.layout.email_subscriptions_dialog_fragment);
            sKeys.put("layout/empty_profile_layout_0", com.ixlevex.android.R.layout.empty_profile_layout);
            sKeys.put("layout/empty_recipes_0", com.ixlevex.android.R.layout.empty_recipes);
            sKeys.put("layout/expandable_text_view_0", com.ixlevex.android.R.layout.expandable_text_view);
            sKeys.put("layout/expandable_text_view_white_0", com.ixlevex.android.R.layout.expandable_text_view_white);
            sKeys.put("layout/expired_running_low_prompt_0", com.ixlevex.android.R.layout.expired_running_low_prompt);
            sKeys.put("layout/filter_add_disliked_ingredient_0", com.ixlevex.android.R.layout.filter_add_disliked_ingredient);
            sKeys.put("layout/filter_menu_item_0", com.ixlevex.android.R.layout.filter_menu_item);
            sKeys.put("layout/filter_menu_seek_bar_0", com.ixlevex.android.R.layout.filter_menu_seek_bar);
            sKeys.put("layout/filters_checkbox_row_0", com.ixlevex.android.R.layout.filters_checkbox_row);
            sKeys.put("layout/filters_editor_0", com.ixlevex.android.R.layout.filters_editor);
            sKeys.put("layout/filters_ingredient_row_0", com.ixlevex.android.R.layout.filters_ingredient_row);
            sKeys.put("layout/filters_ingredient_row_readonly_0", com.ixlevex.android.R.layout.filters_ingredient_row_readonly);
            sKeys.put("layout/filters_menu_0", com.ixlevex.android.R.layout.filters_menu);
            sKeys.put("layout/filters_section_header_0", com.ixlevex.android.R.layout.filters_section_header);
            sKeys.put("layout/filters_selectable_row_0", com.ixlevex.android.R.layout.filters_selectable_row);
            sKeys.put("layout/footer_feedback_0", com.ixlevex.android.R.layout.footer_feedback);
            sKeys.put("layout/fragment_bottom_sheet_ingredient_recognition_0", com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition);
            sKeys.put("layout/fragment_bottom_sheet_ingredient_recognition_sl_pantry_0", com.ixlevex.android.R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry);
            sKeys.put("layout/fragment_ingredient_recognition_search_0", com.ixlevex.android.R.layout.fragment_ingredient_recognition_search);
            sKeys.put("layout/fragment_meal_planner_0", com.ixlevex.android.R.layout.fragment_meal_planner);
            sKeys.put("layout/fragment_onboarding_cooking_skills_0", com.ixlevex.android.R.layout.fragment_onboarding_cooking_skills);
            sKeys.put("layout/fragment_onboarding_dietary_prefs_0", com.ixlevex.android.R.layout.fragment_onboarding_dietary_prefs);
            sKeys.put("layout/fragment_onboarding_disliked_ingredients_0", com.ixlevex.android.R.layout.fragment_onboarding_disliked_ingredients);
            sKeys.put("layout/fragment_onboarding_fav_cuisines_0", com.ixlevex.android.R.layout.fragment_onboarding_fav_cuisines);
            sKeys.put("layout/fragment_onboarding_pantry_0", com.ixlevex.android.R.layout.fragment_onboarding_pantry);
            sKeys.put("layout/fragment_onboarding_pro_0", com.ixlevex.android.R.layout.fragment_onboarding_pro);
            sKeys.put("layout/fragment_onboarding_upsell_0", com.ixlevex.android.R.layout.fragment_onboarding_upsell);
            sKeys.put("layout/fragment_onboarding_yums_0", com.ixlevex.android.R.layout.fragment_onboarding_yums);
            sKeys.put("layout/fragment_other_sources_single_collection_0", com.ixlevex.android.R.layout.fragment_other_sources_single_collection);
            sKeys.put("layout/fragment_upsell_0", com.ixlevex.android.R.layout.fragment_upsell);
            sKeys.put("layout/fragment_upsell_meal_plan_0", com.ixlevex.android.R.layout.fragment_upsell_meal_plan);
            sKeys.put("layout/fragment_voice_control_toggle_toast_0", com.ixlevex.android.R.layout.fragment_voice_control_toggle_toast);
            sKeys.put("layout/grid_item_0", com.ixlevex.android.R.layout.grid_item);
            sKeys.put("layout/grid_item_add_to_mp_overlay_0", com.ixlevex.android.R.layout.grid_item_add_to_mp_overlay);
            sKeys.put("layout/grid_item_article_0", com.ixlevex.android.R.layout.grid_item_article);
            sKeys.put("layout/grid_item_category_0", com.ixlevex.android.R.layout.grid_item_category);
            sKeys.put("layout/grid_item_generic_cta_0", com.ixlevex.android.R.layout.grid_item_generic_cta);
            sKeys.put("layout/grid_item_guided_collection_0", com.ixlevex.android.R.layout.grid_item_guided_collection);
            sKeys.put("layout/grid_item_related_0", com.ixlevex.android.R.layout.grid_item_related);
            sKeys.put("layout/grid_item_schedule_overlay_finish_0", com.ixlevex.android.R.layout.grid_item_schedule_overlay_finish);
            sKeys.put("layout/grid_item_schedule_overlay_setup_0", com.ixlevex.android.R.layout.grid_item_schedule_overlay_setup);
            sKeys.put("layout/grid_item_simple_0", com.ixlevex.android.R.layout.grid_item_simple);
            sKeys.put("layout/grid_item_suggested_collection_0", com.ixlevex.android.R.layout.grid_item_suggested_collection);
            sKeys.put("layout/grid_item_suggested_search_0", com.ixlevex.android.R.layout.grid_item_suggested_search);
            sKeys.put("layout/grid_item_video_0", com.ixlevex.android.R.layout.grid_item_video);
            sKeys.put("layout/guided_video_footer_0", com.ixlevex.android.R.layout.guided_video_footer);
            sKeys.put("layout/hf_pantry_ready_prompt_layout_0", com.ixlevex.android.R.layout.hf_pantry_ready_prompt_layout);
            sKeys.put("layout/home_categories_fragment_0", com.ixlevex.android.R.layout.home_categories_fragment);
            sKeys.put("layout/home_fragment_0", com.ixlevex.android.R.layout.home_fragment);
            sKeys.put("layout/home_page_fragment_layout_0", com.ixlevex.android.R.layout.home_page_fragment_layout);
            sKeys.put("layout/home_tabs_layout_0", com.ixlevex.android.R.layout.home_tabs_layout);
            sKeys.put("layout/ingredient_header_row_0", com.ixlevex.android.R.layout.ingredient_header_row);
            sKeys.put("layout/ingredient_recognition_suggest_item_0", com.ixlevex.android.R.layout.ingredient_recognition_suggest_item);
            sKeys.put("layout/ingredient_selection_item_row_0", com.ixlevex.android.R.layout.ingredient_selection_item_row);
            sKeys.put("layout/ingredient_suggestion_item_row_0", com.ixlevex.android.R.layout.ingredient_suggestion_item_row);
            sKeys.put("layout/input_dialog_0", com.ixlevex.android.R.layout.input_dialog);
            sKeys.put("layout/ir_intro_0", com.ixlevex.android.R.layout.ir_intro);
            sKeys.put("layout/issue_report_layout_0", com.ixlevex.android.R.layout.issue_report_layout);
            sKeys.put("layout/item_empty_planner_0", com.ixlevex.android.R.layout.item_empty_planner);
            sKeys.put("layout/item_fav_cuisine_0", com.ixlevex.android.R.layout.item_fav_cuisine);
            sKeys.put("layout/item_guided_recipe_in_collection_0", com.ixlevex.android.R.layout.item_guided_recipe_in_collection);
            sKeys.put("layout/item_onboarding_dietary_preference_0", com.ixlevex.android.R.layout.item_onboarding_dietary_preference);
            sKeys.put("layout/item_onboarding_pro_0", com.ixlevex.android.R.layout.item_onboarding_pro);
            sKeys.put("layout/item_onboarding_yums_recipe_0", com.ixlevex.android.R.layout.item_onboarding_yums_recipe);
            sKeys.put("layout/item_plan_add_all_prompt_0", com.ixlevex.android.R.layout.item_plan_add_all_prompt);
            // Three keys, for the default, sw600dp and sw600dp-land tags of landing_pro_fragment,
            // all with the same value, matching the three branches of case 113.
            sKeys.put("layout/landing_pro_fragment_0", com.ixlevex.android.R.layout.landing_pro_fragment);
            sKeys.put("layout-sw600dp/landing_pro_fragment_0", com.ixlevex.android.R.layout.landing_pro_fragment);
            sKeys.put("layout-sw600dp-land/landing_pro_fragment_0", com.ixlevex.android.R.layout.landing_pro_fragment);
            sKeys.put("layout/make_it_mode_alert_fragment_0", com.ixlevex.android.R.layout.make_it_mode_alert_fragment);
            sKeys.put("layout/make_it_prep_fragment_0", com.ixlevex.android.R.layout.make_it_prep_fragment);
            // The layout-land and default tags for id 116 share one value. Lines for id 117 follow
            // the same pattern.
            sKeys.put("layout-land/make_it_review_step_fragment_0", com.ixlevex.android.R.layout.make_it_review_step_fragment);
            sKeys.put("layout/make_it_review_step_fragment_0", com.ixlevex.android.R.layout.make_it_review_step_fragment);
            sKeys.put("layout-land/make_it_step_fragment_0", com.ixlevex.android.R.layout.make_it_step_fragment);
            sKeys.put("layout/make_it_step_fragment_0", com.ixlevex.android.R.layout.make_it_step_fragment);
            sKeys.put("layout/make_it_toast_notification_0", com.ixlevex.android.R.layout.make_it_toast_notification);
            sKeys.put("layout/make_it_tray_fragment_0", com.ixlevex.android.R.layout.make_it_tray_fragment);
            sKeys.put("layout/make_it_tray_ingredients_fragment_0", com.ixlevex.android.R.layout.make_it_tray_ingredients_fragment);
            sKeys.put("layout/make_it_tray_steps_fragment_0", com.ixlevex.android.R.layout.make_it_tray_steps_fragment);
            sKeys.put("layout/make_mode_add_time_0", com.ixlevex.android.R.layout.make_mode_add_time);
            sKeys.put("layout/meal_planner_bottom_sheet_0", com.ixlevex.android.R.layout.meal_planner_bottom_sheet);
            sKeys.put("layout/meal_planner_empty_view_0", com.ixlevex.android.R.layout.meal_planner_empty_view);
            sKeys.put("layout/meal_planner_item_0", com.ixlevex.android.R.layout.meal_planner_item);
            sKeys.put("layout/meal_planner_item_back_0", com.ixlevex.android.R.layout.meal_planner_item_back);
            sKeys.put("layout/meal_planner_item_front_0", com.ixlevex.android.R.layout.meal_planner_item_front);
            sKeys.put("layout/my_account_pro_layout_0", com.ixlevex.android.R.layout.my_account_pro_layout);
            sKeys.put("layout/myaccount_profile_layout_0", com.ixlevex.android.R.layout.myaccount_profile_layout);
            sKeys.put("layout/not_suported_pro_feature_dialog_0", com.ixlevex.android.R.layout.not_suported_pro_feature_dialog);
            sKeys.put("layout/other_sources_collections_profile_fragment_0", com.ixlevex.android.R.layout.other_sources_collections_profile_fragment);
            sKeys.put("layout/other_sources_profile_activity_0", com.ixlevex.android.R.layout.other_sources_profile_activity);
            sKeys.put("layout/pantry_empty_0", com.ixlevex.android.R.layout.pantry_empty);
            sKeys.put("layout/pantry_feedback_footer_0", com.ixlevex.android.R.layout.pantry_feedback_footer);
            sKeys.put("layout/pantry_fragment_0", com.ixlevex.android.R.layout.pantry_fragment);
            sKeys.put("layout/pantry_ingredients_count_prompt_dialog_0", com.ixlevex.android.R.layout.pantry_ingredients_count_prompt_dialog);
            sKeys.put("layout/pantry_item_back_view_0", com.ixlevex.android.R.layout.pantry_item_back_view);
            sKeys.put("layout/pantry_item_front_view_0", com.ixlevex.android.R.layout.pantry_item_front_view);
            sKeys.put("layout/pantry_item_row_experiment_0", com.ixlevex.android.R.layout.pantry_item_row_experiment);
            sKeys.put("layout/pantry_item_row_with_swipe_0", com.ixlevex.android.R.layout.pantry_item_row_with_swipe);
            sKeys.put("layout/pantry_menu_bottom_sheet_0", com.ixlevex.android.R.layout.pantry_menu_bottom_sheet);
            sKeys.put("layout/pantry_preferences_0", com.ixlevex.android.R.layout.pantry_preferences);
            sKeys.put("layout/pantry_ready_prompt_layout_0", com.ixlevex.android.R.layout.pantry_ready_prompt_layout);
            sKeys.put("layout/pantry_ready_search_logged_out_prompt_dialog_0", com.ixlevex.android.R.layout.pantry_ready_search_logged_out_prompt_dialog);
            sKeys.put("layout/pantry_recipes_count_prompt_dialog_0", com.ixlevex.android.R.layout.pantry_recipes_count_prompt_dialog);
            sKeys.put("layout/permission_dialog_0", com.ixlevex.android.R.layout.permission_dialog);
            sKeys.put("layout/plan_item_menu_bottom_sheet_0", com.ixlevex.android.R.layout.plan_item_menu_bottom_sheet);
            sKeys.put("layout/policy_accept_layout_0", com.ixlevex.android.R.layout.policy_accept_layout);
            sKeys.put("layout/popup_window_ingredient_recognition_0", com.ixlevex.android.R.layout.popup_window_ingredient_recognition);
            sKeys.put("layout/popup_window_partial_recognition_0", com.ixlevex.android.R.layout.popup_window_partial_recognition);
            sKeys.put("layout/pro_collection_listing_fragment_0", com.ixlevex.android.R.layout.pro_collection_listing_fragment);
            sKeys.put("layout/pro_recipe_collection_row_0", com.ixlevex.android.R.layout.pro_recipe_collection_row);
            sKeys.put("layout/pro_recipe_listing_fragment_0", com.ixlevex.android.R.layout.pro_recipe_listing_fragment);
            sKeys.put("layout/pro_subscription_chef_item_0", com.ixlevex.android.R.layout.pro_subscription_chef_item);
            sKeys.put("layout/pro_subscription_curated_recipes_item_0", com.ixlevex.android.R.layout.pro_subscription_curated_recipes_item);
            sKeys.put("layout/pro_success_dialog_0", com.ixlevex.android.R.layout.pro_success_dialog);
            sKeys.put("layout/profile_fragment_0", com.ixlevex.android.R.layout.profile_fragment);
            sKeys.put("layout/profile_toolbar_title_0", com.ixlevex.android.R.layout.profile_toolbar_title);
            sKeys.put("layout/quick_add_carousel_item_0", com.ixlevex.android.R.layout.quick_add_carousel_item);
            sKeys.put("layout/quick_add_carousel_recipe_item_0", com.ixlevex.android.R.layout.quick_add_carousel_recipe_item);
            // Here the sw600dp key is put before the default one, unlike the test order in case
            // 161. HashMap keeps no insertion order, so this has no effect on lookups.
            sKeys.put("layout-sw600dp/quick_add_more_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_more_recipes_fragment);
            sKeys.put("layout/quick_add_more_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_more_recipes_fragment);
            sKeys.put("layout-sw600dp-land/quick_add_more_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_more_recipes_fragment);
            sKeys.put("layout/quick_add_recipe_more_item_0", com.ixlevex.android.R.layout.quick_add_recipe_more_item);
            sKeys.put("layout-sw600dp/quick_add_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_recipes_fragment);
            sKeys.put("layout/quick_add_recipes_fragment_0", com.ixlevex.android.R.layout.quick_add_recipes_fragment);
            sKeys.put("layout/recipe_activity_0", com.ixlevex.android.R.layout.recipe_activity);
            sKeys.put("layout/recipe_activity_app_bar_0", com.ixlevex.android.R.layout.recipe_activity_app_bar);
            sKeys.put("layout/recipe_activity_summary_0", com.ixlevex.android.R.layout.recipe_activity_summary);
            sKeys.put("layout/recipe_meal_plan_interaction_layout_0", com.ixlevex.android.R.layout.recipe_meal_plan_interaction_layout);
            sKeys.put("layout/recipe_review_composer_fragment_0", com.ixlevex.android.R.layout.recipe_review_composer_fragment);
            sKeys.put("layout/recipe_side_list_0", com.ixlevex.android.R.layout.recipe_side_list);
            sKeys.put("layout/recognition_disclaimer_dialog_0", com.ixlevex.android.R.layout.recognition_disclaimer_dialog);
            sKeys.put("layout/recognition_fragment_0", com.ixlevex.android.R.layout.recognition_fragment);
            sKeys.put("layout/recognition_prompt_dialog_0", com.ixlevex.android.R.layout.recognition_prompt_dialog);
            sKeys.put("layout/recognition_recipe_item_0", com.ixlevex.android.R.layout.recognition_recipe_item);
            sKeys.put("layout/reconnect_popup_fragment_0", com.ixlevex.android.R.layout.reconnect_popup_fragment);
            sKeys.put("layout/refreshbar_0", com.ixlevex.android.R.layout.refreshbar);
            sKeys.put("layout/regular_recipe_direction_list_0", com.ixlevex.android.R.layout.regular_recipe_direction_list);
            sKeys.put("layout/regular_recipe_directions_display_0", com.ixlevex.android.R.layout.regular_recipe_directions_display);
            sKeys.put("layout/regular_recipe_directions_main_0", com.ixlevex.android.R.layout.regular_recipe_directions_main);
            sKeys.put("layout/related_recipe_item_view_0", com.ixlevex.android.R.layout.related_recipe_item_view);
            sKeys.put("layout/related_recipes_list_fragment_0", com.ixlevex.android.R.layout.related_recipes_list_fragment);
            sKeys.put("layout/related_recipies_fragment_0", com.ixlevex.android.R.layout.related_recipies_fragment);
            sKeys.put("layout/search_fragment_0", com.ixlevex.android.R.layout.search_fragment);
            sKeys.put("layout/select_appliance_dialog_fragment_0", com.ixlevex.android.R.layout.select_appliance_dialog_fragment);
            sKeys.put("layout/serving_dialog_0", com.ixlevex.android.R.layout.serving_dialog);
            sKeys.put("layout/settings_about_fragment_0", com.ixlevex.android.R.layout.settings_about_fragment);
            sKeys.put("layout-sw600dp/settings_about_fragment_0", com.ixlevex.android.R.layout.settings_about_fragment);
            // Three keys for settings_activity, one per folder, all equal to
            // R.layout.settings_activity; the two myaccount keys further down follow the same
            // scheme.
            sKeys.put("layout/settings_activity_0", com.ixlevex.android.R.layout.settings_activity);
            sKeys.put("layout-sw600dp-land/settings_activity_0", com.ixlevex.android.R.layout.settings_activity);
            sKeys.put("layout-sw600dp/settings_activity_0", com.ixlevex.android.R.layout.settings_activity);
            sKeys.put("layout/settings_faq_article_fragment_0", com.ixlevex.android.R.layout.settings_faq_article_fragment);
            sKeys.put("layout/settings_faq_item_row_0", com.ixlevex.android.R.layout.settings_faq_item_row);
            sKeys.put("layout/settings_faq_items_0", com.ixlevex.android.R.layout.settings_faq_items);
            sKeys.put("layout/settings_faq_layout_0", com.ixlevex.android.R.layout.settings_faq_layout);
            sKeys.put("layout/settings_menu_fragment_0", com.ixlevex.android.R.layout.settings_menu_fragment);
            sKeys.put("layout/settings_menu_item_0", com.ixlevex.android.R.layout.settings_menu_item);
            sKeys.put("layout/settings_myaccount_fragment_0", com.ixlevex.android.R.layout.settings_myaccount_fragment);
            sKeys.put("layout-sw600dp-land/settings_myaccount_fragment_0", com.ixlevex.android.R.layout.settings_myaccount_fragment);
            sKeys.put("layout-sw600dp/settings_myaccount_fragment_0", com.ixlevex.android.R.layout.settings_myaccount_fragment);
            sKeys.put("layout/settings_preferences_fragment_0", com.ixlevex.android.R.layout.settings_preferences_fragment);
            sKeys.put("layout-sw600dp/settings_standalone_container_0", com.ixlevex.android.R.layout.settings_standalone_container);
            sKeys.put("layout/settings_standalone_container_0", com.ixlevex.android.R.layout.settings_standalone_container);
            sKeys.put("layout/shopping_list_fragment_0", com.ixlevex.android.R.layout.shopping_list_fragment);
            sKeys.put("layout/shopping_list_item_delete_popup_contracted_0", com.ixlevex.android.R.layout.shopping_list_item_delete_popup_contracted);
            sKeys.put("layout/shopping_list_item_row_with_delete_0", com.ixlevex.android.R.layout.shopping_list_item_row_with_delete);
            sKeys.put("layout/shopping_menu_bottom_sheet_0", com.ixlevex.android.R.layout.shopping_menu_bottom_sheet);
            sKeys.put("layout/shoppinglist_aisle_header_0", com.ixlevex.android.R.layout.shoppinglist_aisle_header);
            sKeys.put("layout/shoppinglist_empty_0", com.ixlevex.android.R.layout.shoppinglist_empty);
            sKeys.put("layout/shoppinglist_item_0", com.ixlevex.android.R.layout.shoppinglist_item);
            sKeys.put("layout/shoppinglist_recipe_header_0", com.ixlevex.android.R.layout.shoppinglist_recipe_header);
            sKeys.put("layout/sl_smart_prompt_0", com.ixlevex.android.R.layout.sl_smart_prompt);
            sKeys.put("layout/subscription_plan_layout_0", com.ixlevex.android.R.layout.subscription_plan_layout);
            sKeys.put("layout/suggested_source_item_0", com.ixlevex.android.R.layout.suggested_source_item);
            sKeys.put("layout/sync_bar_layout_0", com.ixlevex.android.R.layout.sync_bar_layout);
            sKeys.put("layout/update_pantry_prompt_layout_0", com.ixlevex.android.R.layout.update_pantry_prompt_layout);
            // Both user_ingredients_fragment tags map to one value, matching the return and the
            // guard of case 209.
            sKeys.put("layout/user_ingredients_fragment_0", com.ixlevex.android.R.layout.user_ingredients_fragment);
            sKeys.put("layout-sw600dp/user_ingredients_fragment_0", com.ixlevex.android.R.layout.user_ingredients_fragment);
            sKeys.put("layout/video_player_layout_0", com.ixlevex.android.R.layout.video_player_layout);
            sKeys.put("layout/view_recipe_directions_header_0", com.ixlevex.android.R.layout.view_recipe_directions_header);
            sKeys.put("layout/view_recipe_fake_actionbar_0", com.ixlevex.android.R.layout.view_recipe_fake_actionbar);
            sKeys.put("layout/view_recipe_more_by_author_0", com.ixlevex.android.R.layout.view_recipe_more_by_author);
            sKeys.put("layout/view_recipe_nutrition_layout_0", com.ixlevex.android.R.layout.view_recipe_nutrition_layout);
            sKeys.put("layout/view_recipe_related_0", com.ixlevex.android.R.layout.view_recipe_related);
            sKeys.put("layout/view_review_media_0", com.ixlevex.android.R.layout.view_review_media);
            sKeys.put("layout/voice_control_dialog_fragment_0", com.ixlevex.android.R.layout.voice_control_dialog_fragment);
            sKeys.put("layout/voice_dialog_item_0", com.ixlevex.android.R.layout.voice_dialog_item);
            sKeys.put("layout/whats_new_activity_0", com.ixlevex.android.R.layout.whats_new_activity);
            // Four keys, for sw600dp, sw600dp-land, sw720dp-land and default, share the
            // whats_new_page_fragment resource, one per branch of case 220.
            sKeys.put("layout-sw600dp/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            sKeys.put("layout-sw600dp-land/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            sKeys.put("layout-sw720dp-land/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            sKeys.put("layout/whats_new_page_fragment_0", com.ixlevex.android.R.layout.whats_new_page_fragment);
            sKeys.put("layout/whr_deeplink_disclaimer_dialog_0", com.ixlevex.android.R.layout.whr_deeplink_disclaimer_dialog);
            sKeys.put("layout/wow_overlay_0", com.ixlevex.android.R.layout.wow_overlay);
            sKeys.put("layout/yums_search_fragment_0", com.ixlevex.android.R.layout.yums_search_fragment);
            sKeys.put("layout/yums_search_list_item_0", com.ixlevex.android.R.layout.yums_search_list_item);
            sKeys.put("layout/zendesk_ticket_filters_checkbox_row_0", com.ixlevex.android.R.layout.zendesk_ticket_filters_checkbox_row);
            // The three confirm_pro_subscription_dialog tags all resolve to one resource, matching
            // the three branches of its case in bucket 4.
            sKeys.put("layout/confirm_pro_subscription_dialog_0", com.ixlevex.android.R.layout.confirm_pro_subscription_dialog);
            sKeys.put("layout-sw600dp/confirm_pro_subscription_dialog_0", com.ixlevex.android.R.layout.confirm_pro_subscription_dialog);
            sKeys.put("layout-sw600dp-land/confirm_pro_subscription_dialog_0", com.ixlevex.android.R.layout.confirm_pro_subscription_dialog);
            sKeys.put("layout/ipad_animation_layout_0", com.ixlevex.android.R.layout.ipad_animation_layout);
            sKeys.put("layout/pro_introduction_layout_0", com.ixlevex.android.R.layout.pro_introduction_layout);
            sKeys.put("layout/pro_subscription_intro_video_0", com.ixlevex.android.R.layout.pro_subscription_intro_video);
            sKeys.put("layout-sw600dp/pro_subscription_intro_video_0", com.ixlevex.android.R.layout.pro_subscription_intro_video);
            sKeys.put("layout/subscribe_pro_fragment_0", com.ixlevex.android.R.layout.subscribe_pro_fragment);
            sKeys.put("layout-sw600dp/subscribe_pro_fragment_0", com.ixlevex.android.R.layout.subscribe_pro_fragment);
            sKeys.put("layout/about_page_item_0", com.ixlevex.android.R.layout.about_page_item);
            sKeys.put("layout/popup_window_promo_card_ingredient_recognition_0", com.ixlevex.android.R.layout.popup_window_promo_card_ingredient_recognition);
            sKeys.put("layout/appliance_detail_activity_0", com.ixlevex.android.R.layout.appliance_detail_activity);
            // Last key; it matches the tag tested for LAYOUT_MYAPPLIANCESLISTELEMENT. A new layout
            // needs a key here as well, or getLayoutId returns 0 for its tag.
            sKeys.put("layout/my_appliances_list_element_0", com.ixlevex.android.R.layout.my_appliances_list_element);
        }
    }

    // Maps binding variable ids to their names.
    private static class InnerBrLookup {
        /**
         * Keys are binding variable ids 0 to 54 and values are their names. SparseArray keeps its
         * keys sorted and finds them by binary search; 55 is the starting size, equal to the
         * number of puts below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(55);

        static {
            // Id 0 holds _all, the name the data binding library uses for a change that affects
            // all properties of a binding at once.
            sKeys.put(0, "_all");
            // Names follow character-code order with ids counting up from 1; uppercase sorts
            // before lowercase, so headerVM (19) comes before headerViewModel (20). Lookups depend
            // only on each id-name pair, not on that order.
            sKeys.put(1, "addManualPopupViewModel");
            sKeys.put(2, "bottomViewModel");
            sKeys.put(3, "carouselItem");
            sKeys.put(4, "carouselListener");
            sKeys.put(5, "carouselRecipeItem");
            sKeys.put(6, "carouselRecipeListener");
            sKeys.put(7, "chefModel");
            sKeys.put(8, "chosenVideoHandler");
            sKeys.put(9, "clickListener");
            sKeys.put(10, "collapsedStatus");
            sKeys.put(11, "collectionModel");
            sKeys.put(12, "collectionsViewModel");
            sKeys.put(13, "cookingBarVM");
            sKeys.put(14, "dietItem");
            sKeys.put(15, "dietaryModel");
            sKeys.put(16, "feedbackClickHandler");
            sKeys.put(17, "handler");
            // handler (17) and handlers (18) are distinct variables with distinct ids; a name
            // differing by one letter is never merged.
            sKeys.put(18, "handlers");
            sKeys.put(19, "headerVM");
            sKeys.put(20, "headerViewModel");
            sKeys.put(21, "ingredientItem");
            sKeys.put(22, "inputViewModel");
            sKeys.put(23, "item");
            sKeys.put(24, "label");
            sKeys.put(25, "listItem");
            sKeys.put(26, "listener");
            sKeys.put(27, "menuViewModel");
            sKeys.put(28, "model");
            sKeys.put(29, "nutritionViewModel");
            sKeys.put(30, "optionsViewModel");
            sKeys.put(31, "planUi");
            sKeys.put(32, "position");
            sKeys.put(33, "proCollectionVM");
            sKeys.put(34, "proViewModel");
            sKeys.put(35, "profileViewModel");
            sKeys.put(36, "purchasedItemsClearListener");
            sKeys.put(37, "recognitionViewModel");
            sKeys.put(38, "refreshDataListener");
            sKeys.put(39, "selectionViewModel");
            sKeys.put(40, "sharedViewModel");
            sKeys.put(41, "suggestion");
            sKeys.put(42, "swipeListener");
            sKeys.put(43, "ticketOption");
            sKeys.put(44, "toggleCheckListener");
            sKeys.put(45, "toolbarViewModel");
            sKeys.put(46, "uiModel");
            sKeys.put(47, "userIngredientsVM");
            sKeys.put(48, "videoViewModel");
            // viewModel (49) and viewmodel (51) are separate entries, since the names are compared
            // with case. A binding that declares viewmodel is reported under id 51, not 49.
            sKeys.put(49, "viewModel");
            sKeys.put(50, "viewModelDelegate");
            sKeys.put(51, "viewmodel");
            sKeys.put(52, "vm");
            sKeys.put(53, "voiceDialogViewModel");
            // Highest id, 54. convertBrIdToString returns null for 55 and above, as well as for
            // negative ids.
            sKeys.put(54, "yumListener");
        }
    }
}
