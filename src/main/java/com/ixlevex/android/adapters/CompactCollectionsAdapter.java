/*
 * Shows a list of CollectionDto entries as checkable rows, each labelled with the collection name
 * and checked when getHasRecipe is true. getView reuses recycled rows through a holder kept in the
 * view tag and alternates two background colors by position parity. A fixed row height set through
 * setRowHeight is applied only when a row is first inflated, so it must be set before the list
 * builds its rows.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;

import java.util.List;

public class CompactCollectionsAdapter extends ArrayAdapter<CollectionDto> {

    /**
     * Cast to Activity in getView to reach its layout inflater, so the adapter needs an Activity
     * context.
     */
    private final Context context;
    private final int layoutResourceId;

    /**
     * Zero, the default, keeps the height from the row layout.
     */
    private int rowHeight;

    public CompactCollectionsAdapter(Context context, int layoutResourceId, List<CollectionDto> data) {

        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CollectionHolder holder;

        // inflate the layout for the item
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
            holder = new CollectionHolder();
            holder.checkBox = convertView.findViewById(R.id.item_checked);
            convertView.setTag(holder);
            // Only freshly inflated rows get the height; recycled rows keep the height they were
            // created with.
            if (rowHeight != 0) {
                setRowHeightForView(convertView);
            }
        } else {
            holder = (CollectionHolder) convertView.getTag();
        }

        // set the view contents
        CollectionDto item = getItem(position);
        // A null item leaves the recycled row's previous text and check state in place.
        if (item != null) {
            holder.checkBox.setText(item.getName());
            holder.checkBox.setChecked(item.getHasRecipe());
        }
        // Positions 1, 3 and 5 get the odd-row color and 0, 2 and 4 the even one; both branches
        // set a color, so a recycled row never keeps the wrong one.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.drawer_row_odd));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.drawer_row_even));
        }
        return convertView;
    }

    private void setRowHeightForView(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = rowHeight;
        v.setLayoutParams(params);
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    public static class CollectionHolder {
        CheckedTextView checkBox;
    }

}
