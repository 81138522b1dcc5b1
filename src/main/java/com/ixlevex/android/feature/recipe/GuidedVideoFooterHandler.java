/*
 * Binds one recipe to a footer that holds a preview image, a step-count title, a subtitle, a
 * disabled title, a thermometer-in-use label and a make-it button, and switches those views
 * between an available state and a blocked state. The constructor looks up every child view once
 * and calls updateRecipeViews, which shows or hides the footer and loads the image with Glide.
 * setRecipe swaps the recipe and, for guided recipes, reapplies the make-mode state. The make-mode
 * methods all decide through isMakeModeCooking, which compares this recipe's name with the recipe
 * currently in make mode, and taps on the image are forwarded to Callback.enterInMakeMode.
 */
package com.ixlevex.android.feature.recipe;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.makemode.model.StepVariant;
import com.ixlevex.android.data.feature.makemode.model.VideoDto;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.ui.MakeItModeButton;
import com.ixlevex.android.ui.RoundedButton;

import java.util.List;

public class GuidedVideoFooterHandler {

    private final Context context;

    private final ViewGroup guidedVideoFooter;

    private final ImageView guidedVideoImage;

    private final TextView guidedVideosSteps;

    private final View guidedVideosStepsSubtitle;

    private final TextView guidedVideosStepsDisabledTitle;

    private final TextView guidedThermometerInUse;

    private final MakeItModeButton guidedVideosStepsButton;

    private final Callback callback;

    /**
     * Not final because setRecipe replaces it; it may be null, and every method that reads it
     * checks for null first.
     */
    private Recipe recipe;

    /**
     * outsideBody must contain the R.id.guided_video_footer view, otherwise the lookups that
     * follow fail with a NullPointerException.
     */
    public GuidedVideoFooterHandler(View outsideBody, final Callback callback, Recipe recipe) {
        context = outsideBody.getContext();
        this.callback = callback;
        this.recipe = recipe;
        guidedVideoFooter = outsideBody.findViewById(R.id.guided_video_footer);

        guidedVideoImage = guidedVideoFooter.findViewById(R.id.guided_video_image);
        // The image click listener is set here and again when onMakeModeRecipeUpdated enables the
        // footer. The disabled branch of onMakeModeRecipeUpdated clears it.
        guidedVideoImage.setOnClickListener(v -> callback.enterInMakeMode());

        guidedVideosSteps = guidedVideoFooter.findViewById(R.id.guided_videos_steps_title);
        guidedVideosStepsSubtitle = guidedVideoFooter.findViewById(R.id.guided_videos_steps_subtitle);
        guidedVideosStepsDisabledTitle = guidedVideoFooter.findViewById(R.id.guided_videos_steps_disabled_title);
        guidedVideosStepsButton = guidedVideoFooter.findViewById(R.id.video_make_it_button);
        guidedThermometerInUse = guidedVideoFooter.findViewById(R.id.guided_videos_thermometer_in_use);

        // Runs before any make-mode state is known, so the titles and button keep their layout
        // defaults until onMakeModeRecipeUpdated, onResumeMakeItModeRecipe or
        // resetMakeItModeButton is called.
        updateRecipeViews();
    }

    /**
     * The views are refreshed before the make-mode state is applied, so the blocked or available
     * state lands on the new recipe's footer; a recipe that is connected but not guided keeps
     * whatever button state it already had.
     */
    public void setRecipe(Recipe recipe, String currentMakeModeRecipeName, boolean isFromThermometerCooking) {
        this.recipe = recipe;
        updateRecipeViews();
        if (recipe != null && recipe.isGuided()) {
            onMakeModeRecipeUpdated(currentMakeModeRecipeName, isFromThermometerCooking);
        }
    }

    public void refreshGuidedStepsNumber() {
        // Looks up the same id that the constructor stored in guidedVideosSteps.
        TextView guidedVideosStepsTitle = guidedVideoFooter.findViewById(R.id.guided_videos_steps_title);
        List<StepVariant> orderedSteps = recipe == null ? null : recipe.getOrderedSteps();
        // A null recipe or a null step list shows 0; a recipe with 5 ordered steps passes 5 into
        // the format string.
        guidedVideosStepsTitle.setText(context.getString(R.string.guided_videos_steps_title, orderedSteps == null ? 0 : orderedSteps.size()));
    }

    /**
     * The enabled branch only re-arms the image and hides the thermometer label, leaving titles
     * and button as they were; onResumeMakeItModeRecipe or resetMakeItModeButton restore those.
     * For example, if "Pasta" is in make mode and this recipe is "Soup", the blocked branch runs,
     * and it also runs whenever cooking was started from the thermometer, even for the same
     * recipe.
     */
    public void onMakeModeRecipeUpdated(String currentMakeModeRecipeName, boolean isFromThermometerCooking) {
        if (isMakeModeCooking(currentMakeModeRecipeName) && !isFromThermometerCooking) {
            guidedVideoImage.setEnabled(true);
            guidedVideoImage.setOnClickListener(v -> callback.enterInMakeMode());
            guidedThermometerInUse.setVisibility(View.GONE);
        } else {
            guidedVideosSteps.setVisibility(View.GONE);
            guidedVideosStepsSubtitle.setVisibility(View.GONE);
            guidedVideosStepsDisabledTitle.setVisibility(View.VISIBLE);
            guidedVideosStepsDisabledTitle.setText(R.string.already_making_a_recipe);
            guidedVideosStepsButton.buttonLayout(RoundedButton.ButtonType.DISABLED_MAKE_IT);
            guidedVideosStepsButton.setEnabled(false);
            guidedVideoImage.setEnabled(false);
            // Clearing the listener, not just disabling the view, keeps taps from reaching the
            // callback while blocked.
            guidedVideoImage.setOnClickListener(null);
            // The label appears only when the block comes from thermometer cooking, not when
            // another recipe holds make mode.
            if (isFromThermometerCooking) {
                guidedThermometerInUse.setVisibility(View.VISIBLE);
            } else {
                guidedThermometerInUse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when another recipe holds make mode, so the blocked state set by
     * onMakeModeRecipeUpdated stays in place.
     */
    public void onResumeMakeItModeRecipe(String currentMakeModeRecipeName) {

        if (isMakeModeCooking(currentMakeModeRecipeName)) {
            guidedVideosSteps.setVisibility(View.VISIBLE);
            guidedVideosStepsSubtitle.setVisibility(View.VISIBLE);
            guidedVideosStepsDisabledTitle.setVisibility(View.GONE);
            guidedVideosStepsButton.setEnabled(true);
            guidedVideosStepsButton.buttonLayout(RoundedButton.ButtonType.RESUME_MAKE_IT);
        }
    }

    /**
     * Same steps as onResumeMakeItModeRecipe, differing only in the MAKE_IT button layout.
     */
    public void resetMakeItModeButton(String currentMakeModeRecipeName) {
        if (isMakeModeCooking(currentMakeModeRecipeName)) {
            guidedVideosSteps.setVisibility(View.VISIBLE);
            guidedVideosStepsSubtitle.setVisibility(View.VISIBLE);
            guidedVideosStepsDisabledTitle.setVisibility(View.GONE);
            guidedVideosStepsButton.setEnabled(true);
            guidedVideosStepsButton.buttonLayout(RoundedButton.ButtonType.MAKE_IT);
        }
    }

    /**
     * True when no recipe is in make mode (null or empty name) or the names match; a null recipe
     * maps to "" and so matches only an empty name, which already returned true.
     */
    private boolean isMakeModeCooking(String currentMakeModeRecipeName) {
        String recipeName = recipe == null ? "" : recipe.getName();
        return TextUtils.isEmpty(currentMakeModeRecipeName) || recipeName.equals(currentMakeModeRecipeName);
    }

    /**
     * A null recipe leaves the footer untouched. The image comes from the video snapshot when
     * videos exist, else from the resizable recipe image; a missing URL hides only the image,
     * while the step count is still refreshed.
     */
    public void updateRecipeViews() {
        if (recipe != null) {
            if (recipe.isGuided() || recipe.isConnected()) {
                guidedVideoFooter.setVisibility(View.VISIBLE);

                VideoDto video = recipe.getVideos();
                String imageUrl;
                if (video == null) {
                    imageUrl = recipe.getResizableImageUrl();
                } else {
                    imageUrl = video.getSnapshotUrl();
                }

                if (imageUrl == null) {
                    guidedVideoImage.setVisibility(View.GONE);
                } else {
                    guidedVideoImage.setVisibility(View.VISIBLE);

                    setBehaviorAdditionalInfo();

                    // Decodes at 90 by 90 pixels and center-crops into the view, with the gradient
                    // shown until loading finishes.
                    Glide.with(context)
                            .load(imageUrl)
                            .placeholder(R.drawable.no_recipe_image_gradient)
                            .apply(new RequestOptions().override(90, 90))
                            .centerCrop()
                            .into(guidedVideoImage);
                }

                //Count number of steps
                refreshGuidedStepsNumber();

            } else {
                guidedVideoFooter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The footer must be a direct child of a CoordinatorLayout, and any behavior set on it must be
     * BottomViewBehaviorGuidedVideoFooter, or the casts throw ClassCastException; with no behavior
     * nothing happens. Called only on the path where an image is shown.
     */
    @SuppressWarnings("unchecked")
    private void setBehaviorAdditionalInfo() {
        CoordinatorLayout.LayoutParams bottomLayoutParams = (CoordinatorLayout.LayoutParams) guidedVideoFooter.getLayoutParams();
        RecipeScrollHelper.BottomViewBehaviorGuidedVideoFooter behavior =
                (RecipeScrollHelper.BottomViewBehaviorGuidedVideoFooter) bottomLayoutParams.getBehavior();
        if (null != behavior) {
            behavior.setIsGuidedWithImage();
        }
    }

    /**
     * Checks only the footer's own visibility flag, not whether its parents are shown.
     */
    public boolean isVisible() {
        return guidedVideoFooter.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the top edge in window coordinates of the footer's visible part; the boolean from
     * getGlobalVisibleRect is ignored, so the value is meaningful only while the footer is on
     * screen.
     */
    public int getVisibleTopPosition() {
        Rect guidedVideosFooterGlobalRect = new Rect();
        guidedVideoFooter.getGlobalVisibleRect(guidedVideosFooterGlobalRect);
        return guidedVideosFooterGlobalRect.top;
    }

    /**
     * Implemented by the host screen and invoked only from the image click listener.
     */
    public interface Callback {
        void enterInMakeMode();
    }

}
