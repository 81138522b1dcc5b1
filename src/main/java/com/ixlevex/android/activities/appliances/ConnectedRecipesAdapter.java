/*
 * Adapts a recipe Cursor for a RecyclerView. Each cursor row becomes a Recipe through
 * AppDataSource.cursorToAllRecipe and is shown as a square image and a title. Taps are passed to
 * an optional OnRecipeClickListener. A loading flag adds one extra item that shows an animated
 * pot. setIsLoading, getItemCount and getItemViewType work together for that extra row, and the
 * most recently inflated animation is kept in a field so the flag can start or stop it.
 */
package com.ixlevex.android.activities.appliances;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.util.CursorRecyclerViewAdapter;
import com.ixlevex.android.util.ImageUtils;

public class ConnectedRecipesAdapter extends CursorRecyclerViewAdapter {

    /**
     * The two view types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    protected Context context;
    private boolean isLoading = false;
    /**
     * Holds only the animation of the last loading view inflated, and stays null until the first
     * loading row is created.
     */
    private AnimationDrawable loadingAnimation;
    private OnRecipeClickListener mOnRecipeClickListener;

    public interface OnRecipeClickListener {
        void onClick(Recipe recipe);
    }

    public ConnectedRecipesAdapter(Context context, Cursor cursor , OnRecipeClickListener onRecipeClickListener) {
        super(context, cursor);
        this.context = context;
        this.mOnRecipeClickListener = onRecipeClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        // Loading rows have no recipe data, so any holder that is not a recipe holder is left
        // untouched.
        if(holder instanceof ConnectedRecipesViewHolder) {
            ConnectedRecipesViewHolder connectedRecipesViewHolder = (ConnectedRecipesViewHolder) holder;
            final Recipe recipe = AppDataSource.cursorToAllRecipe(cursor);
            // Asks for the image URL sized by the grid_image_size integer resource. An empty
            // result shows the gradient drawable, so recycled rows never keep an old image.
            String smallImgUrl = ImageUtils.getImageUrlBasedOnSize(recipe.getResizableImageUrl(), context.getResources()
                    .getInteger(R.integer.grid_image_size));
            if (!TextUtils.isEmpty(smallImgUrl)) {
                connectedRecipesViewHolder.recipeImage.setImage(smallImgUrl);
            } else {
                connectedRecipesViewHolder.recipeImage.setDrawable(R.drawable.no_recipe_image_gradient);
            }
            connectedRecipesViewHolder.recipeTitle.setText(recipe.getName());
            // The listener captures the final recipe of this binding, so a tap reports the recipe
            // shown at bind time. A null listener makes taps do nothing.
            connectedRecipesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecipeClickListener!=null){
                        mOnRecipeClickListener.onClick(recipe);
                    }

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a 10-row cursor and loading on, getItemCount is 11 and position 10 is the loading
        // row. While isLoading is true, every position returns VIEW_TYPE_LOADING.
        if ((getCursor() != null && position == getCursor().getCount()) || isLoading) return VIEW_TYPE_LOADING;
        else return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = View.inflate(context, R.layout.appliance_recipes_list_item, null);
            return new ConnectedRecipesViewHolder(view) {};
        } else if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(getLoadingView(parent));
        }
        // Reached only for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the loading row only while the flag is set.
        return isLoading? super.getItemCount()+1 : super.getItemCount();
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;

        // Only an animation from an already inflated loading view can be started or stopped here.
        // notifyDataSetChanged then rebinds so that the item count and view types are recomputed.
        if(isLoading && loadingAnimation != null) {
            loadingAnimation.start();
        } else if(loadingAnimation != null) {
            loadingAnimation.stop();
        }

        notifyDataSetChanged();
    }

    private View getLoadingView(ViewGroup parent) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.loading_view, parent, false);
        ImageView potImageView = (ImageView) loadingView.findViewById(R.id.pot_animation);
        // The pot drawable is set as the background so that getBackground returns it as an
        // AnimationDrawable. The cast fails if pot_animation is not an animation list.
        potImageView.setBackgroundResource(R.drawable.pot_animation);
        loadingAnimation = (AnimationDrawable) potImageView.getBackground();

        // Starts at once when loading was switched on before this view existed.
        if(isLoading) {
            loadingAnimation.start();
        }

        return loadingView;
    }

    class ConnectedRecipesViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        SquareRecipeDraweeView recipeImage;
        TextView recipeTitle;

        public ConnectedRecipesViewHolder(View view) {
            super(view);
            itemView = view;
            recipeTitle = (TextView) view.findViewById(R.id.recipeTitle);
            recipeImage = (SquareRecipeDraweeView) view.findViewById(R.id.recipeImage);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        View loadingView;
        LoadingViewHolder(View loadingView) {
            super(loadingView);
            this.loadingView = loadingView;
        }
    }
}
