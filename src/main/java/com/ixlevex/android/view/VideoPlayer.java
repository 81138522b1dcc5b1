/*
 * Contract for a video player view that classifies itself as a single video, a step wizard, or an
 * item in a list, based on the Activity hosting it. The classification is computed lazily: each
 * isX check first calls initParentActivity when no type is set, so the first query fixes the type.
 * getAspectRatio derives a ratio from that type, and useVideoDimensions writes the ratio into the
 * view's ConstraintLayout parameters. The no-argument play, pause and replay forms delegate to the
 * boolean variants as user actions.
 */
package com.ixlevex.android.view;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.bottomnav.StandaloneTabActivity;
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.pro.activity.ProRecipeListingActivity;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity;
import com.ixlevex.android.feature.recipeslist.activity.CategoryTopicActivity;

import java.io.Serializable;

public interface VideoPlayer {
    long INVALID_TIME_MILLIS = -1;
    int ONE_SECOND_IN_MILLIS = 1000;
    int FIVE_SECONDS_IN_MILLIS = 5000;
    int TEN_SECONDS_IN_MILLIS = 10000;
    String YOUTUBE_FRAGMENT_TAG = "Youtube player support fragment tag";

    Context getContext();
    VideoFeatureType getVideoFeatureType();
    void setVideoFeatureType(VideoFeatureType videoFeatureType);
    boolean isPaused();
    boolean isPlaying();
    /**
     * byUser tells the implementation whether the action came from the user. The default overloads
     * below always pass true.
     */
    void pause(boolean byUser);
    void play(boolean byUser);
    void replay(boolean byUser);

    enum AspectRatio implements Serializable {
        ORIGINAL, RATIO_4_3, RATIO_16_9, RATIO_16_6, RATIO_1_1;
    }

    enum VideoFeatureType implements Serializable {
        SINGLE_VIDEO, VIDEO_WIZARD, VIDEO_LIST;
    }

    default void pause() {
        pause(true);
    }

    default void play() {
        play(true);
    }

    default void replay() {
        replay(true);
    }

    /**
     * If the context matches none of these Activity classes, the type is left unchanged. If it was
     * null, it stays null, so the lazy checks repeat on every call and all return false. The
     * checks run in order, and the first match wins.
     */
    default void initParentActivity(Context context) {
        if (context instanceof RecipeActivity) {
            setVideoFeatureType(VideoFeatureType.SINGLE_VIDEO);
        } else if (context instanceof MakeModeActivity) {
            setVideoFeatureType(VideoFeatureType.VIDEO_WIZARD);
        } else if (context instanceof BottomNavActivity
                || context instanceof RecipesMoreActivity
                || context instanceof CategoryTopicActivity
                || context instanceof CollectionRecipeActivity
                || context instanceof ProRecipeListingActivity
                || context instanceof OtherSourcesProfileActivity
                || context instanceof StandaloneTabActivity) {
            setVideoFeatureType(VideoFeatureType.VIDEO_LIST);
        }
    }

    /**
     * The first query classifies from getContext(), so that must already return the hosting
     * Activity.
     */
    default boolean isSingleVideo() {
        if (getVideoFeatureType() == null) {
            initParentActivity(getContext());
        }
        return getVideoFeatureType() == VideoFeatureType.SINGLE_VIDEO;
    }

    default boolean isVideoWizard() {
        if (getVideoFeatureType() == null) {
            initParentActivity(getContext());
        }
        return getVideoFeatureType() == VideoFeatureType.VIDEO_WIZARD;
    }

    default boolean isVideoList() {
        if (getVideoFeatureType() == null) {
            initParentActivity(getContext());
        }
        return getVideoFeatureType() == VideoFeatureType.VIDEO_LIST;
    }

    default VideoPlayer.AspectRatio getAspectRatio() {
        // By default only two results are possible: 1:1 for list players and 16:9 for everything
        // else, including an unclassified player.
        return isVideoList() ? VideoPlayer.AspectRatio.RATIO_1_1 : VideoPlayer.AspectRatio.RATIO_16_9;
    }

    default void useVideoDimensions(View videoView) {
        // The cast needs the view to sit in a ConstraintLayout; other parameter types throw
        // ClassCastException.
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
        // The "H," prefix makes ConstraintLayout compute the height from the width. This starting
        // value survives only for RATIO_16_6, because every other constant is handled below.
        String ratio = "H,16:6";
        switch (getAspectRatio()) {
            case RATIO_1_1:
                ratio = "H,1:1";
                break;
            case RATIO_4_3:
                ratio = "H,4:3";
                break;
            case RATIO_16_9:
                ratio = "H,16:9";
                break;
            case ORIGINAL:
                ratio = "";
                break;
        }
        // Parameters are only rewritten when something differs. For example, 0x0 with "H,16:9"
        // already set skips setLayoutParams and its relayout. MATCH_CONSTRAINT is 0 and
        // WRAP_CONTENT is not, so ORIGINAL passes this test and rewrites on every call. A null
        // dimensionRatio also counts as different.
        if (params.width != 0 || params.height != 0 || !ratio.equals(params.dimensionRatio)) {
            if (ratio.isEmpty()) {
                // An empty ratio with WRAP_CONTENT lets the view take its natural size.
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            }
            params.dimensionRatio = ratio;
            videoView.setLayoutParams(params);
        }
    }
}
