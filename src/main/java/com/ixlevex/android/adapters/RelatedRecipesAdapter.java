/*
 * Binds a list of related recipes into RecyclerView cards, each showing an image, title, source
 * and a switch that adds or removes all of that recipe's ingredients from the shopping list. The
 * list given to the constructor or to setMatchItems drives both the item count and binding, and a
 * null list counts as zero items. Tapping the image opens the recipe details screen for a result,
 * while flipping the switch reloads the recipe, updates the shopping items repo, sends analytics
 * and asks the host activity to refresh. The context must be a UserIngredientsActivity that is
 * also a BaseActivity, because both click paths cast it.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.UserIngredientsActivity;
import com.ixlevex.android.analytics.AnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.util.AnimationUtils;
import com.ixlevex.android.util.ImageUtils;

import java.util.List;

public class RelatedRecipesAdapter extends RecyclerView.Adapter<RelatedRecipesAdapter.RecipeItemViewHolder> {

    private static final String TAG = "RelatedRecipesAdapter";
    /**
     * May be null, in which case getItemCount reports 0 and onBindViewHolder binds nothing.
     */
    private List<Recipe> matchItems;
    private Context context;

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the cards change only
     * after a notify call or a rebind.
     */
    public void setMatchItems(List<Recipe> items) {
        this.matchItems = items;
    }

    /**
     * A null list is only logged, not rejected; the adapter then shows no items.
     */
    public RelatedRecipesAdapter(Context context, List<Recipe> matchItems) {
        if (matchItems == null) {
            YLog.error(TAG, "related recipes are null");
        }
        this.context = context;
        this.matchItems = matchItems;
    }

    @Override
    public RecipeItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.related_recipe_item_view, parent, false);
        RecipeItemViewHolder viewHolder = new RecipeItemViewHolder(view);
        // The RecyclerView does not return these holders to its pool, so each holder stays tied to
        // the recipe whose listeners it captured.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecipeItemViewHolder viewHolder, final int position) {
        // Skips binding when the list is null or shorter than the position, which can happen when
        // setMatchItems swaps in a smaller list before a notify.
        if (matchItems != null && position < matchItems.size()) {
            setMatch(viewHolder, matchItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return matchItems == null ? 0 : matchItems.size();
    }

    private void setMatch(RecipeItemViewHolder viewHolder, final Recipe recipe) {
        // The resizable URL is sized to the grid_image_size integer resource; an empty result
        // falls back to the gradient placeholder drawable.
        String displayImageUrl = ImageUtils.getImageUrlBasedOnSize(recipe.getResizableImageUrl(), context.getResources().getInteger(R.integer.grid_image_size));

        if (!TextUtils.isEmpty(displayImageUrl)) {
            viewHolder.recipeImage.setImage(displayImageUrl);
        } else {
            viewHolder.recipeImage.setDrawable(R.drawable.no_recipe_image_gradient);
        }

        viewHolder.recipeImage.setOnClickListener(view -> changeToRecipe(recipe));

        // The initial state comes from the recipe's checked flag: checked shows remove_all,
        // unchecked shows add_all.
        viewHolder.toggleButton.setChecked(recipe.isCheckedRecipe());
        viewHolder.toggleLabel.setText(recipe.isCheckedRecipe() ? R.string.remove_all : R.string.add_all);

        viewHolder.toggleButton.setOnClickListener(view -> {
            // SwitchCompat has already flipped its state before this listener runs, so isChecked
            // here is the state the user just asked for.
            SwitchCompat switchCompat = (SwitchCompat) view;
            viewHolder.toggleLabel.setText(switchCompat.isChecked() ? R.string.remove_all : R.string.add_all);

            // The switch fades out while the work runs and is faded back in on both branches
            // below.
            AnimationUtils.fadeOut(context, switchCompat, 400, 0);
            // The recipe is re-read from AppDataSource by id instead of using the bound object, so
            // the repo works on freshly loaded data.
            Recipe relatedRecipe = AppDataSource.getInstance(context).getRecipe(recipe.getId(),
                    "", "shopping_list_related_recipes");

            ShoppingItemsRepo shoppingItemsRepo = IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
            if (relatedRecipe != null) {
                // The ingredient lines are replaced with each ingredient's current shopping-list
                // status before the recipe is added or cleared.
                relatedRecipe.setIngredientLines(shoppingItemsRepo.getAllRecipeIngredientsAndShoppingListStatus(relatedRecipe.getId(),
                        "shopping_list_related_recipes"));
                // The sort type only feeds analytics: RecipeSort when the shoppingListToggleState
                // preference is true, otherwise AisleSort, including when it was never set.
                ShoppingListEvent.ShoppingListScreenType sortType = ShoppingListEvent.ShoppingListScreenType.AisleSort;
                if (PreferencesHelper.getInstance().getBoolean("shoppingListToggleState",
                        false)) {
                    sortType = ShoppingListEvent.ShoppingListScreenType.RecipeSort;
                }
                // Unchecked clears this recipe's items and logs a delete; checked adds every
                // ingredient using the account's imperial setting and logs two add events.
                if (!switchCompat.isChecked()) {
                    shoppingItemsRepo.clearShoppingListItemsInRecipe(relatedRecipe.getId());
                    AnalyticsHelper.trackShoppingListDeleteEvent(context, relatedRecipe, sortType);
                } else {
                    shoppingItemsRepo.addRecipeAsShoppingListItems(relatedRecipe, DataInjector.getRepoProvider().
                            provideAccountRepo().getAccountSettings().isMeasurementsImperial());
                    AnalyticsHelper.trackShoppingListAddEvent(context, relatedRecipe, sortType);
                    AnalyticsHelper.trackShoppingListAddRecipeEvent(context, relatedRecipe,
                            AnalyticsConstants.ViewType.SHOPPING_LIST,
                            ShoppingListEvent.ScreenType.ShoppingList, sortType,
                            ShoppingListAddEvent.AddType.AllRecipeSimilarIngredient);
                }
                AnimationUtils.fadeIn(context, switchCompat, 400, 0);
                ((UserIngredientsActivity) context).refreshShoppingListContentAndToggleRecipesTab();
            } else {
                // If the recipe cannot be loaded, the switch and label are put back to their
                // previous state so the card matches the unchanged shopping list.
                switchCompat.setChecked(!switchCompat.isChecked());
                viewHolder.toggleLabel.setText(switchCompat.isChecked() ? R.string.remove_all : R.string.add_all);
                AnimationUtils.fadeIn(context, switchCompat, 400, 0);
            }
        });

        viewHolder.recipeTitle.setText(recipe.getName());

        // The source is optional; when it is missing, the recycled holder's source is cleared.
        if (recipe.getSource() != null) {
            viewHolder.recipeSource.setText(recipe.getSource().getSourceDisplayName());
        } else {
            viewHolder.recipeSource.setText("");
        }
    }

    private void changeToRecipe(Recipe recipe) {
        // The recipe position of -1 and local source 7 are passed as given; the RECIPE_DETAILS
        // request code lets the host activity handle the result on return.
        RecipeDetailsIntentData intentData = new RecipeDetailsIntentData.Builder()
                .setRecipeId(recipe.getId()).setRecipeType(recipe.getItemType()).setLocalContentId(recipe.getLocalContentId()).setLocalSourceArea(recipe.getLocalSourceArea())
                .setRecipePosition(-1).setRecipeLocalSource(7).create();
        Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(context, intentData);
        ((BaseActivity) context).startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS);
    }

    /**
     * Holds the five child views, looked up once when the item layout is inflated.
     */
    public class RecipeItemViewHolder extends RecyclerView.ViewHolder {
        public TextView recipeTitle;
        public TextView recipeSource;
        SquareRecipeDraweeView recipeImage;
        SwitchCompat toggleButton;
        TextView toggleLabel;

        RecipeItemViewHolder(View view) {
            super(view);
            recipeTitle = view.findViewById(R.id.recipe_title);
            recipeSource = view.findViewById(R.id.recipe_source);
            recipeImage = view.findViewById(R.id.recipe_image);
            toggleButton = view.findViewById(R.id.add_item_toggle);
            toggleLabel = view.findViewById(R.id.add_item_label);
        }
    }
}
