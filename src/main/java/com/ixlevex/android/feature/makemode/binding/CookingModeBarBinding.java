/*
 * Static helpers bind a horizontal list of cooking-bar items into a RecyclerView and recolor the
 * window's status and navigation bars depending on make mode. The list helper does its one-time
 * setup (adapter, fixed size, divider, horizontal layout manager) only while the RecyclerView has
 * no adapter. After that it just hands each new list to the adapter already attached.
 */
package com.ixlevex.android.feature.makemode.binding;

import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.makemode.adapter.MakeModeBarRecyclerAdapter;
import com.ixlevex.android.feature.makemode.model.CookingBarUiItem;
import com.ixlevex.android.util.DividerItemDecoration;
import com.ixlevex.android.view.listener.OnItemSelectedListener;

import java.util.List;

public class CookingModeBarBinding {

    public static void setProCollections(RecyclerView recyclerView, List<CookingBarUiItem> cookingBarItems, OnItemSelectedListener<CookingBarUiItem> handler) {
        // A list of zero or one item is ignored entirely, so nothing is set up and an already
        // attached adapter keeps its previous items.
        if (cookingBarItems.size() > 1) {
            // The cast requires any adapter already attached to be a MakeModeBarRecyclerAdapter. A
            // null adapter marks the first binding, so the divider decoration is added once and
            // repeated calls don't stack extra dividers.
            MakeModeBarRecyclerAdapter adapter = (MakeModeBarRecyclerAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                adapter = new MakeModeBarRecyclerAdapter(recyclerView.getContext(), handler);
                recyclerView.setHasFixedSize(true);
                recyclerView.addItemDecoration(new DividerItemDecoration(
                        recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.recipe_details_ingredients_header_divider_spacer),
                        recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.recipe_details_header_horizontal_margin)
                ));
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
            }
            adapter.setCookingBarItems(cookingBarItems);
        }
    }

    public static void setInMakeMode(ViewGroup viewGroup, boolean isInMakeMode) {
        // The view's context must itself be an AppCompatActivity for this cast to succeed.
        AppCompatActivity activity = (AppCompatActivity) viewGroup.getContext();
        Window window = activity.getWindow();
        // Each branch gives both bars the same color: teal while in make mode, the dark gray
        // otherwise.
        if (isInMakeMode) {
            window.setNavigationBarColor(viewGroup.getContext().getResources().getColor(R.color.teal));
            window.setStatusBarColor(viewGroup.getContext().getResources().getColor(R.color.teal));
        } else {
            window.setNavigationBarColor(ContextCompat.getColor(viewGroup.getContext(), R.color.dark_gray_seventy_nine_percent));
            window.setStatusBarColor(ContextCompat.getColor(viewGroup.getContext(), R.color.dark_gray_seventy_nine_percent));
        }
    }
}
