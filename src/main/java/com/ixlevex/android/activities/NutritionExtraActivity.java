/*
 * Shows a recipe's nutrition facts scaled to a chosen number of servings, on a screen that
 * animates in and out with a shared-element move transition. A caller builds the launch intent
 * with the recipe as a JSON string; onCreate parses it, or the saved copy after recreation, sends
 * recipe-open tracking, and fills every nutrition row through processRecipeNutrition. Tapping the
 * servings area opens a ServingsDialogFragment whose listener writes the new count on screen and
 * recomputes the rows. The servings TextView doubles as state: onSaveInstanceState and
 * showServingOptions both parse its text back to an int, so it has to hold only a plain integer.
 */
package com.ixlevex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.databinding.ActivityNutritionExtraBinding;
import com.ixlevex.android.feature.recipe.model.mapper.NutritionTextMapper;
import com.ixlevex.android.feature.recipe.servings.ServingsDialogFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

/**
 *  Activity that is used to display the nutrition facts of a recipe for a selectable
 *  number of servings.
 */
public class NutritionExtraActivity extends BaseActivity {

    //  Key used to store the recipe json, between this activity's life cycles.
    private static final String RECIPE_JSON = "recipe_json";
    //  Key used to store the number of servings, between this activity's life cycles.
    private static final String NUMBER_OF_SERVINGS = "number_of_servings";
    //  Servings dialog tag.
    private static final String SERVINGS_DIALOG_TAG = "recipe:servingsDialog";

    //  Contains a reference to the number of servings for the recipe on screen.
    private TextView servingsNumber;
    //  Contains a reference to the plurality of the servings text on screen.
    private TextView servingsPluralText;

    //  The recipe with the data.
    private Recipe mRecipe;
    //  Contains the views for the recipe nutrition facts.
    private View mRecipeNutritionLayout;

    //  Nutrition text mapper.
    private NutritionTextMapper nutritionTextMapper;

    /**
     * The recipe travels as a JSON string under RECIPE_JSON, the same key onSaveInstanceState
     * writes, so onCreate reads both sources with the same parser.
     */
    public static Intent buildNutritionLaunchIntent(Context context, String recipeString) {
        Intent intent = new Intent(context, NutritionExtraActivity.class);
        intent.putExtra(RECIPE_JSON, recipeString);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //  Set up the shared element transitions.
        TransitionSet enterTransition = (TransitionSet) TransitionInflater.from(this)
                .inflateTransition(android.R.transition.move);
        // One 400 ms move set, with all its moves running together, is used for both entering and
        // leaving, so the shared header animates the same way in each direction.
        enterTransition.setDuration(400);
        enterTransition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        getWindow().setSharedElementEnterTransition(enterTransition);
        getWindow().setSharedElementExitTransition(enterTransition);

        // The window transitions are set before this call and before any content is attached.
        super.onCreate(savedInstanceState);

        // The binding is inflated without a parent and only its root is used; the views are then
        // looked up by id below.
        setContentView(ActivityNutritionExtraBinding.inflate(getLayoutInflater(), null, false).rootView);

        //  Initialize the text views
        servingsNumber = (TextView) findViewById(R.id.servings_number);
        servingsPluralText = (TextView) findViewById(R.id.recipe_nutrition_details_servings_plural_text);

        //  Initialize the general layout views.
        mRecipeNutritionLayout = findViewById(R.id.nutrition_facts);

        //  Set the transition name of the root view.
        ViewCompat.setTransitionName(findViewById(R.id.root_view), "nutrition_header");

        // showServingOptions returns early when no recipe was parsed, so this tap is harmless on
        // an empty screen.
        findViewById(R.id.servings_container).setOnClickListener(v -> showServingOptions());

        findViewById(R.id.back_action_button)
                .setOnClickListener(v -> onBackPressed());

        // This intent copy is replaced below whenever saved state exists.
        mRecipe = getIntent() != null ?
                Recipe.createRecipeFromJson(getIntent().getStringExtra(RECIPE_JSON)) :
                null;

        nutritionTextMapper = new NutritionTextMapper(this);

        //  Default to one serving.
        int servings = 1;

        //  Restore the recipe and the servings from the saved instance state.
        if (savedInstanceState != null) {
            // After recreation the saved JSON wins over the intent; onSaveInstanceState writes
            // this key only when mRecipe was non-null, so a missing key hands null to the parser
            // here.
            mRecipe = Recipe.createRecipeFromJson(savedInstanceState.getString(RECIPE_JSON));
            // The count comes from the servings text at save time, so a chosen value such as 4
            // survives rotation instead of falling back to 1.
            servings = savedInstanceState.getInt(NUMBER_OF_SERVINGS);
        }

        // Tracking runs on every creation, including after rotation, with the nutrition-expanded
        // module built into the recipe URL.
        TrackingRecipeType trackingRecipeType = RecipeAnalyticsHelper.mapRecipeType(mRecipe.getItemType());
        DDETracking.handleOpenRecipe(
                DDETracking.generateRecipeCurrentUrl(
                        mRecipe.getId(),
                        trackingRecipeType,
                        AnalyticsConstants.DDETrackingRecipeModules.NUTRITION_EXPANDED
                ),
                mRecipe.isPromoted()
        );

        RecipeAnalyticsHelper.trackRecipePageView(AnalyticsConstants.ViewType.RECIPE_NUTRITION_EXPANDED, mRecipe,
                this);

        // Fills the rows for the restored or default count before any restored dialog is rebound.
        processRecipeNutrition(servings);

        // A dialog open before recreation comes back from the fragment manager under its tag; the
        // listener set in showServingOptions belonged to the previous activity, so it is set again
        // here to make later picks update this screen.
        ServingsDialogFragment restoredServings = (ServingsDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(SERVINGS_DIALOG_TAG);
        if (restoredServings != null) {
            restoredServings.setListener(createServingsListener());
        }
    }

    /**
     * Does nothing when mRecipe is null, leaving the layout as inflated. Otherwise each row asks
     * the mapper for one nutrient's text from nutritionData and the count; for servings 2, every
     * getter receives 2 and the label uses the plural form chosen by getQuantityText.
     */
    private void processRecipeNutrition(int servings) {
        if (mRecipe != null) {
            //  Display the recipe nutrition layout.
            mRecipeNutritionLayout.setVisibility(View.VISIBLE);

            //  Set the servings number
            servingsNumber.setText(String.valueOf(servings));
            //  Set the plurality of the servings text.
            servingsPluralText.setText(getResources().getQuantityText(R.plurals.servings_plurals, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.nutrition_calories)))
                    .setText(nutritionTextMapper.getNutritionCalories(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.nutrition_calories_fat)))
                    .setText(nutritionTextMapper.getNutritionFatCalories(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.total_fat)))
                    .setText(nutritionTextMapper.getTotalFat(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.total_fat_percentage)))
                    .setText(nutritionTextMapper.getTotalFatPercentageText(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.saturated_fat)))
                    .setText(nutritionTextMapper.getSaturatedFat(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.saturated_fat_percentage)))
                    .setText(nutritionTextMapper.getSaturatedFatPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.trans_fat)))
                    .setText(nutritionTextMapper.getTransFat(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.trans_fat_percentage)))
                    .setText(nutritionTextMapper.getTransFatPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.cholesterol)))
                    .setText(nutritionTextMapper.getCholesterol(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.cholesterol_percentage)))
                    .setText(nutritionTextMapper.getCholesterolPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.sodium)))
                    .setText(nutritionTextMapper.getSodium(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.sodium_percentage)))
                    .setText(nutritionTextMapper.getSodiumPercentageText(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.potassium)))
                    .setText(nutritionTextMapper.getPotassium(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.potassium_percentage)))
                    .setText(nutritionTextMapper.getPotassiumPercentageText(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.total_carbohydrate)))
                    .setText(nutritionTextMapper.getTotalCarbohydrates(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.total_carbohydrate_percentage)))
                    .setText(nutritionTextMapper.getTotalCarbohydratesPercentageText(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.dietary_fiber)))
                    .setText(nutritionTextMapper.getDietaryFiber(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.dietary_fiber_percentage)))
                    .setText(nutritionTextMapper.getDietaryFiberPercentageText(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.sugars)))
                    .setText(nutritionTextMapper.getSugars(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.sugars_percentage)))
                    .setText(nutritionTextMapper.getSugarsPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.protein)))
                    .setText(nutritionTextMapper.getProtein(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.protein_percentage)))
                    .setText(nutritionTextMapper.getProteinPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.vitamin_a_percentage)))
                    .setText(nutritionTextMapper.getVitaminAPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.vitamin_c_percentage)))
                    .setText(nutritionTextMapper.getVitaminCPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.calcium_percentage)))
                    .setText(nutritionTextMapper.getCalciumPercentage(mRecipe.nutritionData, servings));

            ((TextView)(mRecipeNutritionLayout.findViewById(R.id.iron_percentage)))
                    .setText(nutritionTextMapper.getIronPercentage(mRecipe.nutritionData, servings));

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecipe != null) {
            // The recipe is saved through toString and read back with createRecipeFromJson in
            // onCreate, so toString has to yield JSON that parser accepts.
            outState.putString(RECIPE_JSON, mRecipe.toString());
        }
        // The count is taken from the on-screen text rather than a field, which keeps the text as
        // the one source of truth for servings.
        outState.putInt(NUMBER_OF_SERVINGS, Integer.parseInt(servingsNumber.getText().toString()));
    }

    @Override
    public void addScreenParamsForTracking(AnalyticsEvent event) {
        // Screen parameters for every tracked event on this screen carry the recipe id.
        YAnalyticsHelper.addAnalyticsScreenParams(event, "recipe", mRecipe.getId());
    }

    public void showServingOptions() {
        // Without a recipe there is no default serving count to offer.
        if (mRecipe == null) {
            //  There is no recipe to retrieve any data to display the servings options.
            return;
        }

        ServingsDialogFragment serving = new ServingsDialogFragment();

        Bundle arguments = new Bundle();
        // The recipe's own serving count is passed as the default choice, with 99 as the highest
        // count offered.
        arguments.putInt("DefaultServings", mRecipe.getNumberOfServings().intValue());
        arguments.putInt("ServingsMax", 99);
        // Holds the count currently shown, parsed from the servings text, so the dialog opens on
        // the last selection.
        final int recipeIngredientCount = Integer.parseInt(servingsNumber.getText().toString());
        arguments.putInt("CurrentServings", recipeIngredientCount);
        serving.setArguments(arguments);

        // The dialog is shown under SERVINGS_DIALOG_TAG, the tag onCreate uses to find it after
        // recreation.
        serving.show(getSupportFragmentManager(), SERVINGS_DIALOG_TAG);
        // Set right after show, before the user can pick a value in the new dialog.
        serving.setListener(createServingsListener());
    }

    /**
     * Used both for new dialogs and for one restored after recreation, so each gets a listener
     * bound to the current activity.
     */
    private ServingsDialogFragment.ServingsOptionChangedListener createServingsListener() {
        return new ServingsDialogFragment.ServingsOptionChangedListener() {
            @Override
            public void onNewServingsSelected(int oldServingsNumber, final int newServingsNumber) {
                // Writing the count into the text first matters because later saves and dialog
                // openings read it back from there.
                servingsNumber.setText(String.valueOf(newServingsNumber));
                servingsPluralText.setText(getResources().getQuantityText(R.plurals.servings_plurals, newServingsNumber));

                // Recomputes every row for the new count, e.g. moving from 1 to 3 passes 3 to each
                // mapper getter.
                processRecipeNutrition(newServingsNumber);
            }

            // Dismissing needs no work; the screen keeps the last selected count.
            @Override
            public void onDialogDismissed() {

            }
        };
    }
}
