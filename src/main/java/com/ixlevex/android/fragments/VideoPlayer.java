/*
 * Defines the contract for video players, plus shared timing constants and default behaviour. The
 * no-argument play, pause and replay delegate with isUserTriggered set to true. The kind of screen
 * hosting the player is worked out lazily from the context's activity class and stored through
 * setParentActivity. getAspectRatio derives a ratio from that kind, and useVideoDimensions writes
 * the ratio into a ConstraintLayout child's layout params.
 */
package com.ixlevex.android.fragments;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevex.android.activities.CategoryTopicActivity;
import com.ixlevex.android.activities.HomeActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.pro.activity.ProRecipeListingActivity;
import com.ixlevex.android.feature.profile.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;
import com.ixlevex.android.feature.search.SearchActivity;

import java.io.Serializable;

public interface VideoPlayer {

    int ONE_SECOND_IN_MILLIS = 1000;
    int FIVE_SECONDS_IN_MILLIS = 5 * ONE_SECOND_IN_MILLIS;
    int TEN_SECONDS_IN_MILLIS = 10 * ONE_SECOND_IN_MILLIS;

    String YOUTUBE_FRAGMENT_TAG = "Youtube player support fragment tag";

    long INVALID_TIME_MILLIS = -1L;

    ParentActivity getParentActivity();

    void setParentActivity(ParentActivity parentActivity);

    void play(boolean isUserTriggered);

    /**
     * Calls with no argument count as user-triggered.
     */
    default void play() {
        play(true);
    }

    void pause(boolean isUserTriggered);

    default void pause() {
        pause(true);
    }

    void replay(boolean isUserTriggered);

    default void replay() {
        replay(true);
    }

    boolean isPlaying();

    boolean isPaused();

    Context getContext();

    /**
     * A context matching none of these classes leaves the parent unset, so each isParent check
     * below re-runs this detection and returns false.
     */
    default void initParentActivity(Context context) {
        if (context instanceof RecipeActivity) {
            setParentActivity(ParentActivity.RECIPE_ACTIVITY);
        } else if (context instanceof MakeModeActivity) {
            setParentActivity(ParentActivity.MAKE_MODE_ACTIVITY);
        } else if (context instanceof HomeActivity
                || context instanceof SearchActivity
                || context instanceof RecipesMoreActivity
                || context instanceof CategoryTopicActivity
                || context instanceof CollectionRecipeActivity
                || context instanceof ProRecipeListingActivity
                || context instanceof OtherSourcesProfileActivity) {
            setParentActivity(ParentActivity.GRID_ITEM_VIEW_ACTIVITY);
        }
    }

    default boolean isParentRecipeActivity() {
        // Detection is lazy and happens on first query; it is skipped once a value is stored.
        if (getParentActivity() == null) {
            initParentActivity(getContext());
        }

        return getParentActivity() == ParentActivity.RECIPE_ACTIVITY;
    }

    default boolean isParentMakeModeActivity() {
        if (getParentActivity() == null) {
            initParentActivity(getContext());
        }

        return getParentActivity() == ParentActivity.MAKE_MODE_ACTIVITY;
    }

    default boolean isParentGridItemViewActivity() {
        if (getParentActivity() == null) {
            initParentActivity(getContext());
        }
        return getParentActivity() == ParentActivity.GRID_ITEM_VIEW_ACTIVITY;
    }

    /**
     * The default returns only 16:9, or 1:1 for grid item screens; RATIO_4_3 and RATIO_16_6 come
     * only from an overriding implementation.
     */
    default AspectRatio getAspectRatio() {
        AspectRatio aspectRatio = AspectRatio.RATIO_16_9;

        if (isParentGridItemViewActivity()) {
            aspectRatio = AspectRatio.RATIO_1_1;
        }

        return aspectRatio;
    }

    default void useVideoDimensions(View view) {
        // The view must sit in a ConstraintLayout, or this cast throws.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();

        // This value survives only for RATIO_16_6, which has no case below.
        String layoutRatio = "H,16:6"; //default ratio

        switch (getAspectRatio()) {
            case RATIO_16_9:
                layoutRatio = "H,16:9";
                break;
            case RATIO_1_1:
                layoutRatio = "H,1:1";
                break;
            case RATIO_4_3:
                layoutRatio = "H,4:3";
                break;
        }

        // Width and height 0 with an "H," ratio make ConstraintLayout derive height from width,
        // for example width 1080 at 16:9 gives about 608. Params are rewritten only when something
        // differs, avoiding a needless layout pass.
        if (params.width != 0 || params.height != 0 || !layoutRatio.equals(params.dimensionRatio)) {
            params.width = 0;
            params.height = 0;
            params.dimensionRatio = layoutRatio;
            view.setLayoutParams(params);
        }
    }

    enum ParentActivity implements Serializable {
        RECIPE_ACTIVITY, MAKE_MODE_ACTIVITY, GRID_ITEM_VIEW_ACTIVITY;
    }

    enum AspectRatio implements Serializable {
        RATIO_4_3, RATIO_16_9, RATIO_16_6, RATIO_1_1; //aspect ratio 1:1 used when playing videos from the GridItem View
    }
}
