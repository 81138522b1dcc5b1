/*
 * Fills and styles the recipe summary bar and swaps it with a smaller version as a side drawer
 * moves, opens and closes. Both versions show the same time, calories and ingredient count.
 * setRecipe and setIngredients store their data and then call displayRecipe, which draws nothing
 * until a recipe has been set. The kind of recipe picks the styling: a YouTube recipe hides both
 * bars and turns off the drawer handlers, and other recipes switch the full bar between
 * regular-video styling and the other styling. Opening and closing the drawer slide one bar in
 * over 300 ms and first cancel any slide that is still running.
 */
package com.ixlevex.android.feature.recipe;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.feature.recipe.model.mapper.NutritionTextMapper;
import com.ixlevex.android.feature.recipe.util.ViewHelper;
import com.ixlevex.android.util.recipe.RecipeHelper;

import java.util.Collection;

public class RecipeBarHandler {

    private final Context context;

    /**
     * Wrappers around the full and small bar views; visibility changes go through their visibility
     * handlers, and the small bar's starting left margin comes from its move helper.
     */
    private final ViewHelper<View> recipeBarWrapper;
    private final ViewHelper<View> recipeBarSmallWrapper;

    @NonNull
    private final TextView recipeDirectionsTime;
    @NonNull
    private final TextView recipeDirectionsTimeLabel;
    @NonNull
    private final TextView recipeCaloriesLabel;
    @NonNull
    private final TextView recipeCalories;
    @NonNull
    private final TextView recipeIngredientsCounterLabel;
    @NonNull
    private final TextView recipeIngredientsCounter;

    /**
     * Root view passed to the constructor; both styling methods look up the four separators
     * through it each time they restyle.
     */
    @NonNull
    private final View holder;

    @NonNull
    private final TextView recipeDirectionsTimeSmall;
    @NonNull
    private final TextView recipeDirectionsTimeLabelSmall;
    @NonNull
    private final TextView recipeCaloriesSmall;
    @NonNull
    private final TextView recipeIngredientsCounterSmall;

    /**
     * Last slide animator started by onDrawerOpened or onDrawerClosed, kept so the next one can
     * cancel it; it is never set back to null.
     */
    @Nullable
    private Animator runningAnimation;

    private AppStateProvider stateProvider;
    /**
     * Set while a YouTube recipe is shown; each drawer handler returns early while it is true, so
     * the hidden bars stay hidden.
     */
    private boolean isRecipeSetupForYoutubeVideo;
    /**
     * Records which of the two stylings is applied, so a restyle runs only when the styling
     * changes; it starts false, so a first recipe that is neither YouTube nor regular video keeps
     * the layout's own styling.
     */
    private boolean isRecipeSetupForRegularVideo;

    private NutritionTextMapper nutritionTextMapper;
    private RecipeHelper recipeHelper;
    private Recipe recipe;
    private Collection<IngredientLinesDto> ingredients;

    /**
     * Calls inject first so stateProvider is set before any drawer event reaches this object. The
     * views are looked up once from the given root and kept for the handler's lifetime; the three
     * content areas pass their clicks to the callback and do nothing else here.
     */
    public RecipeBarHandler(@NonNull View view,
                            @NonNull final Callback callback) {
        inject();

        holder = view;
        context = view.getContext();

        View recipeBarView = view.findViewById(R.id.recipe_bar);
        recipeBarWrapper = new ViewHelper<>(recipeBarView, 300);

        View recipeBarSmallView = view.findViewById(R.id.recipe_bar_small);
        recipeBarSmallWrapper = new ViewHelper<>(recipeBarSmallView, 300);

        recipeDirectionsTime = view.findViewById(R.id.minutes_counter);
        recipeDirectionsTimeLabel = view.findViewById(R.id.time_counter_label);
        recipeCaloriesLabel = view.findViewById(R.id.textViewCalories);
        recipeCalories = view.findViewById(R.id.calories_counter);
        recipeIngredientsCounterLabel = view.findViewById(R.id.textViewCount);
        recipeIngredientsCounter = view.findViewById(R.id.ingredients_counter);

        recipeDirectionsTimeSmall = view.findViewById(R.id.minutes_counter_small);
        recipeDirectionsTimeLabelSmall = view.findViewById(R.id.time_counter_label_small);
        recipeCaloriesSmall = view.findViewById(R.id.calories_counter_small);
        recipeIngredientsCounterSmall = view.findViewById(R.id.ingredients_counter_small);

        view.findViewById(R.id.ingredients_content).setOnClickListener(view1 -> callback.onIngredientsClicked());
        view.findViewById(R.id.nutrition_content).setOnClickListener(view1 -> callback.onNutritionClicked());
        view.findViewById(R.id.directions_content).setOnClickListener(view1 -> callback.onDirectionsClicked());
    }

    /**
     * Returns without drawing until setRecipe has set both recipe and recipeHelper, so ingredients
     * given earlier only show once the recipe arrives. The mode branch runs before the texts are
     * set. The same time, label, calories and count are written to both bars, so whichever bar the
     * drawer swaps in is current.
     */
    private void displayRecipe() {
        if (recipeHelper != null && recipe != null) {
            if (recipe.isYoutubeVideoRecipe()) {
                setupViewForYoutubeVideo();
            } else {
                // Brings back the full bar that setupViewForYoutubeVideo hid and clears the flag,
                // so the drawer handlers become active again.
                if (isRecipeSetupForYoutubeVideo) {
                    isRecipeSetupForYoutubeVideo = false;
                    recipeBarWrapper.getVisibilityAnimationHandler().showView();
                }
                if (recipe.isRegularVideoRecipe()) {
                    setupViewForRegularVideo();
                } else {
                    setupViewNotRegularVideo();
                }
            }
            String time = recipeHelper.getDirectionTime();
            recipeDirectionsTime.setText(time);
            String timeLabel = recipeHelper.getDirectionTimeLabel(context);
            recipeDirectionsTimeLabel.setText(timeLabel);

            recipeDirectionsTimeSmall.setText(time);
            recipeDirectionsTimeLabelSmall.setText(timeLabel);

            recipeCalories.setText(nutritionTextMapper.getRecipeCalories(recipe.nutritionData));
            // A null collection, before setIngredients is called, counts as 0; twelve ingredient
            // lines show as "12" in both bars.
            int ingredientsSize = ingredients == null ? 0 : ingredients.size();
            recipeIngredientsCounter.setText(String.valueOf(ingredientsSize));

            recipeCaloriesSmall.setText(nutritionTextMapper.getRecipeCalories(recipe.nutritionData));
            recipeIngredientsCounterSmall.setText(String.valueOf(ingredientsSize));
        }
    }

    /**
     * Sets the flag before hiding, so the drawer handlers stop acting at once; both bars are set
     * gone without animation.
     */
    private void setupViewForYoutubeVideo() {
        isRecipeSetupForYoutubeVideo = true;
        recipeBarWrapper.getVisibilityAnimationHandler().setViewGone();
        recipeBarSmallWrapper.getVisibilityAnimationHandler().setViewGone();
    }

    /**
     * Runs only when switching into this styling; later regular-video recipes skip all of it until
     * setupViewNotRegularVideo clears the flag.
     */
    private void setupViewForRegularVideo() {
        if (!isRecipeSetupForRegularVideo) {
            isRecipeSetupForRegularVideo = true;

            int textColor = ContextCompat.getColor(context, R.color.dark_gray_seventy_percent);
            int separatorColor = ContextCompat.getColor(context, R.color.medium_gray);

            recipeCalories.setTextColor(textColor);
            recipeCalories.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_bold));

            recipeCaloriesLabel.setTextColor(textColor);
            recipeCaloriesLabel.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_regular));

            recipeIngredientsCounter.setTextColor(textColor);
            recipeIngredientsCounter.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_bold));

            recipeIngredientsCounterLabel.setTextColor(textColor);
            recipeIngredientsCounterLabel.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_regular));

            recipeDirectionsTime.setTextColor(textColor);
            recipeDirectionsTime.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_bold));

            recipeDirectionsTimeLabel.setTextColor(textColor);
            recipeDirectionsTimeLabel.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_regular));

            // getDimension returns pixels, so the sizes are applied with COMPLEX_UNIT_PX to avoid
            // scaling them a second time; only the label dimension differs from the other styling.
            Resources resources = context.getResources();
            float counterSize = resources
                    .getDimension(R.dimen.recipe_detail_counter_size);
            float textSize = resources.getDimension(R.dimen.recipe_detail_counter_label_regular_video_size);

            recipeCalories.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterSize);
            recipeIngredientsCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterSize);
            recipeDirectionsTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterSize);

            recipeCaloriesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            recipeIngredientsCounterLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            recipeDirectionsTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // Letter spacing is in ems, so 0.03 adds three hundredths of the text size between
            // letters; setupViewNotRegularVideo sets it back to 0.
            recipeCalories.setLetterSpacing(0.03f);
            recipeIngredientsCounter.setLetterSpacing(0.03f);
            recipeDirectionsTime.setLetterSpacing(0.03f);
            recipeCaloriesLabel.setLetterSpacing(0.03f);
            recipeIngredientsCounterLabel.setLetterSpacing(0.03f);
            recipeDirectionsTimeLabel.setLetterSpacing(0.03f);

            // The separators are looked up each time the bar is restyled instead of being kept in
            // fields.
            holder.findViewById(R.id.recipe_bar_separator_1).setBackgroundColor(separatorColor);
            holder.findViewById(R.id.recipe_bar_separator_2).setBackgroundColor(separatorColor);
            holder.findViewById(R.id.recipe_bar_separator_3).setBackgroundColor(separatorColor);
            holder.findViewById(R.id.recipe_bar_separator_4).setBackgroundColor(separatorColor);
        }
    }

    /**
     * Reverses setupViewForRegularVideo and runs only while that styling is applied: the counters
     * turn white, and the labels and separators share one color.
     */
    private void setupViewNotRegularVideo() {
        if (isRecipeSetupForRegularVideo) {
            isRecipeSetupForRegularVideo = false;

            int separatorColor = ContextCompat.getColor(context, R.color.dark_gray_thirty_eight_percent);
            int calorieCountColor = ContextCompat.getColor(context, R.color.white);
            int textColor = ContextCompat.getColor(context, R.color.dark_gray_thirty_eight_percent);

            recipeCalories.setTextColor(calorieCountColor);
            recipeCalories.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_bold));

            recipeCaloriesLabel.setTextColor(textColor);
            recipeCaloriesLabel.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_regular));

            recipeIngredientsCounter.setTextColor(calorieCountColor);
            recipeIngredientsCounter.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_bold));

            recipeIngredientsCounterLabel.setTextColor(textColor);
            recipeIngredientsCounterLabel.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_regular));

            recipeDirectionsTime.setTextColor(calorieCountColor);
            recipeDirectionsTime.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_bold));

            recipeDirectionsTimeLabel.setTextColor(textColor);
            recipeDirectionsTimeLabel.setTypeface(ResourcesCompat.getFont(recipeDirectionsTime.getContext(), R.font.europa_regular));

            // The counters keep the same size as in the regular-video styling; only the label
            // dimension changes.
            Resources resources = context.getResources();
            float counterSize = resources
                    .getDimension(R.dimen.recipe_detail_counter_size);
            float textSize = resources
                    .getDimension(R.dimen.recipe_detail_counter_label_size);

            recipeCalories.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterSize);
            recipeIngredientsCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterSize);
            recipeDirectionsTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, counterSize);

            recipeCaloriesLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            recipeIngredientsCounterLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            recipeDirectionsTimeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            recipeCalories.setLetterSpacing(0.0f);
            recipeIngredientsCounter.setLetterSpacing(0.0f);
            recipeDirectionsTime.setLetterSpacing(0.0f);
            recipeCaloriesLabel.setLetterSpacing(0.0f);
            recipeIngredientsCounterLabel.setLetterSpacing(0.0f);
            recipeDirectionsTimeLabel.setLetterSpacing(0.0f);

            holder.findViewById(R.id.recipe_bar_separator_1).setBackgroundColor(separatorColor);
            holder.findViewById(R.id.recipe_bar_separator_2).setBackgroundColor(separatorColor);
            holder.findViewById(R.id.recipe_bar_separator_3).setBackgroundColor(separatorColor);
            holder.findViewById(R.id.recipe_bar_separator_4).setBackgroundColor(separatorColor);
        }
    }

    /**
     * Fetches the app state from the application provider; the drawer handlers read isTablet from
     * it.
     */
    private void inject() {
        stateProvider = IxlevexApp.getProvider().provideAppState();
    }

    /**
     * Acts only on phones and for non-YouTube recipes: it hides both bars with animation and
     * shifts the small bar left by the drag distance. The margin is recomputed from the move
     * helper's initial value on each call instead of being added to, so repeated calls do not
     * drift; an initial margin of 16 and a drag of 40 gives -24.
     */
    public void onDrawerMoved(int dragPixels) {
        if (!stateProvider.isTablet() && !isRecipeSetupForYoutubeVideo) {
            recipeBarWrapper.getVisibilityAnimationHandler().setViewInvisibleAnimated();
            recipeBarSmallWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();

            ViewGroup.MarginLayoutParams targetLayoutParams = (ViewGroup.MarginLayoutParams) recipeBarSmallWrapper.view.getLayoutParams();
            targetLayoutParams.leftMargin = recipeBarSmallWrapper.getMoveHelper().initialMarginLeft - dragPixels;
            recipeBarSmallWrapper.view.setLayoutParams(targetLayoutParams);
        }
    }

    /**
     * Cancels the previous slide first so two animators do not drive translationX at the same
     * time. The small bar then slides from minus its own width to 0, so a 360-pixel-wide bar
     * starts at -360. A view that has not been laid out yet has width 0 and does not move.
     */
    public void onDrawerOpened() {
        if (!stateProvider.isTablet() && !isRecipeSetupForYoutubeVideo) {
            cancelRunningAnimation();

            recipeBarWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
            recipeBarSmallWrapper.getVisibilityAnimationHandler().showViewAnimated();
            runningAnimation = ObjectAnimator.ofFloat(recipeBarSmallWrapper.view, "translationX", -recipeBarSmallWrapper.view.getWidth(), 0);
            runningAnimation.setDuration(300);
            runningAnimation.start();
        }
    }

    /**
     * Works like onDrawerOpened with the same guards and cancelling, but swaps and slides in the
     * full bar instead of the small one.
     */
    public void onDrawerClosed() {
        if (!stateProvider.isTablet() && !isRecipeSetupForYoutubeVideo) {
            cancelRunningAnimation();

            recipeBarSmallWrapper.getVisibilityAnimationHandler().setViewGoneAnimated();
            recipeBarWrapper.getVisibilityAnimationHandler().showViewAnimated();
            runningAnimation = ObjectAnimator.ofFloat(recipeBarWrapper.view, "translationX", -recipeBarWrapper.view.getWidth(), 0);
            runningAnimation.setDuration(300);
            runningAnimation.start();
        }
    }

    private void cancelRunningAnimation() {
        if (runningAnimation != null) {
            runningAnimation.cancel();
        }
    }

    /**
     * Builds a new RecipeHelper and NutritionTextMapper for each recipe before displaying, since
     * displayRecipe reads from both.
     */
    public void setRecipe(@NonNull Recipe recipe) {
        this.recipe = recipe;
        recipeHelper = new RecipeHelper(recipe);
        nutritionTextMapper = new NutritionTextMapper(context);
        displayRecipe();
    }

    /**
     * Stores the collection and redraws; before setRecipe has been called, this only stores it.
     */
    public void setIngredients(@NonNull Collection<IngredientLinesDto> ingredients) {
        this.ingredients = ingredients;
        displayRecipe();
    }

    /**
     * Receives clicks on the ingredients, nutrition and directions areas;
     * RecipeHeaderHandler.Callback extends it.
     */
    public interface Callback {
        void onIngredientsClicked();

        void onNutritionClicked();

        void onDirectionsClicked();
    }
}
