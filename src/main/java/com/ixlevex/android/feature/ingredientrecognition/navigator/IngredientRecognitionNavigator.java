/*
 * Launches the screens and dialogs of ingredient recognition: an add-or-edit ingredient fragment,
 * two dialogs, the recipe detail page, a source profile page and the recognition intro screen.
 * Instance methods share the fragment manager and context taken from one activity at construction,
 * so an instance is tied to that activity. The two static methods need no instance: they log an
 * entry event first and then start the intro screen, either directly or through a result launcher
 * when the caller needs ingredients back.
 */
package com.ixlevex.android.feature.ingredientrecognition.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.analytics.IngredientRecognitionAnalytics;
import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.ingredientrecognition.IRIntroActivity;
import com.ixlevex.android.feature.ingredientrecognition.dialog.AddIngredientsPromptDialog;
import com.ixlevex.android.feature.ingredientrecognition.dialog.PartialRecognitionDialog;
import com.ixlevex.android.feature.ingredientrecognition.fragment.RecognitionAddIngredientFragment;
import com.ixlevex.android.feature.ingredientrecognition.model.OpenIrRecipeData;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionOpenEvent;

/**
 * Navigation actions for Ingredient Recognition feature
 */
public class IngredientRecognitionNavigator {

    private static final String TAG = IngredientRecognitionNavigator.class.getSimpleName();

    /**
     * Taken from the activity's support fragment manager; every fragment and dialog shown here
     * goes through it.
     */
    private final FragmentManager fragmentManager;
    /**
     * The same activity as the fragment manager, used to build intents and start activities.
     */
    private final Context context;

    public IngredientRecognitionNavigator(FragmentActivity ctx) {
        fragmentManager = ctx.getSupportFragmentManager();
        context = ctx;
    }

    /**
     * Navigate to the edit or add ingredient fragment
     * @param manualAddIngredientData the data for the edit or add ingredient fragment
     */
    public void navigateAddIngredientFragment(ManualAddIngredientData manualAddIngredientData) {
        // A null argument is ignored and nothing is shown.
        if (null != manualAddIngredientData) {
            YLog.debug(TAG, "navigateAddIngredientFragment");
            RecognitionAddIngredientFragment fragment = RecognitionAddIngredientFragment.newInstance(manualAddIngredientData);
            // The fragment is added on top of the root container rather than replacing it, and is
            // pushed on the back stack so Back pops it and reveals what was underneath.
            fragmentManager.beginTransaction().add(R.id.root_container,fragment)
                    .addToBackStack("RecognitionAddIngredientFragment").commit();
        }
    }

    /**
     * show the partial recognition dialog
     */
    public void showPartialRecognitionFragment(){
        YLog.debug(com.ixlevex.android.feature.ingredientrecognition.navigator.IngredientRecognitionNavigator.TAG, "navigateAddIngredientFragment");
        // The tag lookup keeps a second partial recognition dialog from being shown while one is
        // already attached.
        if (fragmentManager.findFragmentByTag("PartialRecognitionDialog") == null) {
            PartialRecognitionDialog partialRecognitionDialog = new PartialRecognitionDialog();
            // showNow commits the transaction at once, so the tag lookup above finds this dialog
            // as soon as the call returns.
            partialRecognitionDialog.showNow(fragmentManager, "PartialRecognitionDialog");
        }
    }

    /**
     * show the prompt dialog within IR to add missed ingredients.
     */
    public void showPrompt() {
        YLog.debug(TAG, "navigateAddIngredientsPromptDialog");
        // Skips showing the prompt when a fragment with this tag is already present.
        if (fragmentManager.findFragmentByTag("AddIngredientsPromptDialog") == null) {
            AddIngredientsPromptDialog dialog = new AddIngredientsPromptDialog();
            dialog.show(fragmentManager, "AddIngredientsPromptDialog");
        }
    }

    /**
     * request the recipe detail page for a recipe
     * @param openIrRecipeData data to display a recipe detail page
     */
    public void showRecipe(OpenIrRecipeData openIrRecipeData) {
        YLog.debug(TAG, "showRecipe");
        // The argument and its recipe must be non-null, since the recipe is read without checks;
        // the position and total item count are passed on as the recipe's place in the result
        // list.
        RecipeDetailsIntentData data =
                new RecipeDetailsIntentData.Builder()
                        .setRecipeId(openIrRecipeData.getRecipe().getId())
                        .setRecipeType(openIrRecipeData.getRecipe().getItemType())
                        .setLocalContentId("")
                        .setLocalSourceArea("temporary_ingredient_recognition_search_results")
                        .setRecipePosition(openIrRecipeData.getPosition())
                        .setRecipeLocalSource(14)
                        .setRecipeSourceFilter(openIrRecipeData.getRecipe().getCurrentGroup())
                        .setListOffset(openIrRecipeData.getTotalItemCount())
                        .setRecipeOpenedFrom("IR/drawer")
                        .create();
        Intent intent = RecipeActivity.buildRecipeActivityLaunchIntent(context, data);
        // setFlags replaces any flags the launch intent already had with single-top, so an already
        // topmost recipe screen receives this intent instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * show the profile page for the recipe's source
     * @param recipe The recipe for which to show the sources profile
     */
    public void showSource(Recipe recipe){
        // Stays null when the recipe has no profile, and the extra is then put with a null value.
        String profileName = null;
        if(recipe.getProfile() != null){
            profileName = recipe.getProfile().getProfileName();
        }
        Intent intent = new Intent(context, OtherSourcesProfileActivity.class);
        intent.putExtra("extra_recipe_profile_name",profileName);
        context.startActivity(intent);
    }

    /**
     * Logs the camera entry point before opening the intro screen in plain mode, where the
     * add-ingredient flag is false.
     */
    public static void showIR(Context context) {
        IngredientRecognitionAnalytics analytics = new IngredientRecognitionAnalytics();
        analytics.trackRecognitionEntry(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
                IngredientRecognitionOpenEvent.EntryPoint.CAMERA);
        Intent intent = new Intent(context, IRIntroActivity.class);
        intent.putExtra("extra_add_ingredient_intent", false);
        context.startActivity(intent);
    }

    /**
     * Opens the intro screen for adding ingredients to a list, launched through the caller's
     * result launcher so the caller receives the outcome.
     */
    public static void showIRForPlanning(Activity activity,
                                         boolean isShoppingList,
                                         ActivityResultLauncher<Intent> ingredientsLauncher) {
        // The entry point logged depends on the target: the shopping list when the flag is true,
        // otherwise the virtual pantry.
        IngredientRecognitionOpenEvent.EntryPoint entryPoint =
                isShoppingList ? IngredientRecognitionOpenEvent.EntryPoint.SHOPPING_LIST_ADD
                : IngredientRecognitionOpenEvent.EntryPoint.VIRTUAL_PANTRY_ADD;

        IngredientRecognitionAnalytics analytics = new IngredientRecognitionAnalytics();
        analytics.trackRecognitionEntry(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
                        entryPoint);
        Intent intent = new Intent(activity, IRIntroActivity.class);
        intent.putExtra("extra_add_ingredient_intent", true);
        // The same flag is passed on so the intro screen knows which list it is filling.
        intent.putExtra("EXTRA_INGREDIENT_RECOGNITION_SHOPPING_VIEW", isShoppingList);
        ingredientsLauncher.launch(intent);
    }
}
