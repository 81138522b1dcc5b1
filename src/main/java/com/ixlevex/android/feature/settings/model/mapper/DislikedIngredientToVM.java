/*
 * Appends one ingredient view model per filter in a category to the caller's list. The id field
 * receives the filter's search value, not its id. DislikedVMtoFilterCategory writes that value
 * back as the search value.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.mapper.Mapper;
import com.ixlevex.android.feature.settings.model.IngredientItemViewModel;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.List;

public class DislikedIngredientToVM implements Mapper<FilterCategory, List<IngredientItemViewModel>> {
  @Override
  public void map(FilterCategory allergiesCategory, List<IngredientItemViewModel> ingredientItemViewModels) {
    for (Filter filter : allergiesCategory.getFilters()) {
      IngredientItemViewModel vm = new IngredientItemViewModel();
      vm.dietLabel = filter.getName();
      vm.id = filter.getSearchValue();
      ingredientItemViewModels.add(vm);
    }
  }
}
