/*
 * Shows a "more recipes" screen by hosting a single RecipesMoreFragment, and two intent builders
 * set the run mode and extras for it. onCreate installs the window transitions before calling
 * super. It then attaches the fragment only when none is already registered under its tag, and
 * passes the whole intent extras bundle to it as arguments. The fragment is also cast to
 * FirebaseIndexingDelegate and kept in indexingDelegate. initializeAppIndexVariables reads the
 * indexing title and web URL from that field.
 */
package com.ixlevex.android.feature.recipe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;

import androidx.fragment.app.Fragment;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.FirebaseIndexingDelegate;
import com.ixlevex.android.feature.recipe.fragment.RecipesMoreFragment;
import com.ixlevex.android.feature.recipe.model.MoreRecipesType;

/**
 * Activity for show more recipes.
 */
public class RecipesMoreActivity extends BaseActivity {

    public static final String KEY_RUN_MODE = "extra_mode";
    public static final String KEY_EXTRA_URL = "extra_url";
    public static final String KEY_EXTRA_TITLE = "extra_title";
    public static final String KEY_EXTRA_RECIPE_JSON = "extra_recipe_json";
    public static final String KEY_EXTRA_TAG_TYPE = "extra_tag_type";
    private static final int DURATION_TRANSITION_ANIMATION = 400;
    private FirebaseIndexingDelegate indexingDelegate;

    /**
     * Builds the tag-mode intent with URL, title, recipe JSON and tag type, and fixes the run mode
     * to MoreRecipesType.MODE_TAGS whatever the caller wants.
     */
    public static Intent getIntentForTags(Context context, String tagUrl, String tagName, String json, int tagType) {
        Intent intent = new Intent(context, RecipesMoreActivity.class);
        intent.putExtra(KEY_EXTRA_URL, tagUrl);
        intent.putExtra(KEY_EXTRA_TITLE, tagName);
        intent.putExtra(KEY_EXTRA_RECIPE_JSON, json);
        intent.putExtra(KEY_EXTRA_TAG_TYPE, tagType);
        intent.putExtra(KEY_RUN_MODE, MoreRecipesType.MODE_TAGS);
        return intent;
    }

    /**
     * Only the run mode and recipe JSON are set, so the URL, title and tag type extras are absent
     * in intents built here.
     */
    public static Intent getIntentForRecipesViewMore(Context context, MoreRecipesType moreRecipesType, String json) {
        Intent intent = new Intent(context, RecipesMoreActivity.class);
        intent.putExtra(KEY_RUN_MODE, moreRecipesType);
        intent.putExtra(KEY_EXTRA_RECIPE_JSON, json);
        return intent;
    }

    /**
     * To setup name for continue exploring header
     *
     * @param title of header
     * @return name of header with its prefix
     */
    public static String getTagTransitionName(String title) {
        // A null title yields only the prefix, and "Pasta" yields
        // "continue_exploring_header_PASTA"; toUpperCase uses the default locale.
        return "continue_exploring_header_"
                .concat(title == null ? "" : title.toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast assumes the inflated platform move transition is a TransitionSet; shared
        // elements then move together over 400 ms while other views fade.
        TransitionSet transitionSet = (TransitionSet) TransitionInflater.from(this)
                .inflateTransition(android.R.transition.move);
        transitionSet.setDuration(DURATION_TRANSITION_ANIMATION);
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        getWindow().setSharedElementEnterTransition(transitionSet);
        getWindow().setSharedElementExitTransition(transitionSet);
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment under this tag, so a new one
        // is created only when none exists, avoiding a duplicate.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("RecipesMoreFragment");
        if (fragment == null) {
            fragment = new RecipesMoreFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_container, fragment, "RecipesMoreFragment")
                    .commit();
        }
        // Throws ClassCastException if the attached fragment does not implement
        // FirebaseIndexingDelegate.
        indexingDelegate = (FirebaseIndexingDelegate) fragment;
    }

    @Override
    protected void initializeAppIndexVariables() {
        firebaseIndexingActionTitle = indexingDelegate.getFirebaseName();
        firebaseIndexingWebURL = indexingDelegate.getFirebaseWebUrl();
    }
}
