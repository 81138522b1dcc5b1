/*
 * Shows browse categories in a cursor-backed grid, each cell a GridItemCategoryView filled from
 * the current cursor row through AppDataSource. The base adapter's getView moves the cursor and
 * calls newConvertViewIfRequired and bindView, then this class paints the cell in a two-color
 * checkerboard based on numColumns. The showInformation flag is passed to each bound cell, and the
 * hide and show methods change it and redraw.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.ui.GridItemCategoryView;

public class CustomCursorCategoryGridViewAdapter extends CustomCursorGridViewAdapter {
    public static final Uri UPDATE_STORE_URI = Uri.parse("content://com.ixlevex.android.datasync.provider/update/store");
    public static final Uri UPDATE_CATEGORIES_URI = Uri.parse("content://com.ixlevex.android.datasync.provider/update/categories");
    private boolean showInformation = true;
    private Context context;
    private int numColumns;

    public CustomCursorCategoryGridViewAdapter(Context context, int layout, Cursor c, int flags, int numColumns) {
        super(context, layout, c, flags);
        this.context = context;
        this.numColumns = numColumns;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // numColumns must be nonzero. A cell is light when its row plus its column is even,
        // which forms a checkerboard.
        int row = position / numColumns;

        // With numColumns 3, position 4 is row 1, column 1, sum 2, so it is light; position 3 is
        // row 1, column 0, sum 1, so it is dark.
        if ((row + position % numColumns) % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.checkerboard_light));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.checkerboard_dark));
        }
        return view;
    }

    @Override
    public View newConvertViewIfRequired(View convertView, ViewGroup parent) {
        View view = convertView;
        // Any non-null recycled view is reused as is; bindView then casts it to
        // GridItemCategoryView.
        if (null == convertView) {
            view = newView(context, getCursor(), parent);
        }
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        GridItemCategoryView categoryItem = (GridItemCategoryView) view;
        // The flag is read at bind time, so a change only shows once cells are bound again.
        categoryItem.setCategory(AppDataSource.getInstance(context).cursorToBrowseCategoryItem(cursor), showInformation);
    }

    public void hideInformation() {
        this.showInformation = false;
        notifyDataSetChanged();
    }

    /**
     * Passing false updates the flag without redrawing, so cells already bound keep their current
     * state until their next bind.
     */
    public void showInformation(boolean controlInformationButton) {
        this.showInformation = true;
        //This is to be able to not render the information button at initial setup.
        if( controlInformationButton) {
            notifyDataSetChanged();
        }
    }
}
