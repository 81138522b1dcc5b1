/*
 * RxJava Function that turns a list of IngredientItem data objects into IngredientItemViewModel
 * entries one for one, copying only the ingredient label and image URL, so it can be passed
 * straight to a map operator.
 */
package com.ixlevex.android.feature.ingredientrecognition.mapper;

import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ImageSearchToVMMapper implements Function<List<IngredientItem>,
    List<IngredientItemViewModel>> {

  @Override
  public List<IngredientItemViewModel> apply(List<IngredientItem> imageResults) throws Exception {
    // Order and count are preserved; an empty input gives an empty list, while a null list or a
    // null element throws NullPointerException.
    List<IngredientItemViewModel> result = new ArrayList<>();

    for (IngredientItem item : imageResults) {
      result.add(new IngredientItemViewModel(item.ingredient, item.imageUrl));
    }

    return result;
  }
}
