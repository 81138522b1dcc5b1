/*
 * Supplies rows for a swipeable list of recipe collections, each showing a name and a total count
 * on a front view that slides aside to uncover a back view. The list passed in is kept in data,
 * and getCount, getItem, getPosition, insert and remove all read or change that list directly, so
 * callers must call notifyDataSetChanged themselves after changing it. getView fills rows through
 * a cached holder, sets the list's swipe offsets once from a measured back view, and colours each
 * row by selection and parity.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.yums.activities.YumsActivity;
import com.ixlevex.android.model.Collection;

import java.util.List;

public class ContractedCollectionsAdapter extends ArrayAdapter<Collection>{
    /**
     * Guards the one-time listener registration in getView; it turns true only when the parent's
     * tree observer was alive at registration, so otherwise the next getView tries again.
     */
    private boolean swipeListViewOffsetSet = false;
    int layoutResourceId;
    Context context;
    List<Collection> data;

    public ContractedCollectionsAdapter(Context context, int layoutResourceId, List<Collection> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    /**
     * Swaps the backing reference only; no change notification is sent here.
     */
    public void updateData(List<Collection> data) {
        this.data= data;
    }

    /**
     * Replaces the first element equal to c with c itself at the same index, so an updated copy
     * keeps its place; with [a, b, c'] and c equal to c', index 2 is removed and c is inserted at
     * 2. Nothing happens if data is null or holds no equal element.
     */
    public void updateData(Collection c) {
        if (data != null && data.contains(c)) {
            int index = data.indexOf(c);
            data.remove(index);
            data.add(index,c);
        }
    }

    /**
     * These overrides use data rather than the list ArrayAdapter was built with, so they stay
     * consistent after updateData swaps the list.
     */
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Collection getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getPosition(Collection collection) {
        return data.indexOf(collection);
    }

    @Override
    public void insert(Collection collection, int position) {
        data.add(position,collection);
    }

    @Override
    public void remove(Collection collection) {
        data.remove(collection);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ContractedCollectionHolder holder = null;

        if (row == null) {
            // The context must be an Activity, or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ContractedCollectionHolder();
            holder.titleItem = (TextView) row.findViewById(R.id.item_title);
            holder.countItem = (TextView) row.findViewById(R.id.item_count);
            holder.frontView = row.findViewById(R.id.frontView);
            holder.backView = row.findViewById(R.id.backView);

            row.setTag(holder);
        } else {
            holder = (ContractedCollectionHolder) row.getTag();
        }

        final View view = row;

        // Runs on every bind, recycled rows included, pinning the back view to the row's left
        // edge.
        FrameLayout.LayoutParams backViewParams = (FrameLayout.LayoutParams) holder.backView.getLayoutParams();
        backViewParams.gravity = Gravity.LEFT;

        if (!swipeListViewOffsetSet) {
            View backView = view.findViewById(R.id.backView);
            if (parent.getViewTreeObserver().isAlive()){
                // Once laid out, limit the swipe offset so only the back view is revealed
                backView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The offset is the list width minus the back view width, so a swipe stops
                        // once the back view is uncovered: a 1080 px list with a 300 px back view
                        // gives 780. The parent must be a SwipeListView for the casts below.
                        int backViewWidth = parent.findViewById(R.id.backView).getMeasuredWidth();
                        int offsetSize = parent.getMeasuredWidth() - backViewWidth;

                        ((SwipeListView)parent).setOffsetRight(offsetSize);
                        ((SwipeListView)parent).setOffsetLeft(offsetSize);

                        parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
                swipeListViewOffsetSet = true;
            }
        }

        Collection item = getItem(position);
        holder.titleItem.setText(item.getName());

        int nrOfRecipesInThisCollection = item.getTotalCount();
        holder.countItem.setText(Integer.toString(nrOfRecipesInThisCollection));

        // A recycled row may still be shifted from an earlier swipe; resetting the translation
        // shows it closed.
        if (holder.frontView.getTranslationX() != 0f) {
            holder.frontView.setTranslationX(0f);
        }

        // The selected collection, read from a static position in YumsActivity, overrides the
        // alternating colours; otherwise positions 0 and 2 take the even colour and 1 and 3 the
        // odd one.
        if (position == YumsActivity.currentCollectionPosition) {
            holder.frontView.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_selected_background));
        } else {
            if (position%2==0) {
                holder.frontView.setBackgroundColor(ContextCompat.getColor(context,R.color.collections_row_even));
            } else {
                holder.frontView.setBackgroundColor(ContextCompat.getColor(context,R.color.collections_row_odd));
            }
        }

        return row;
    }

    /**
     * Stored in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ContractedCollectionHolder {
        TextView titleItem;
        TextView countItem;
        View frontView;
        View backView;
    }
}
