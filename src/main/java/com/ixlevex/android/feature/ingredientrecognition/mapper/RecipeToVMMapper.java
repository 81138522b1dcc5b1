/*
 * Turns a page of Recipe objects into recognition recipe list items and numbers each by its
 * absolute position in the whole list through a page offset. For each recipe it copies the name,
 * source display name, image URL, yum state, formatted yum count and the guided and connected
 * flags, and converts the recipe's pantry-matching ingredients through ImageSearchToVMMapper.
 */
package com.ixlevex.android.feature.ingredientrecognition.mapper;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;
import com.ixlevex.android.util.StringUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RecipeToVMMapper implements
    Function<List<Recipe>, List<RecognitionRecipeItemViewModel>> {
  /**
   * Absolute index of the first recipe in this page; each recipe's index within the page is added
   * to it.
   */
  private final int offset;

  public RecipeToVMMapper(int offset) {
    this.offset = offset;
  }

  @Override
  public List<RecognitionRecipeItemViewModel> apply(List<Recipe> data) throws Exception {
    List<RecognitionRecipeItemViewModel> result = new ArrayList<>();
    for (Recipe recipe : data) {
      RecognitionRecipeItemViewModel vm = new RecognitionRecipeItemViewModel(recipe);
      // indexOf returns the first equal element, so with offset 20 the third recipe gets position
      // 22, but a recipe equal to an earlier one in the same page reuses that earlier position.
      vm.position = offset + data.indexOf(recipe);
      vm.recipeName = recipe.getName();
      vm.recipeSource = recipe.getSource().getSourceDisplayName();
      vm.imageUrl = recipe.getResizableImageUrl();
      // The null check on collections runs before isInCollection; a recipe with no collections is
      // shown as not yummed.
      vm.isYum.set(recipe.getCollections() != null && recipe
          .isInCollection("all-yums"));
      // A missing yums object counts as zero before formatting.
      vm.yumCount
          .set(StringUtils.getFormatedYumsNumber(recipe.getYums() != null ? recipe.getYums().getCount().intValue() : 0));

      List<IngredientItemViewModel> ingredientVms =
          new ImageSearchToVMMapper().apply(recipe.getPantryMatchingIngredients());
      vm.ingredients.addAll(ingredientVms);
      // Records whether none of the recipe's pantry ingredients matched.
      vm.isIngredientsEmpty = ingredientVms.isEmpty();

      vm.isGuided = recipe.isGuided();
      vm.isConnected = recipe.isConnected();

      result.add(vm);
    }

    return result;
  }
}
