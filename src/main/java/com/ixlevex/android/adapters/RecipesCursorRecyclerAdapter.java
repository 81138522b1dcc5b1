/*
 * Binds cursor rows to recipe grid cells in a RecyclerView and can show an animated loading cell.
 * The module string chooses how a row becomes a Recipe, parsing JSON for the gallery link module,
 * and which layout is inflated, using the guided layout for the variations module.
 * getItemViewType, onCreateViewHolder and onBindViewHolder agree on these view types. setIsLoading
 * adds one extra item to the count, starts or stops the latest loading animation and redraws.
 * Clicks pass the bound Recipe to the optional OnRecipeClickListener.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.ui.GridItemSimpleAbstractView;
import com.ixlevex.android.util.CursorRecyclerViewAdapter;

/**
 * Recycler adapter showing recipes read from a <i>Cursor</i>, with an extra loading item while more data is loaded.
 */
public class RecipesCursorRecyclerAdapter extends CursorRecyclerViewAdapter {

    /**
     * Module value whose rows are read with cursorFromJsonToRecipe instead of cursorToAllRecipe.
     */
    public static final String MAKE_IT_MODE_GALLERY_LINK = "MakeItModeGalleryLink";
    /**
     * Module value that gives every position the guided layout, whatever the loading state.
     */
    public static final String GUIDED_RECIPE_VARIATIONS = "guidedvariations";
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_GUIDED = 2;
    private boolean isLoading = false;
    protected Context context;
    /**
     * onBindViewHolder calls equalsIgnoreCase on it, so it must not be null once items are bound.
     */
    private String module;
    /**
     * Animation of the most recently created loading view; null until one is created.
     */
    private AnimationDrawable loadingAnimation;
    private OnRecipeClickListener onRecipeClickListener;

    public RecipesCursorRecyclerAdapter(Context context, Cursor cursor, String module, OnRecipeClickListener onRecipeClickListener) {
        super(context, cursor);
        this.context = context;
        this.module = module;
        this.onRecipeClickListener = onRecipeClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        // Loading cells have nothing to bind. Item and guided cells are both cast to
        // GridItemSimpleAbstractView, so both layouts need that view as their root.
        if (!(viewHolder instanceof LoadingViewHolder)) {
            final GridItemSimpleAbstractView itemView = (GridItemSimpleAbstractView) viewHolder.itemView;
            final Recipe recipe;

            if (MAKE_IT_MODE_GALLERY_LINK.equals(module))
                recipe = AppDataSource.cursorFromJsonToRecipe(cursor);
            else
                recipe = AppDataSource.cursorToAllRecipe(cursor);

            itemView.setShowRecipeDetails(true);
            itemView.setRecipe(recipe);
            // A new listener on each bind captures this row's recipe, so a recycled cell reports
            // the recipe it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener, clicks do nothing.
                    if (onRecipeClickListener != null)
                        onRecipeClickListener.onClick(recipe);
                }
            });
            // For the related content module, the recipe id is recorded in session data on every
            // bind, including rebinds after scrolling.
            if (module.equalsIgnoreCase("relatedcontent")) {
                SessionData.getInstance().addViewedObjectRecipeExited(recipe.getId());
            }
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        View loadingView;

        LoadingViewHolder(View itemView) {
            super(itemView);
            this.loadingView = itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The guided check comes first, so a guided list never reports the loading type.
        if (GUIDED_RECIPE_VARIATIONS.equals(module)) {
            return VIEW_TYPE_GUIDED;
        } else {
            // A position equal to the cursor count is one past the last row, the extra cell that
            // getItemCount adds while loading.
            return (getCursor() != null && position == getCursor().getCount()) || isLoading ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(context).inflate(R.layout.grid_item_related, viewGroup, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(v) {
            };
        } else if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(getLoadingView(viewGroup));
        } else if (viewType == VIEW_TYPE_GUIDED) {
            View v = LayoutInflater.from(context).inflate(R.layout.grid_item_guided_recipe_in_collection, viewGroup, false);
            return new RecyclerView.ViewHolder(v) {
            };
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // With 20 rows and isLoading true, the count is 21, and position 20 is the loading cell.
        if (isLoading)
            return super.getItemCount() + 1;
        else
            return super.getItemCount();
    }

    /**
     * Sets whether the loading item is shown and starts or stops its animation.
     *
     * @param isLoading whether more data is being loaded
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        // The animation can only start here if a loading view already exists; otherwise
        // getLoadingView starts it when it creates the view.
        if (isLoading && loadingAnimation != null) {
            loadingAnimation.start();
        } else {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
        }
        // Redraws the whole list so the extra loading item appears or disappears.
        notifyDataSetChanged();
    }

    private View getLoadingView(ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.loading_view, parent, false);
        ImageView imagePot = (ImageView) rowView.findViewById(R.id.pot_animation);
        imagePot.setBackgroundResource(R.drawable.pot_animation);
        // The cast relies on the pot_animation drawable being an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) imagePot.getBackground();

        if (isLoading) {
            loadingAnimation.start();
        }
        return rowView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when rows shift.
        return position;
    }

    public interface OnRecipeClickListener {
        void onClick(Recipe recipe);
    }
}
