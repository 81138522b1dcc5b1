/*
 * Supplies the rows of a list of serving choices, reusing each row's views through an ItemHolder
 * stored as the view's tag. Rows alternate between two ripple backgrounds, and the row matching
 * selectedServing gets a check icon and a highlight text colour. Because selectedServing is
 * public, a caller can change it and the rows reflect it the next time getView runs.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ServingsAdapter extends ArrayAdapter<String> {

    private static final String TAG = "ServingsAdapter";

    Context context;
    int layoutResourceId;
    /**
     * The same list handed to the super constructor; getView reads it directly by position.
     */
    List<String> data = new ArrayList<>();

    /**
     * Stays 0 with the three-argument constructor, and since position + 1 is at least 1, no row is
     * marked in that case.
     */
    public int selectedServing;

    public ServingsAdapter(Context context, int layoutResourceId, List<String> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    public ServingsAdapter(Context context, int layoutResourceId, List<String> data, int selectedServing) {
        this(context, layoutResourceId, data);
        this.selectedServing = selectedServing;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemHolder holder;

        if (view == null) {
            // The context must be an Activity, since its layout inflater is taken through this
            // cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutResourceId, parent, false);

            holder = new ItemHolder();
            holder.titleItem = view.findViewById(R.id.item_title);
            holder.checkIcon = view.findViewById(R.id.serving_check_icon);
            // Storing the holder as a tag lets a reused convert view skip the findViewById
            // lookups.
            view.setTag(holder);
        }
        else {
            holder = (ItemHolder) view.getTag();
        }

        String serving = data.get(position);
        holder.titleItem.setText(serving);

        // Even positions get list_divider and odd ones white, both rippling to settings_selection;
        // every row sets its background and check state here, so a reused row carries nothing
        // over.
        if (position % 2 == 0) {
            view.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(
                    ContextCompat.getColor(context, R.color.list_divider),
                    ContextCompat.getColor(context, R.color.settings_selection)));
        } else {
            view.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.settings_selection)));
        }

        // selectedServing is 1-based, positions are 0-based
        if (position + 1 == selectedServing) {
            // For example, with selectedServing 3 only position 2, the third row, reaches this
            // branch.
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.titleItem.setTextColor(ContextCompat.getColor(context, R.color.teal_then_percent_black));
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.titleItem.setTextColor(ContextCompat.getColor(context, R.color.servings_text_color));
        }

        return view;
    }

    /**
     * Caches a row's title and check icon views.
     */
    static class ItemHolder {
        TextView titleItem;
        ImageView checkIcon;
    }
}
