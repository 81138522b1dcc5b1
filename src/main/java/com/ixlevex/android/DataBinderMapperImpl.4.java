package com.ixlevex.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout ids to their generated bindings, validating the tag and returning null
 * for unknown ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for internal ids 51 through 100. The component and view are passed
   * unchanged to the chosen binding's constructor. Returns a new binding when the tag equals the
   * case's expected string, throws IllegalArgumentException when it does not, and returns null for
   * any id outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block ends in a return or a throw, so control never falls from one case into the
    // next. A case added here needs the same shape, or a mismatch would run on into the following
    // case's check.
    switch (internalId) {
          // Ids run consecutively and the cases follow the layout names in alphabetical order.
          // Within each case, the number, the tag string, the layout name in the message and the
          // binding class must all refer to the same layout. Nothing else in this method checks
          // that they belong together, so a mismatch would build the wrong binding class without
          // any error.
          case 51: {
            // The literal is the receiver of equals, so a null tag just fails the match and
            // reaches the throw with "Received: null" rather than causing a NullPointerException.
            // The tag is typed Object, so only a String with exactly this text passes. The
            // trailing "_0" is part of the required value, so a tag with any other suffix is
            // rejected too.
            if ("layout/expandable_text_view_white_0".equals(tag)) {
              // A new binding object is built on every successful call. Nothing here caches one or
              // hands back an earlier binding for the same view.
              return new ExpandableTextViewWhiteBindingImpl(component, view);
            }
            // Throwing instead of returning null keeps a wrong or missing tag from being mistaken
            // for an unknown id. The message names the layout without the "layout/" prefix or the
            // "_0" suffix and appends whatever tag arrived, printed as null when there was none.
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
            // This tag and the one in case 58 differ only by "_readonly". Because equals compares
            // the whole string, a view tagged for either layout is rejected by the other's case.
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
          case 64: {
            if ("layout/fragment_bottom_sheet_ingredient_recognition_0".equals(tag)) {
              return new FragmentBottomSheetIngredientRecognitionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ingredient_recognition is invalid. Received: " + tag);
          }
          case 65: {
            // Like the pair above, this tag extends the one in case 64 only by "_sl_pantry". Each
            // of the two ids accepts only its own exact tag.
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
          case 80: {
            // Exact matching matters most where layout names share a prefix. "layout/grid_item_0"
            // matches none of the grid_item_article, grid_item_video or other grid_item_ tags, so
            // id 80 accepts only its own layout's view.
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
          // Highest id handled here. Any larger or smaller id matches no case and returns null.
          case 100: {
            if ("layout/ingredient_recognition_suggest_item_0".equals(tag)) {
              return new IngredientRecognitionSuggestItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ingredient_recognition_suggest_item is invalid. Received: " + tag);
          }
      }
    // Reached only when internalId falls outside 51 to 100. A known id never gets here, because
    // its case always either returns or throws. So null signals only an id this method does not
    // handle, never a bad tag.
    return null;
  }

}
