/*
 * Renders a list of string resource ids as settings menu rows with alternating even and odd
 * backgrounds, and highlights the row whose id equals the selected id. Inflated rows are reused
 * through a holder kept in each view's tag. setSelectedItem stores the id and asks the list to
 * redraw, so the highlight moves to the new row.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.android.R;

import java.util.ArrayList;

public class SettingsMenuAdapter extends ArrayAdapter<Integer> {

    Context context;
    private int layoutResourceId;
    /**
     * -1 means no row is selected. It is compared against item values, which are string resource
     * ids.
     */
    private int selectedOptionId = -1;

    public SettingsMenuAdapter(Context context, int layoutResourceId, ArrayList<Integer> data) {
        super(context, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MenuItemHolder holder;

        if (view == null) {
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutResourceId, parent, false);

            holder = new MenuItemHolder();
            holder.optionLabel = view.findViewById(R.id.option_label);
            holder.arrowImage =  view.findViewById(R.id.right_caret_image);

            view.setTag(holder);
        } else {
            holder = (MenuItemHolder)view.getTag();
        }

        // The Integer item is unboxed, so setText treats it as a string resource id rather than as
        // text.
        holder.optionLabel.setText(getItem(position));
        holder.optionLabel.setTypeface(ResourcesCompat.getFont(getContext(),
              R.font.raleway_regular));

        // Position 0 gets the even drawable, 1 the odd one, 2 the even one again, and so on.
        if (position % 2 == 0) {
            holder.optionLabel.setBackgroundResource(R.drawable.settings_menu_item_even);
        } else {
            holder.optionLabel.setBackgroundResource(R.drawable.settings_menu_item_odd);
        }

        // Integer == int unboxes, so this compares values. The selected colour replaces the
        // alternating background set just above, so this step must come after it.
        if (getItem(position) == selectedOptionId) {
            holder.optionLabel.setBackgroundColor(
                ContextCompat.getColor(context, R.color.list_item_selected_background));
            holder.arrowImage.setImageResource(R.drawable.green_right_caret);
            holder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            holder.arrowImage.setImageResource(R.drawable.white_right_caret);
        }

        return view;
    }

    public void setSelectedItem(int selectedItemId) {
        selectedOptionId = selectedItemId;
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selectedOptionId;
    }

    static class MenuItemHolder {
        TextView optionLabel;
        ImageView arrowImage;
    }
}
