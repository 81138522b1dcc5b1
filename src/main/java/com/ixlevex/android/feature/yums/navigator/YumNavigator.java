/*
 * Opens a collection's recipes either within the current screen or in a separate activity,
 * depending on a two-pane flag fixed at construction. In two-pane mode it places a
 * CollectionRecipesFragment in the yums container through the given child fragment manager;
 * otherwise it starts CollectionRecipeActivity for a result with the collection URL name as an
 * extra. retrieveCurrentCollectionFragment looks that fragment up by the same class-based tag.
 */
package com.ixlevex.android.feature.yums.navigator;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.ActivityRequestCodes;
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.yums.fragments.CollectionRecipesFragment;
import com.ixlevex.android.util.NavigateUtil;
import com.ixlevex.android.view.FragmentManagerHelper;

import java.io.Serializable;

public class YumNavigator {
    public final static String TAG = YumNavigator.class.getName();
    private final FragmentManagerHelper managerHelper;
    private boolean hasTwoPanes;
    private final Context context;

    public YumNavigator(FragmentManager childFragmentManager, Context context, boolean hasTwoPanes) {
        this.managerHelper = new FragmentManagerHelper(childFragmentManager);
        this.hasTwoPanes = hasTwoPanes;
        this.context = context;
    }


    /**
     * In two-pane mode nothing happens when a CollectionRecipesFragment is already present, so a
     * later call with another URL name does not replace it; a new fragment is added without a
     * back-stack entry.
     */
    public void navigateToCollectionListingItems(String collectionURLName) {
        if (hasTwoPanes) {
            if (managerHelper.findFragmentByTag(CollectionRecipesFragment.class) == null) {
                CollectionRecipesFragment collectionRecipesFragment = new CollectionRecipesFragment();
                collectionRecipesFragment.setCollectionUrl(collectionURLName);
                managerHelper.replaceFragmentNoBackStack(collectionRecipesFragment, R.id.yums_container);
            }
        } else {
            // The extras map is an anonymous ArrayMap subclass holding one entry; the result comes
            // back under the COLLECTION_RECIPES request code.
            NavigateUtil.openActivityForResult(context, CollectionRecipeActivity.class, new ArrayMap<String, Serializable>() {{
                put("collection_url", collectionURLName);
            }}, ActivityRequestCodes.COLLECTION_RECIPES);
        }
    }

    public CollectionRecipesFragment retrieveCurrentCollectionFragment() {
        // Returns null when no such fragment is present, as on a single pane where the activity
        // path is used.
        return (CollectionRecipesFragment) managerHelper.findFragmentByTag(CollectionRecipesFragment.class);

    }

}
