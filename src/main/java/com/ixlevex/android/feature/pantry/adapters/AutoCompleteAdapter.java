/*
 * Shows ingredient suggestions for an autocomplete field, each row giving the ingredient name and
 * a note on whether it is already in the pantry, the shopping list or both. The suggestion list
 * comes from outside through updateDataSet rather than from typed text, because the Filter
 * returned by getFilter never narrows or publishes anything. Rows are recycled, with a Holder kept
 * in each row's tag so the two text views are looked up only once.
 */
package com.ixlevex.android.feature.pantry.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pantry.model.AutoCompleteIngredientModel;

import java.util.Collection;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<AutoCompleteIngredientModel> {

    /**
     * The same list reference handed to the superclass; getCount, getItem and getView read it
     * directly, and updateDataSet changes it in place.
     */
    private List<AutoCompleteIngredientModel> dataSet;

    public AutoCompleteAdapter(Context context, int textViewResourceId, List<AutoCompleteIngredientModel> autoCompleteList) {
        super(context, textViewResourceId, autoCompleteList);
        this.dataSet = autoCompleteList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Only newly inflated rows get a Holder, so a recycled convertView always already carries
        // one in its tag.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_ingredient_autocomplete, parent, false);

            convertView.setTag(new Holder(convertView));
        }

        AutoCompleteIngredientModel item = dataSet.get(position);
        ((Holder) convertView.getTag()).nameView.setText(item.getName());

        // Always set, even when empty, so a recycled row does not keep the note of the item it
        // showed before; an item in neither list gets a blank second line.
        String secondItem = "";
        if (item.isInPantryList() && item.isInShoppingList()) {
            secondItem = parent.getContext().getString(R.string.shopping_list_autocomplete_and_shopping_list);
        } else if (item.isInPantryList()) {
            secondItem = parent.getContext().getString(R.string.pantry_autocomplete_in_virtual_pantry);
        } else if (item.isInShoppingList()) {
            secondItem = parent.getContext().getString(R.string.shopping_list_autocomplete_in_shopping_list_caps);
        }
        ((Holder) convertView.getTag()).additionalInfoView.setText(secondItem);

        return convertView;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public AutoCompleteIngredientModel getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * Replaces the contents in place rather than the reference; passing dataSet itself empties it,
     * since clear runs before addAll.
     */
    public void updateDataSet(Collection<? extends AutoCompleteIngredientModel> data) {
        dataSet.clear();
        dataSet.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Disables filtering: the data set is supplied from outside, and the filter always
     * reports one result so the suggestions stay shown.
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return ((AutoCompleteIngredientModel) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Values stays null; only the count matters.
            FilterResults filterResults = new FilterResults();
            filterResults.count = 1;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

        }
    };

    class Holder {
        TextView nameView;
        TextView additionalInfoView;

        public Holder(View convertView) {
            // Expects the item layout to contain views with ids text1 and text2.
            nameView = convertView.findViewById(R.id.text1);
            additionalInfoView = convertView.findViewById(R.id.text2);
        }
    }
}
