package com.ixlevex.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevex.android.databinding.ProCollectionListingFragmentBindingImpl;
import com.ixlevex.android.databinding.ProRecipeCollectionRowBindingImpl;
import com.ixlevex.android.databinding.ProRecipeListingFragmentBindingImpl;
import com.ixlevex.android.databinding.ProSubscriptionChefItemBindingImpl;
import com.ixlevex.android.databinding.ProSubscriptionCuratedRecipesItemBindingImpl;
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

/**
 * Resolves a layout id plus the tag on that layout's root view to the concrete ViewDataBinding
 * built for that exact resource variant. The id picks the layout; the tag picks the variant,
 * because one layout name can have several qualified versions whose binding classes differ.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 151 to 200 to their matching binding implementation, checking each layout
   * tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each id in 151 to 200 has its own case, and every case either returns a binding or throws.
    // Falling through to the final return therefore only happens for ids outside this range. A
    // caller can read null as "not handled here" but must not read it as "tag mismatch".
    switch(internalId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag never causes a
        // NullPointerException. It fails the comparison and reaches the throw below, which reports
        // "Received: null".
        if ("layout/pro_collection_listing_fragment_0".equals(tag)) {
          return new ProCollectionListingFragmentBindingImpl(component, view);
        }
        // A known id paired with an unexpected tag is treated as an error rather than returning
        // null. If a tag string is renamed here but not on the inflated root view, inflation of
        // that layout fails loudly, and the message shows the tag actually found.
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
      case 161: {
        // Layouts with qualified variants list one check per resource folder. The tag is the
        // folder name, a slash and the layout name with a "_0" suffix, compared exactly. For
        // example, id 161 with "layout-sw600dp-land/quick_add_more_recipes_fragment_0" yields
        // QuickAddMoreRecipesFragmentBindingSw600dpLandImpl. The same id with
        // "layout-sw600dp/quick_add_more_recipes_fragment_0" yields the Sw600dp class.
        if ("layout/quick_add_more_recipes_fragment_0".equals(tag)) {
          return new QuickAddMoreRecipesFragmentBindingImpl(component, view);
        }
        // There is no prefix or partial match. "layout-sw600dp" does not match
        // "layout-sw600dp-land", so each variant needs its own full string. Adding a new qualified
        // folder for this layout without adding a branch here makes that variant throw.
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
      case 163: {
        // The variant checks here are listed with the sw600dp one first, unlike id 161. Every
        // comparison is an exact equality on distinct strings, so at most one branch can match and
        // the order has no effect on the result.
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
          // Only the default and sw600dp variants are accepted for settings_about_fragment. A tag
          // from any other folder, including a sw600dp-land one, throws.
          return new RecipeMealPlanInteractionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recipe_meal_plan_interaction_layout is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/recipe_review_composer_fragment_0".equals(tag)) {
          return new RecipeReviewComposerFragmentBindingImpl(component, view);
        }
        // Same three-way split as settings_activity, with the sw600dp-land check before sw600dp.
        // Because the match is exact, the order of the two does not matter.
        throw new IllegalArgumentException("The tag for recipe_review_composer_fragment is invalid. Received: " + tag);
      }
      // Two variants: sw600dp maps to the Sw600dp class, and the unqualified folder maps to the
      // base class.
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
      case 185: {
        if ("layout/settings_about_fragment_0".equals(tag)) {
          return new SettingsAboutFragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/settings_about_fragment_0".equals(tag)) {
          return new SettingsAboutFragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_about_fragment is invalid. Received: " + tag);
      }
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
      case 200: {
        if ("layout/shoppinglist_aisle_header_0".equals(tag)) {
          return new ShoppinglistAisleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shoppinglist_aisle_header is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of the ids handled above. Ids inside 151 to 200
    // never get here, because their cases end in return or throw.
    return null;
  }

}
