/*
 * Builds the disliked-ingredients filter category from ingredient view models. Each item becomes a
 * Filter created with a null first argument and true. The item's id is then stored as the filter's
 * search value, and labels are dropped.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.mapper.ResultMapper;
import com.ixlevex.android.feature.settings.model.IngredientItemViewModel;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.ArrayList;
import java.util.List;

public class DislikedVMtoFilterCategory implements ResultMapper<List<IngredientItemViewModel>, FilterCategory> {
  @Override
  public FilterCategory map(List<IngredientItemViewModel> dislikedVM) {
    FilterCategory filterCategory = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DISLIKED);
    ArrayList<Filter> filters = new ArrayList<>();
    for (IngredientItemViewModel d : dislikedVM) {
      Filter filter = new Filter(null, true);
      // Here the id holds the value DislikedIngredientToVM took from the filter's search value, so
      // it goes back into the same field.
      filter.setSearchValue(d.id);
      filters.add(filter);
    }
    filterCategory.setFilters(filters);
    return filterCategory;
  }
}
