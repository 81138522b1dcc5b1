package com.ixlevex.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cursoradapter.widget.ResourceCursorAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.GridItemSimpleView;

/**
 * Cursor-backed grid that adds one loading cell after the last row while isLoading is set.
 */
public class CustomCursorGridViewAdapter extends ResourceCursorAdapter {

    private static final String TAG = CustomCursorGridViewAdapter.class.getSimpleName();
    private static final int TYPE_LOADING = 0;
    private static final int TYPE_ITEM = 1;
    protected Context context;
    protected BaseActivity activity;
    private boolean isLoading = false;
    private AnimationDrawable loadingAnimation;
    private int mLayout;

    public CustomCursorGridViewAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
        if (getCursor() != null)
            getCursor().moveToFirst();
        this.mLayout = layout;
        this.context = context;
        // The context must be a BaseActivity or this cast fails.
        this.activity = (BaseActivity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        if (getItemViewType(position) == TYPE_LOADING) {
            //if there is no loading view created yet, or the loading view passed in
            //is from the other part of the adapter
            if (convertView == null || convertView instanceof GridItemSimpleView) {
                //create one
                view = getLoadingView(parent);
            } else {
                //reuse the loading view that is already there
                view = convertView;
            }
        } else
        {
            /*
            A missing or closed cursor does not throw here; only a failed move on an open cursor does.
             */
            if (getCursor() != null && !getCursor().isClosed() && !getCursor().moveToPosition(position)) {
                throw new IllegalStateException("couldn't move cursor to position " + position);
            }
            // The cursor now points at this position, which is the row bindView reads.
            view = newConvertViewIfRequired(convertView, parent);
            bindView(view, context, getCursor());
        }
        return view;
    }

    public View newConvertViewIfRequired(View convertView, ViewGroup parent) {
        View view = convertView;
        //Checking if the view is of type GridSimpleView because the converView might be from the loading view
        if (!(convertView instanceof GridItemSimpleView)) {
            view = newView(context, getCursor(), parent);
        }
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        GridItemSimpleView gridItem = (GridItemSimpleView) view;
        gridItem.setShowRecipeDetails(true);
        gridItem.setRecipe(AppDataSource.cursorToAllRecipe(cursor));
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(mLayout, parent, false);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not stay with its row when the data changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Expects a cursor to be set. With 20 rows and loading on, getCount is 21 and position 20
        // is the loading cell.
        return (position == getCursor().getCount() && isLoading) ? TYPE_LOADING : TYPE_ITEM;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return isLoading ? count + 1 : count;
    }

    /**
     * Sets whether the loading item is shown and starts or stops its animation.
     *
     * @param isLoading whether more data is being loaded
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        // Only the animation of the most recently inflated loading view is tracked here.
        if (isLoading && loadingAnimation != null) {
            loadingAnimation.start();
        } else {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
            }
        }
        // Redraws so the grid picks up the loading cell that getCount adds or drops.
        notifyDataSetChanged();
    }

    private View getLoadingView(ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.loading_view, parent, false);
        ImageView imagePot = (ImageView) rowView.findViewById(R.id.pot_animation);
        imagePot.setBackgroundResource(R.drawable.pot_animation);
        // The cast requires the pot_animation resource to be an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) imagePot.getBackground();

        // Starts right away if loading began before this view existed.
        if (isLoading) {
            loadingAnimation.start();
        }
        return rowView;
    }
}
