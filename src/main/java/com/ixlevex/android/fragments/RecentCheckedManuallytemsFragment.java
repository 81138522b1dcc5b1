/*
 * Lists the shopping items most recently added by hand, taken from the shopping items repository
 * and turned into Ingredients of description and category. The adapter, its dismiss callback and
 * the click handler are set only when that list has entries; otherwise the list view stays without
 * an adapter. Clicking a row reports its ingredient to an optional listener and then starts the
 * row's dismiss animation. Touches keep the parent from intercepting a gesture inside the list.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.adapters.SuggestedShoppingListItemAdapter;
import com.ixlevex.android.model.Ingredients;
import com.ixlevex.android.model.ShoppingListItem;

import java.util.ArrayList;
import java.util.List;

public class RecentCheckedManuallytemsFragment extends Fragment {
    private SuggestedShoppingListItemAdapter suggestedShoppingListItemAdapter;
    private OnDismissCallback myOnDismissCallback;
    private BaseActivity activity;
    private List<Ingredients> ingredients;
    private DynamicListView recentItemsList;
    private RecentCheckedItemOnClickListener recentCheckedItemOnClickListener;

    /**
     * Returns null when there were no recent items, since the adapter is then never created.
     */
    public SuggestedShoppingListItemAdapter getSuggestedShoppingListItemAdapter() {
        return this.suggestedShoppingListItemAdapter;
    }

    public void setRecentCheckedItemOnClickListener(RecentCheckedItemOnClickListener recentCheckedItemOnClickListener){
        this.recentCheckedItemOnClickListener = recentCheckedItemOnClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Crashlytics.log(this.getClass().getCanonicalName());

        View view = inflater.inflate(R.layout.recent_items_card, container, false);
        recentItemsList = (DynamicListView) view.findViewById(R.id.recent_added_item_list);
        activity = (BaseActivity) getActivity();
        // The repository is read on the main thread while the view is created.
        List<ShoppingListItem> shoppingListItems = IxlevexApp.getRepoProvider()
                .provideShoppingItemsRepo()
                .getRecentManuallyAddedItems();
        ingredients = new ArrayList<>();
        // A null or empty result leaves the list without an adapter, dismiss callback or click
        // listener.
        if(shoppingListItems != null && shoppingListItems.size() > 0){
            for (ShoppingListItem item : shoppingListItems) {
                ingredients.add(new Ingredients(item.getDescription(), item.getShoppingListCategory()));
            }

            myOnDismissCallback = new OnDismissCallback() {
                @Override
                public void onDismiss(final ViewGroup listView, final int[] reverseSortedPositions) {

                    // The positions come highest first, so removing one row does not shift the
                    // indexes still to be removed. The loop skips any position the
                    // adapter no longer holds.
                    for (int position : reverseSortedPositions) {
                        if (position >= suggestedShoppingListItemAdapter.getCount()) {
                            continue;
                        }
                        suggestedShoppingListItemAdapter.remove(position);
                    }
                }
            };
            // The adapter gets the ingredients, the row layout and the dismiss callback, and is
            // then given the list view it runs in.
            suggestedShoppingListItemAdapter = new SuggestedShoppingListItemAdapter(activity, R.layout.recent_shoppinglist_item_row, ingredients, myOnDismissCallback);
            suggestedShoppingListItemAdapter.setListView(recentItemsList);
            // create and assign the adapter to the listview
            recentItemsList.setAdapter(suggestedShoppingListItemAdapter);

            recentItemsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The item is read before the dismiss starts, while the position still points
                    // at the clicked row.
                    Ingredients ingredients = (Ingredients) suggestedShoppingListItemAdapter.getItem(position);
                    if(recentCheckedItemOnClickListener != null) {
                        recentCheckedItemOnClickListener.onRecentItemClicked(ingredients);
                    }
                    // The listener has already received the ingredient by the time the row's
                    // dismiss animation starts.
                    suggestedShoppingListItemAdapter.animateDismiss(position);
                }
            });
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs whether or not an adapter was set, since recentItemsList is assigned in
        // onCreateView in every case.
        recentItemsList.setDivider(null);
        recentItemsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle ListView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });
    }

    public interface RecentCheckedItemOnClickListener{
        void onRecentItemClicked(Ingredients ingredients);
    }

    @Override
    public void onDestroy() {
        // Cleared before super, so clicks after destruction no longer reach the host's listener.
        recentCheckedItemOnClickListener = null;
        super.onDestroy();
    }
}
