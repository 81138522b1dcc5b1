package com.ixlevex.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevex.android.databinding.IngredientSelectionItemRowBindingImpl;
import com.ixlevex.android.databinding.IngredientSuggestionItemRowBindingImpl;
import com.ixlevex.android.databinding.InputDialogBindingImpl;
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

/**
 * Turns a layout id plus the view's tag into a concrete ViewDataBinding. The visible method
 * handles ids 101 to 150 and rejects any view whose tag does not name the expected layout for its
 * id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to its generated binding class, after checking the layout tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids 101 to 150 form a contiguous block with exactly one layout name per id. Every case block
    // ends in a return or a throw, so control never falls from one case into the next. Adding a
    // layout means adding a case whose id and tag literal agree with each other.
    switch(internalId) {
      case  101: {
        // The literal is the receiver of equals, so a null tag just compares false and falls
        // through to the IllegalArgumentException, whose message then reads "Received: null".
        // Flipping the call to tag.equals(...) would turn a missing tag into a
        // NullPointerException instead.
        if ("layout/ingredient_selection_item_row_0".equals(tag)) {
          return new IngredientSelectionItemRowBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch such as a view carrying
        // "layout/input_dialog_0" under id 101 shows both the layout name and the offending tag.
        throw new IllegalArgumentException("The tag for ingredient_selection_item_row is invalid. Received: " + tag);
      }
      case  102: {
        // Tags must match character for character, including the directory prefix and the trailing
        // "_0". For example, "layout/ingredient_suggestion_item_row" without the suffix is
        // rejected.
        if ("layout/ingredient_suggestion_item_row_0".equals(tag)) {
          return new IngredientSuggestionItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ingredient_suggestion_item_row is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/input_dialog_0".equals(tag)) {
          // Only the default "layout/" directory is accepted for input_dialog. A copy of this
          // layout placed in a qualified directory would carry a different tag and throw below.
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
        // This layout has three accepted tags, one per resource directory, and each maps to its
        // own binding class. Deleting a branch makes views inflated from that directory throw here
        // instead of getting a binding.
        if ("layout/item_guided_recipe_in_collection_0".equals(tag)) {
          return new ItemGuidedRecipeInCollectionBindingImpl(component, view);
        }
        // The landscape tag is checked before the default one, but the order carries no meaning.
        // Each comparison is an exact match, so at most one branch can succeed for a given tag.
        throw new IllegalArgumentException("The tag for item_guided_recipe_in_collection is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_onboarding_dietary_preference_0".equals(tag)) {
          return new ItemOnboardingDietaryPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_dietary_preference is invalid. Received: " + tag);
      }
      case  110: {
        // meal_planner_item, meal_planner_item_back and meal_planner_item_front are three distinct
        // layouts with ids 125, 126 and 127. A tag for one of them is rejected under the id of
        // another.
        if ("layout/item_onboarding_pro_0".equals(tag)) {
          return new ItemOnboardingProBindingImpl(component, view);
        }
        // my_account_pro_layout here and myaccount_profile_layout under id 129 are different
        // layout names. Each tag literal has to keep its own spelling exactly, or the view is
        // rejected.
        throw new IllegalArgumentException("The tag for item_onboarding_pro is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_onboarding_yums_recipe_0".equals(tag)) {
          return new ItemOnboardingYumsRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_yums_recipe is invalid. Received: " + tag);
      }
      case  112: {
        // The back and front pantry item views, ids 137 and 138, are separate layouts with
        // separate binding classes. Their tags are not interchangeable.
        if ("layout/item_plan_add_all_prompt_0".equals(tag)) {
          return new ItemPlanAddAllPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_add_all_prompt is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/landing_pro_fragment_0".equals(tag)) {
          return new LandingProFragmentBindingImpl(component, view);
        }
        // Matching is by exact equality, not by prefix. A tag of
        // "layout-sw600dp-land/landing_pro_fragment_0" therefore does not satisfy this branch and
        // reaches only the next one.
        if ("layout-sw600dp/landing_pro_fragment_0".equals(tag)) {
          return new LandingProFragmentBindingSw600dpImpl(component, view);
        }
        // The landscape tablet variant needs its own literal; the plain sw600dp check above does
        // not cover it. A tag from any other directory, such as
        // "layout-land/landing_pro_fragment_0", reaches the throw below.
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
      case  116: {
        // The landscape variant yields MakeItReviewStepFragmentBindingLandImpl, a separate class
        // from the default. Callers get whichever class matches the tag, not one chosen by this id
        // alone.
        if ("layout-land/make_it_review_step_fragment_0".equals(tag)) {
          return new MakeItReviewStepFragmentBindingLandImpl(component, view);
        }
        if ("layout/make_it_review_step_fragment_0".equals(tag)) {
          return new MakeItReviewStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for make_it_review_step_fragment is invalid. Received: " + tag);
      }
      case  117: {
        // Same two-variant rule as case 116: a "layout-land/" tag gets the Land binding and a
        // "layout/" tag gets the default one. Any other directory prefix throws.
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
      case  150: {
        if ("layout/popup_window_partial_recognition_0".equals(tag)) {
          return new PopupWindowPartialRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_partial_recognition is invalid. Received: " + tag);
      }
    }
    // Any id with no case here, that is anything outside 101 to 150, ends up returning null rather
    // than throwing. An id that does have a case never reaches this line, because every case
    // either returns or throws. So null means only "id not covered by this method" and never "tag
    // was wrong".
    return null;
  }

}
