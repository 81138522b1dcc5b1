/*
 * Supplies a two-page pager of RecipeDirectionsListingFragment pages that all share one
 * DirectionItemsViewModel. Page 0 is created with index 0 and any other position with index 1, and
 * each page takes its title from string resources.
 */
package com.ixlevex.android.feature.recipe.directionsteps.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.directionsteps.RecipeDirectionsListingFragment;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionItemsViewModel;

/**
 * Pager Adapter for Directions(Steps) View
 *
 */
public class RecipePagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final DirectionItemsViewModel directionItemsViewModel;

    public RecipePagerAdapter(FragmentManager fm, Context context,
                              DirectionItemsViewModel directionItemsViewModel) {
        super(fm);
        this.context = context;
        this.directionItemsViewModel = directionItemsViewModel;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets index 1, though getCount limits positions to 0 and 1.
        if (position == 0) {
            return RecipeDirectionsListingFragment.newInstance(0, directionItemsViewModel);
        } else {
            return RecipeDirectionsListingFragment.newInstance(1, directionItemsViewModel);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // context is used only to resolve these titles.
                return context.getResources().getString(R.string.non_guided_recipe_instructions);
            case 1:
                return context.getResources().getString(R.string.ingredients_title);
        }
        // Positions outside 0 and 1 get an empty title instead of null.
        return "";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
