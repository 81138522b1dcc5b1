/*
 * Drives the recipe title block on the summary screen: the name, the source label, the rating bar
 * on the title and the promoted brand logo. setRecipe styles the block for the recipe kind
 * (YouTube video, regular video or other) and fills in the texts and logo. The drawer callbacks
 * and onStickyScrollMoved then resize, fade, shift and slide those views as the user drags. The
 * styling last applied is kept in boolean flags, so the setup methods restyle only when the kind
 * changes, and the scroll code uses them to tell which views to show. On phones the drawer
 * callbacks also move and animate the name holder; on tablets onDrawerOpened and onDrawerClosed
 * only record whether the drawer is open, and onDrawerMoved does nothing.
 */
package com.ixlevex.android.feature.recipe;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.math.MathUtils;

import com.bumptech.glide.Glide;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.RecipeActivitySummaryBinding;
import com.ixlevex.android.feature.recipe.util.TextViewHelper;
import com.ixlevex.android.feature.recipe.util.ViewHelper;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.view.binding.ViewBinding;

@SuppressWarnings("SameParameterValue")
public class RecipeNameHandler {
    private final ViewHelper<View> recipeNameYumHolderWrapper;
    private final ViewHelper<ReviewRatingBar> ratingBarIndicatorOnTitleWrapper;
    /**
     * Horizontal offset of the promoted logo on phones, read once from a dimension resource; the
     * sticky-scroll code scales it down to 0 as the sheet opens.
     */
    private final float maxPromotedImageTranslation;

    /**
     * Supplies isTablet(), which every drawer and scroll callback checks; it is set by inject() in
     * the constructor.
     */
    private AppStateProvider stateProvider;
    private final TextViewHelper recipeTitleWrapper;

    /**
     * True while the name holder is hidden for a YouTube recipe. animateViewFromLeft does nothing
     * while it is set, and displayRecipe clears it and shows the holder again when a non-YouTube
     * recipe arrives.
     */
    private boolean isRecipeSetupForYoutubeVideo = false;
    /**
     * True while the regular-video styling is applied (dark title, large size at both ends of the
     * range, tighter letter spacing). The two setup methods flip it so each restyles only on a
     * change, and in the CLOSE scroll state it decides whether the title, source and rating bar
     * stay visible.
     */
    private boolean isRecipeSetupForRegularVideo = false;
    /**
     * Set by the drawer callbacks; while it is true on a phone, onStickyScrollMoved pins the title
     * size factor at 1.
     */
    private boolean isHorizontalDrawerOpened = false;

    private Recipe recipe;
    /**
     * The last slide-in animator, kept so that a new slide can cancel it first; otherwise two
     * animators would drive translationX at the same time.
     */
    private ObjectAnimator runningAnimation;
    private final Context context;
    private final RecipeActivitySummaryBinding summaryBinding;

    /**
     * Receives taps on the source label, the rating bar on the title and the promoted logo; the
     * constructor wires the listeners.
     */
    public interface Callback {
        void onSourceClicked();
        void onRatingClicked();
        void onPromotedClicked();
    }

    /**
     * Wraps the title holder, the title text and the rating bar in helpers, gives the title its
     * bold font and a size range from large to regular, and wires the three click listeners to the
     * callback.
     */
    public RecipeNameHandler(RecipeActivitySummaryBinding summaryBinding, Callback callback) {
        inject();

        this.context = summaryBinding.getRoot().getContext();
        this.summaryBinding = summaryBinding;

        View recipeHolderLayout = summaryBinding.recipeHolderLayout;
        recipeNameYumHolderWrapper = new ViewHelper<>(recipeHolderLayout, 300);
        summaryBinding.itemSource.setOnClickListener(view -> callback.onSourceClicked());
        Resources resources = context.getResources();

        final float recipeNameTextSizeSmall = resources.getDimension(R.dimen.text_size_regular);
        final float recipeNameTextSizeLarge = resources.getDimension(R.dimen.text_size_large);

        recipeTitleWrapper = new TextViewHelper((TextView) recipeHolderLayout.findViewById(R.id.item_title));
        recipeTitleWrapper.view.setTypeface(ResourcesCompat.getFont(recipeTitleWrapper.view.getContext(), R.font.europa_bold));
        recipeTitleWrapper.setTextSizeRange(recipeNameTextSizeLarge, recipeNameTextSizeSmall);

        ratingBarIndicatorOnTitleWrapper = new ViewHelper<>(summaryBinding.ratingBarOnTitle, 300);
        summaryBinding.ratingBarOnTitle.setOnClickListener(view -> callback.onRatingClicked());

        maxPromotedImageTranslation = resources.getDimension(R.dimen.recipe_details_promoted_image_left_margin);
        summaryBinding.promotedImage.setOnClickListener(view -> callback.onPromotedClicked());
    }

    private void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    /**
     * Phone only: hides the name holder with an animation and moves its left margin back from the
     * helper's initial margin by the drag distance, so the holder follows the drawer. For example,
     * an initial margin of 16 px and a drag of 40 px give a left margin of -24 px.
     */
    public void onDrawerMoved(int xAxisDistance) {
        if (!stateProvider.isTablet()) {
            recipeNameYumHolderWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
            ViewGroup.MarginLayoutParams margins =
                    (ViewGroup.MarginLayoutParams) recipeNameYumHolderWrapper.view.getLayoutParams();

            margins.leftMargin = recipeNameYumHolderWrapper.getMoveHelper().initialMarginLeft - xAxisDistance;
            recipeNameYumHolderWrapper.view.setLayoutParams(margins);
        }
    }

    /**
     * Applies the non-regular-video styling whatever the recipe kind, sets the title size factor
     * to 1 and slides the holder back in; on tablets only the flag changes.
     */
    public void onDrawerOpened() {
        isHorizontalDrawerOpened = true;

        if (!stateProvider.isTablet()) {
            setupViewNotRegularVideo();
            recipeTitleWrapper.getTextSizeHelper().updateSize(1);
            animateViewFromLeft();
        }
    }

    /**
     * Restores the styling that matches the current recipe. With no recipe yet, the styling step
     * is skipped, but the size factor still goes to 0 and the slide-in still runs.
     */
    public void onDrawerClosed() {
        isHorizontalDrawerOpened = false;

        if (!stateProvider.isTablet()) {
            if (recipe != null) {
                if (recipe.isRegularVideoRecipe()) {
                    setupViewForRegularVideo();
                } else {
                    setupViewNotRegularVideo();
                }
            }

            recipeTitleWrapper.getTextSizeHelper().updateSize(0);
            animateViewFromLeft();
        }
    }

    private void cancelRunningAnimation() {
        if (runningAnimation != null) {
            runningAnimation.cancel();
        }
    }

    /**
     * Maps the sticky sheet state and the drag progress to a title size factor, a promoted-logo
     * offset and the visibility of the title, source and rating bar. OPEN gives factor 0 and no
     * offset. CLOSE gives factor 1 and shows those views only while the regular-video styling is
     * active. Every other state shows them.
     */
    public void onStickyScrollMoved(float distanceOfTravel, RecipeScrollHelper.StickyScrollViewState nextState) {
        boolean isTablet = stateProvider.isTablet();

        // Starting offset is 0 on tablets and the full offset on phones; OPEN, and
        // BETWEEN_HALF_AND_OPEN on phones, override it.
        float promotedImageTranslationX = isTablet ?
                0 : maxPromotedImageTranslation;

        final float textSize;

        boolean isRecipeSetupForVideo = true;
        switch (nextState) {
            case OPEN:
                textSize = 0;
                promotedImageTranslationX = 0;
                break;
            case BETWEEN_HALF_AND_OPEN:
                if (!isTablet) {
                    // The offset shrinks as progress grows. For progress 0.25 the factor is |1 -
                    // 0.25| = 0.75, so the logo sits at 75% of the maximum offset. The clamp caps
                    // the factor at 1, as for progress -0.5.
                    float transitionFactor = distanceOfTravel;
                    transitionFactor = 1 - transitionFactor;
                    transitionFactor = Math.abs(transitionFactor);
                    transitionFactor = MathUtils.clamp(transitionFactor, 0, 1);
                    promotedImageTranslationX = maxPromotedImageTranslation * transitionFactor;
                }
                // In this state the raw progress itself becomes the size factor.
                textSize = distanceOfTravel;
                break;
            case CLOSE:
                textSize = 1;
                isRecipeSetupForVideo = isRecipeSetupForRegularVideo;
                break;
            default:
                textSize = 1;
        }

        final boolean isRatingViewVisible = isRecipeSetupForVideo;
        // On a phone with the drawer open the factor stays at 1 whatever the sheet state; tablets
        // and a closed drawer use the value derived from the state.
        final float computedTextSize = isTablet || !isHorizontalDrawerOpened ? textSize : 1;

        summaryBinding.promotedImage.setTranslationX(promotedImageTranslationX);
        recipeTitleWrapper.getTextSizeHelper().updateSize(computedTextSize);

        // The source label follows the same visibility rule as the rating bar.
        ViewBinding.setViewVisibleOrInvisible(summaryBinding.itemSource, isRatingViewVisible);

        if (isRatingViewVisible) {
            // TODO add alpha animation value to drive the alpha of this view based on scroll percentage.
            ratingBarIndicatorOnTitleWrapper.getVisibilityAnimationHandler().showViewAnimated();
        } else {
            ratingBarIndicatorOnTitleWrapper.getVisibilityAnimationHandler().setViewInvisibleAnimated();
        }

        if (isRecipeSetupForVideo) {
            recipeTitleWrapper.getVisibilityAnimationHandler().showViewAnimated();
        } else {
            recipeTitleWrapper.getVisibilityAnimationHandler().setViewInvisibleAnimated();
        }
    }

    /**
     * Shows the name holder and slides it in from one full width to the left over 300 ms. It is
     * skipped for YouTube recipes, whose holder is kept gone. If the holder has not been laid out,
     * its width is 0 and the animation starts and ends at 0.
     */
    private void animateViewFromLeft() {
        if (!isRecipeSetupForYoutubeVideo) {
            cancelRunningAnimation();

            recipeNameYumHolderWrapper.getVisibilityAnimationHandler().showViewAnimated();

            View nameHolderView = recipeNameYumHolderWrapper.view;
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                    nameHolderView, "translationX", -nameHolderView.getWidth(), 0
            );

            objectAnimator.setDuration(300);
            runningAnimation = objectAnimator;

            objectAnimator.start();
        }
    }

    /**
     * Stores the recipe, which the drawer and styling code read later, and refreshes the views at
     * once; a null recipe is stored but changes no views.
     */
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
        displayRecipe();
    }

   private void displayRecipe() {
        if (recipe != null) {
            // YouTube recipes only hide the holder; the name, source and logo below are still
            // filled in.
            if (recipe.isYoutubeVideoRecipe()) {
                setupViewForYoutubeVideo();
            } else {
                // Coming back from a YouTube recipe, the holder is shown again without animation
                // before the other styling is applied.
                if (isRecipeSetupForYoutubeVideo) {
                    isRecipeSetupForYoutubeVideo = false;
                    recipeNameYumHolderWrapper.getVisibilityAnimationHandler().showView();
                }

                if (recipe.isRegularVideoRecipe()) {
                    setupViewForRegularVideo();
                } else {
                    setupViewNotRegularVideo();
                }
            }

            recipeTitleWrapper.view.setText(recipe.getName());
            summaryBinding.itemSource.setText(recipe.getSource().getSourceDisplayName());
            // The logo shows only for promoted recipes that have a brand. A null or blank logo URL
            // leaves the view visible without starting a Glide load.
            if (recipe.isPromoted() && recipe.getBrand() != null) {
                summaryBinding.promotedImage.setVisibility(View.VISIBLE);
                String url = recipe.getBrand().getAdLogoUrl();
                if (url != null && TextUtils.getTrimmedLength(url) > 0) {
                    Glide.with(context)
                            .load(url)
                            .into(summaryBinding.promotedImage);
                }
            } else {
                summaryBinding.promotedImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records the YouTube state and removes the holder from the layout; nothing here restyles the
     * title.
     */
    private void setupViewForYoutubeVideo() {
        isRecipeSetupForYoutubeVideo = true;
        recipeNameYumHolderWrapper.getVisibilityAnimationHandler().setViewGone();
    }

    /**
     * Runs only when switching into the regular-video styling, so repeated calls leave the views
     * untouched. The title range gets the large size at both ends.
     */
    private void setupViewForRegularVideo() {
        if (!isRecipeSetupForRegularVideo) {
            isRecipeSetupForRegularVideo = true;

            int titleColor = ContextCompat.getColor(context, R.color.dark_gray_eighty_six_percent);
            int sourceColor = ContextCompat.getColor(context, R.color.medium_gray);

            Resources resources = context.getResources();
            final float recipeNameTextSizeLarge = resources.getDimension(R.dimen.text_size_large);
            final float sourceTextSizeSmall = resources.getDimension(R.dimen.text_size_small);

            recipeTitleWrapper.setTextSizeRange(recipeNameTextSizeLarge, recipeNameTextSizeLarge);
            recipeTitleWrapper.view.setTypeface(ResourcesCompat.getFont(recipeTitleWrapper.view.getContext(), R.font.europa_bold));
            recipeTitleWrapper.view.setTextColor(titleColor);

            summaryBinding.itemSource.setTextColor(sourceColor);
            summaryBinding.itemSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, sourceTextSizeSmall);
            recipeTitleWrapper.view.setLetterSpacing(-0.02f);
        }
    }

    /**
     * When switching out of the regular-video styling, this restores a white title, light source
     * text, zero letter spacing and a range from large to regular, or large at both ends for
     * guided recipes. If the regular-video styling was not active, only guided recipes are
     * touched: they get the large-only range and the bold font, and other recipes keep their
     * current range.
     */
    private void setupViewNotRegularVideo() {
        Resources resources = context.getResources();

        final float recipeNameTextSizeSmall = resources.getDimension(R.dimen.text_size_regular);
        final float recipeNameTextSizeLarge = resources.getDimension(R.dimen.text_size_large);
        final float sourceTextSizeSmall = resources.getDimension(R.dimen.text_size_small);

        if (isRecipeSetupForRegularVideo) {
            isRecipeSetupForRegularVideo = false;
            int titleColor = ContextCompat.getColor(context, R.color.white);
            int sourceColor = ContextCompat.getColor(context, R.color.light_gray_twelve_percent);

            if (recipe != null && recipe.isGuided()) {
                recipeTitleWrapper.setTextSizeRange(recipeNameTextSizeLarge, recipeNameTextSizeLarge);
            } else {
                recipeTitleWrapper.setTextSizeRange(recipeNameTextSizeLarge, recipeNameTextSizeSmall);
            }

            recipeTitleWrapper.view.setTextColor(titleColor);
            recipeTitleWrapper.view.setTypeface(ResourcesCompat.getFont(recipeTitleWrapper.view.getContext(), R.font.europa_bold));

            summaryBinding.itemSource.setTextColor(sourceColor);
            summaryBinding.itemSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, sourceTextSizeSmall);
            recipeTitleWrapper.view.setLetterSpacing(0);
        } else {
            if (recipe != null && recipe.isGuided()) {
                recipeTitleWrapper.setTextSizeRange(recipeNameTextSizeLarge, recipeNameTextSizeLarge);
                recipeTitleWrapper.view.setTypeface(ResourcesCompat.getFont(recipeTitleWrapper.view.getContext(), R.font.europa_bold));
            }
        }
    }

    /**
     * Passes the rating to the rating bar on the title.
     */
    public void setRating(int rating) {
        ratingBarIndicatorOnTitleWrapper.view.setRating(rating);
    }
}
