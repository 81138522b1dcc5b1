/*
 * Binds a list of guided items to a horizontal carousel RecyclerView. Each call builds a new
 * adapter for the items and handler. The divider decoration and horizontal linear layout are
 * installed only on the first bind. Every scroll listener is then replaced with one that forwards
 * scroll-state changes to the given callback.
 */
package com.ixlevex.android.feature.recipeslist.binding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.adapter.GuidedRecipeRecyclerAdapter;
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;
import com.ixlevex.android.util.DividerItemDecoration;
import com.ixlevex.android.view.binding.RecyclerBinding;

import java.util.List;

public class ExploadedCarouselListBinding {
    public static void setCarousel(RecyclerView carousel, List<GuidedItemUI> items,
                                   RecipesGridHandler handler, final RecyclerBinding.OnScrollListener scrollListener) {
        GuidedRecipeRecyclerAdapter adapter =new GuidedRecipeRecyclerAdapter(carousel.getContext(), items, handler);
        carousel.setHasFixedSize(true);

        // A null layout manager marks the first bind. Later calls skip this block, so the divider
        // decoration is not added a second time, which would stack extra spacing on each rebind.
        if (carousel.getLayoutManager() == null) {
            carousel.addItemDecoration(new DividerItemDecoration(carousel.getContext()
                .getResources().getDimensionPixelSize(R.dimen.recipe_details_ingredients_header_divider_spacer)
                , carousel.getContext().getResources().getDimensionPixelSize(R.dimen.recipe_details_header_horizontal_margin)));
            carousel.setLayoutManager(new LinearLayoutManager(carousel.getContext(), RecyclerView.HORIZONTAL, false));
        }
        carousel.setAdapter(adapter);

        // Clearing first stops repeated binds from piling up forwarding listeners, but it also
        // drops any scroll listener attached elsewhere to this carousel.
        carousel.clearOnScrollListeners();
        carousel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the new state is forwarded, not the RecyclerView. scrollListener must be
                // non-null or every state change throws.
                scrollListener.onScrollStateChanged(newState);
            }
        });
    }

}
