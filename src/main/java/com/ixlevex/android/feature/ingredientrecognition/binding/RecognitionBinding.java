/*
 * Data binding adapters for the recognition UI. setIncludeIngredients rebuilds a flex layout that
 * holds a header and one chip, with name and image, for each included ingredient.
 * setAnimationController plays a yum or unyum animation on a recipe's button container only while
 * the item's hasChanged flag is set. It clears the flag when the animation ends, so later rebinds
 * of the same item do not play the animation again.
 */
package com.ixlevex.android.feature.ingredientrecognition.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.controllers.YumButtonAnimationController;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;
import com.ixlevex.android.ui.AnimationRelativeLayout;

import java.util.Collection;

public class RecognitionBinding {
    @BindingAdapter("includeIngredients")
    public static void setIncludeIngredients(
            FlexboxLayout flexboxLayout,
            @NonNull Collection<IngredientItemViewModel> includeIngredients) {

        // Clears earlier chips first so that repeated bindings do not add duplicates.
        flexboxLayout.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(flexboxLayout.getContext());

        // An empty collection leaves the layout empty, with no header.
        if (!includeIngredients.isEmpty()) {
            // The header is attached directly, so it comes first. The chips below are inflated
            // without attaching and are then added in collection order.
            layoutInflater.inflate(R.layout.ingredient_recognition_includes_text, flexboxLayout, true);

            for (IngredientItemViewModel ingredientItemViewModel : includeIngredients) {
                View itemView = layoutInflater.inflate(R.layout.view_includes_ingredient, flexboxLayout, false);

                TextView textView = itemView.findViewById(R.id.ingredient_name);
                ImageView imageView = itemView.findViewById(R.id.ingredient_image);
                textView.setText(ingredientItemViewModel.label);

                // Shows the placeholder drawable while the image loads. Glide ties the request to
                // the layout's context.
                Glide.with(flexboxLayout.getContext())
                        .load(ingredientItemViewModel.imageUrl)
                        .placeholder(R.drawable.ic_placeholder_ingredient)
                        .into(imageView);

                flexboxLayout.addView(itemView);
            }
        }
    }

    @BindingAdapter(value = {"percentViewedForYum", "recipeItemViewModel"}, requireAll = false)
    public static void setAnimationController(
            AnimationRelativeLayout view,
            boolean percentViewedForYum,
            RecognitionRecipeItemViewModel recognitionRecipeItemViewModel
    ) {
        // Builds a new controller on each binding that needs animating. percentViewedForYum picks
        // the direction: true plays yum, false plays unyum.
        if (recognitionRecipeItemViewModel.hasChanged) {
            YumButtonAnimationController yumButtonAnimationController = new YumButtonAnimationController();
            yumButtonAnimationController.setButtonContainer(view);
            yumButtonAnimationController.setRecipe(recognitionRecipeItemViewModel.recipe);
            if (percentViewedForYum) {
                yumButtonAnimationController.performYumAnim(new YumButtonAnimationController.AnimationListener() {
                    @Override
                    public void init() {
                    }

                    @Override
                    public void onAnimationEnd(Recipe recipe) {
                        // Clears the flag only once the animation has finished, so a rebind during
                        // the animation plays it again.
                        recognitionRecipeItemViewModel.hasChanged = false;
                    }
                });
            } else {
                yumButtonAnimationController.performUnyumAnim(new YumButtonAnimationController.AnimationListener() {
                    @Override
                    public void init() {
                    }

                    @Override
                    public void onAnimationEnd(Recipe recipe) {
                        recognitionRecipeItemViewModel.hasChanged = false;
                    }
                });
            }
        }
    }
}
