package com.ixlevex.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

/**
 * Turns an integer layout id plus the tag on the inflated root view into a ViewDataBinding. The
 * integer picks the layout, and the tag confirms which resource variant was inflated. A tag that
 * does not fit its id is a hard error, while an unknown id is answered with null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id and its view tag to the generated binding class.
  private final ViewDataBinding internalGetViewDataBinding0(final DataBindingComponent component,
      final View view, final int internalId, final Object tag) {
    // Each case pairs one layout id with the exact tag string its root view must carry. The string
    // literal is the receiver of equals, so a null tag never causes a NullPointerException here.
    // It simply fails every comparison and reaches the throw for that id.
    switch(internalId) {
      // Ids in this method run from 1 to 50 in the sorted order of the layout names they stand
      // for. For example, 36 connect_screen_fragment sorts before 37 connected_appliances_activity
      // because '_' precedes 'e'. Keeping that order makes a missing or misplaced case easy to
      // spot.
      case  1: {
        // The tag is compared whole, with the folder prefix and the trailing index included and
        // case-sensitive. A tag lacking either part, or written in different case, is rejected.
        // Renaming the layout file means changing this string, the exception text and the binding
        // class together.
        if ("layout/actionbar_custom_add_more_recipes_0".equals(tag)) {
          // component and view are handed straight to the constructor, and this method stores
          // neither. Every successful call therefore builds a new binding object, and two calls
          // with the same view give two distinct instances.
          return new ActionbarCustomAddMoreRecipesBindingImpl(component, view);
        }
        // The message concatenates tag, so a null tag is reported as "Received: null". The
        // exception carries no other state, which makes the tag text the main clue when this
        // fires.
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
      case  6: {
        // Layout id 6 has two resource variants, and each has its own binding class. The tag names
        // the folder the view came from, so a view from the sw600dp folder gets
        // ActivityBottomNavBindingSw600dpImpl and one from the plain folder gets
        // ActivityBottomNavBindingImpl. Both checks are exact matches on distinct strings, so
        // their order does not change the result.
        if ("layout-sw600dp/activity_bottom_nav_0".equals(tag)) {
          return new ActivityBottomNavBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_bottom_nav_0".equals(tag)) {
          return new ActivityBottomNavBindingImpl(component, view);
        }
        // Reached when the tag matches neither variant, for example a null tag or a tag from a
        // folder with no branch above. A new resource qualifier for this layout needs its own
        // branch, or its views end up here.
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
      case  41: {
        // This follows the same two-variant pattern as id 6. The layout-v28 tag selects
        // CreateProfilePageBindingV28Impl and the plain layout tag selects
        // CreateProfilePageBindingImpl, and as exact matches their order does not matter.
        if ("layout-v28/create_profile_page_0".equals(tag)) {
          return new CreateProfilePageBindingV28Impl(component, view);
        }
        if ("layout/create_profile_page_0".equals(tag)) {
          return new CreateProfilePageBindingImpl(component, view);
        }
        // Reached for a null tag or one naming a folder other than layout-v28 or layout. Any
        // further qualifier for create_profile_page needs a branch above this line.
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
      case  50: {
        if ("layout/expandable_text_view_0".equals(tag)) {
          return new ExpandableTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 1 to 50 ends here and yields null without the tag ever being looked
    // at. A known id with a wrong tag throws instead, so callers must treat null as "no binding
    // for this layout" and not as an error that has already been reported.
    return null;
  }
}
