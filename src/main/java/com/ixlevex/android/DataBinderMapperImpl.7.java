package com.ixlevex.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevex.android.databinding.ShoppinglistEmptyBindingImpl;
import com.ixlevex.android.databinding.ShoppinglistItemBindingImpl;
import com.ixlevex.android.databinding.ShoppinglistRecipeHeaderBindingImpl;
import com.ixlevex.android.databinding.SlSmartPromptBindingImpl;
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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to this mapper's internal id, numbered from 1. SparseIntArray.get
   * returns 0 for an absent key, so 0 means "not a layout of this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(225);

  /**
   * Handles internal ids 201 to 225. The view tag must name the layout's resource folder and file
   * with a "_0" suffix. A wrong tag throws IllegalArgumentException, and an id outside this range
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case 201:
        if (!"layout/shoppinglist_empty_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shoppinglist_empty is invalid. Received: " + tag);
        }
        return new ShoppinglistEmptyBindingImpl(component, view);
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
      case 209:
        // Two configurations share this id. The default layout is tried first, and the sw600dp
        // check doubles as the final validation, so any other tag throws.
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
      case 220:
        // The qualified variants are matched before the default. The last check is the only one
        // that throws, so a new variant must be added above it or it will be rejected.
        if ("layout-sw600dp/whats_new_page_fragment_0".equals(tag)) {
          return new WhatsNewPageFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/whats_new_page_fragment_0".equals(tag)) {
          return new WhatsNewPageFragmentBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw720dp-land/whats_new_page_fragment_0".equals(tag)) {
          return new WhatsNewPageFragmentBindingSw720dpLandImpl(component, view);
        }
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
      default:
        return null;
    }
  }

  /**
   * Holding the map in its own nested class delays building it until getLayoutId first touches
   * InnerLayoutIdLookup. Java initialises a class only on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(244);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0 and falls through to return null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only a missing tag is rejected here. A present but mismatched tag is caught inside the
      // bucket method, which names the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into buckets of 50, each handled by its own method
      int bucket = (localizedLayoutId - 1) / 50;
      // Worked ids: 1 to 50 go to bucket 0, 201 goes to (200)/50 = 4 and 225 goes to (224)/50 = 4.
      // An id of 251 or more gives bucket 5 or higher, matches no branch and returns null.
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
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and only for layouts registered here. A null or empty
    // array skips the check. Every call that does not throw returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers can treat 0 as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding only the base adapters mapper from the androidx
    // data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
