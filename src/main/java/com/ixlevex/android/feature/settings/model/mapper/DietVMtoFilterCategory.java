/*
 * Builds the diets filter category from diet item view models. Each item becomes a Filter made
 * from its id and checked value. This is the reverse direction of DietCategoryListToVM, which
 * fills those fields from a category.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.mapper.ResultMapper;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.ArrayList;
import java.util.List;

public class DietVMtoFilterCategory implements ResultMapper<List<DietItemViewModel>, FilterCategory> {
  @Override
  public FilterCategory map(List<DietItemViewModel> dietItemViewModels) {
    FilterCategory filterCategory = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_DIETS);
    ArrayList<Filter> filters = new ArrayList<>();
    for (DietItemViewModel d : dietItemViewModels) {
      // The checked value is read at mapping time, so toggles the user made before this call are
      // reflected.
      filters.add(new Filter(d.id, d.isChecked.get()));
    }
    filterCategory.setFilters(filters);
    return filterCategory;
  }
}
