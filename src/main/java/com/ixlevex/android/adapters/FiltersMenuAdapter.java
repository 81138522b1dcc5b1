/*
 * Shows each filter category as a menu row with its label and, when any of its filters is set, a
 * summary of the active filters. getView reuses rows through a MenuItemHolder kept as the view
 * tag, reads the category from the list given to the constructor and alternates row backgrounds by
 * position.
 */
package com.ixlevex.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.util.ImageUtils;

import java.util.ArrayList;

public class FiltersMenuAdapter extends ArrayAdapter<FilterCategory>
{
    private Context context;
    private ArrayList<FilterCategory> filterData;
    private int layoutResourceId;
    
    public FiltersMenuAdapter(Context context, int layoutResourceId, ArrayList<FilterCategory> filterData)
    {
        super(context, layoutResourceId, filterData);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.filterData = filterData;
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MenuItemHolder holder  = null;
        View itemView = convertView;
        if (itemView == null)
        {
            //Get the inflater service
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();

            //The view is created and the holder properties assigned

            itemView = inflater.inflate(layoutResourceId, parent, false);
            holder = new MenuItemHolder();
            holder.filterLabel = (TextView) itemView.findViewById(R.id.filter_label);
            holder.filterDetails = (TextView) itemView.findViewById(R.id.filter_details);
            itemView.setTag(holder);
        }
        else
        {
            holder = (MenuItemHolder) itemView.getTag();
        }
        
        FilterCategory filterCategory = filterData.get(position);
        holder.filterLabel.setText(filterCategory.getFilterLabel());

        if (filterCategory.isAnyFilterSet() == false)
        {
            //hide the details view if no preference set
            holder.filterDetails.setVisibility(View.GONE);
        }
        else
        {
        	boolean dietPrefEnabled = PreferencesHelper.getInstance().getBoolean("enableDietPreferences", true);
        	// The dietary preferences category, recognised by comparing its label with the
        	// resource string, keeps its details hidden while the enableDietPreferences preference
        	// is off.
        	if(filterCategory.getFilterLabel().equals(context.getResources().getString(R.string.dietary_preferences)) && !dietPrefEnabled)
        	{
        		holder.filterDetails.setVisibility(View.GONE);
        	}
        	else
        	{
        		holder.filterDetails.setVisibility(View.VISIBLE);
        		holder.filterDetails.setText(filterCategory.getActiveFiltersDetails(getContext(), 0));
        	}
        }

        // Positions are zero-based, so positions 0, 2, 4 and so on take the odd color and the rest
        // the even color, each with the same selection ripple.
        if((position % 2) == 0)
            itemView.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(ContextCompat.getColor(context,R.color.filters_menu_item_odd), ContextCompat.getColor(context, R.color.settings_selection)));
        else
            itemView.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(ContextCompat.getColor(context,R.color.filters_menu_item_even), ContextCompat.getColor(context, R.color.settings_selection)));
        return itemView;
    }
    
    /**
     * Kept on each row's tag so rebinding a recycled row skips the findViewById lookups.
     */
    static class MenuItemHolder 
    {
        TextView filterLabel;
        TextView filterDetails;
    }

}
