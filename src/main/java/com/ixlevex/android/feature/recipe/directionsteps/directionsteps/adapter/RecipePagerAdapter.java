/*
 * Supplies a two-page pager whose pages are both RecipeDirectionsListingFragment instances sharing
 * one DirectionItemsViewModel. Page 0 lists the directions and page 1 the ingredients, and the
 * index passed to newInstance matches the page number. getPageTitle reads the matching title
 * string through the stored context, and getCount fixes the page count at two.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.directionsteps.directionsteps.RecipeDirectionsListingFragment;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;

public class RecipePagerAdapter extends FragmentStatePagerAdapter {

    private final DirectionItemsViewModel directionItemsViewModel;
    private final Context context;

    public RecipePagerAdapter(@NonNull final FragmentManager fragmentManager,
                              @NonNull final Context context,
                              final DirectionItemsViewModel directionItemsViewModel) {

        super(fragmentManager);
        this.context = context;
        this.directionItemsViewModel = directionItemsViewModel;
    }

    @Override
    public Fragment getItem(final int position) {
        // page 0 lists the directions, page 1 the ingredients
        if (position == 0) {
            return RecipeDirectionsListingFragment.newInstance(0,
                    directionItemsViewModel);
        } else {
            // Every position other than 0 lands here, so any index beyond the first page builds
            // the ingredients page.
            return RecipeDirectionsListingFragment.newInstance(1,
                    directionItemsViewModel);
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.non_guided_recipe_instructions);
            case 1:
                return context.getResources().getString(R.string.ingredients_title);
            default:
                // An index other than 0 or 1 gets an empty title instead of a resource lookup.
                return "";
        }
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two cases handled in getItem and getPageTitle.
        return 2;
    }
}
