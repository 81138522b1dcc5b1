/*
 * Data binding adapters that fill a RecyclerView from layout attributes, one method per list type.
 * Each method works the same way: the first time a RecyclerView is bound, it has no adapter, so
 * the method builds the matching adapter around the click handler, gives the view a layout manager
 * and installs the adapter. On that call and every later one, the current list is then passed to
 * that adapter's setItems. The adapter is created once and then reused, so a different handler
 * bound later is ignored and only the list is refreshed; for diet items the column count is
 * likewise read only once.
 */
package com.ixlevex.android.feature.settings.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.settings.adapter.DietaryDislikedPreferencesAdapter;
import com.ixlevex.android.feature.settings.adapter.DietaryPreferencesAdapter;
import com.ixlevex.android.feature.settings.adapter.DislikedIngredientAdapter;
import com.ixlevex.android.feature.settings.adapter.EmailSubscriptionAdapter;
import com.ixlevex.android.feature.settings.adapter.IngredientSuggestionsAdapter;
import com.ixlevex.android.feature.settings.adapter.SettingsMenuAdapter;
import com.ixlevex.android.feature.settings.adapter.ShareAppMenuAdapter;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;
import com.ixlevex.android.feature.settings.listener.OnEmailSubscriptionSelected;
import com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected;
import com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected;
import com.ixlevex.android.feature.settings.listener.OnShareTypeSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel;
import com.ixlevex.android.feature.settings.model.LoveYummItemViewModel;
import com.ixlevex.android.feature.settings.model.SettingsItemViewModel;

import java.util.List;

public class SettingsRecyclerBinding {
    /**
     * Log tag, used only by the debug line in setDietDislikedItems.
     */
    private static final String TAG = "SettingsRecyclerBinding";

    /**
     * With several attribute names and requireAll left at its default of true, data binding calls
     * this only when a layout sets both attributes on the view.
     */
    @BindingAdapter(value = {"diet_liked_items", "liked_input_click_handler"})
    public static void setDietDislikedItems(RecyclerView recyclerView, List<String> dislikedItems, OnDislikedIngredientSelected onItemClickedHandler) {
        // The cast expects the view to hold either no adapter or one of this exact type; any other
        // adapter makes it throw ClassCastException. An empty view casts to null, which leads into
        // the setup below.
        DietaryDislikedPreferencesAdapter adapter = ((DietaryDislikedPreferencesAdapter) recyclerView.getAdapter());

        // Null only on the first binding of this view, so the handler given then is the one the
        // adapter keeps for good.
        if (adapter == null) {
            adapter = new DietaryDislikedPreferencesAdapter(onItemClickedHandler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }

        // The list must be non-null here, because size() is called on it before it reaches the
        // adapter.
        YLog.debug(TAG, "setItems " + dislikedItems.size());
        adapter.setItems(dislikedItems);
    }

    /**
     * Same create-once-then-refresh pattern as above, for the disliked list in the ingredient
     * editor, with its own adapter type.
     */
    @BindingAdapter(value = {"editor_disliked_items", "editor_disliked_input_click_handler"})
    public static void setEditorDislikedIngredients(RecyclerView recyclerView, List<String> dislikedItems, OnDislikedIngredientSelected onItemClickedHandler) {
        DislikedIngredientAdapter adapter = ((DislikedIngredientAdapter) recyclerView.getAdapter());

        if (adapter == null) {
            adapter = new DislikedIngredientAdapter(onItemClickedHandler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(dislikedItems);
    }

    /**
     * Shows the ingredient search suggestions; each binding hands the latest results to the same
     * adapter.
     */
    @BindingAdapter(value = {"editor_ingredient_suggestions", "editor_search_ingredient_click_handler"})
    public static void setEditorIngredientSuggestions(RecyclerView recyclerView, List<String> searchedIngredients, OnIngredientSuggestionSelected onItemClickedHandler) {
        IngredientSuggestionsAdapter adapter = ((IngredientSuggestionsAdapter) recyclerView.getAdapter());

        if (adapter == null) {
            adapter = new IngredientSuggestionsAdapter(onItemClickedHandler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(searchedIngredients);
    }

    /**
     * The third attribute chooses the layout, but only when the adapter is first created, so
     * changing the bound column count later has no effect.
     */
    @BindingAdapter(value = {"diet_items", "diet_item_click_handler", "diet_col_number"})
    public static void setDietItems(RecyclerView recyclerView, List<DietItemViewModel> items, OnDietOptionSelected onItemClickedHandler, int colNumber) {
        DietaryPreferencesAdapter adapter = ((DietaryPreferencesAdapter) recyclerView.getAdapter());

        if (adapter == null) {
            adapter = new DietaryPreferencesAdapter(onItemClickedHandler);
            // Only values above 1 give a grid: 3 yields a three-column grid, while 1, 0 or a
            // negative number all fall through to a single vertical list.
            if (colNumber > 1) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), colNumber));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(items);
    }

    /**
     * Main settings menu list, built with the same create-once pattern.
     */
    @BindingAdapter(value = {"settings_items", "settings_item_click_handler"})
    public static void setSettingsItems(RecyclerView recyclerView, List<SettingsItemViewModel> items, OnSettingsMenuSelected onItemClickedHandler) {
        SettingsMenuAdapter adapter = ((SettingsMenuAdapter) recyclerView.getAdapter());

        if (adapter == null) {
            adapter = new SettingsMenuAdapter(onItemClickedHandler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(items);
    }

    /**
     * List of email subscription options, built with the same create-once pattern.
     */
    @BindingAdapter(value = {"subscriptions_items", "subscriptions_item_click_handler"})
    public static void setSubscriptionItems(RecyclerView recyclerView, List<EmailSubscriptionItemViewModel> items, OnEmailSubscriptionSelected onItemClickedHandler) {
        EmailSubscriptionAdapter adapter = ((EmailSubscriptionAdapter) recyclerView.getAdapter());

        if (adapter == null) {
            adapter = new EmailSubscriptionAdapter(onItemClickedHandler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(items);
    }

    /**
     * List of sharing options, built with the same create-once pattern.
     */
    @BindingAdapter(value = {"share_items", "share_item_click_handler"})
    public static void setShareItems(RecyclerView recyclerView, List<LoveYummItemViewModel> items, OnShareTypeSelected onItemClickedHandler) {
        ShareAppMenuAdapter adapter = ((ShareAppMenuAdapter) recyclerView.getAdapter());

        if (adapter == null) {
            adapter = new ShareAppMenuAdapter(onItemClickedHandler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(items);
    }

}
