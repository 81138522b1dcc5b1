/*
 * Converts a list of diet item view models back into the allergies filter category. Each item
 * becomes one Filter built from its id and current checked value, in list order. An empty list
 * gives a category with no filters.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.mapper.ResultMapper;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.ArrayList;
import java.util.List;

public class AllergensVMtoFilterCategory implements ResultMapper<List<DietItemViewModel>, FilterCategory> {
  @Override
  public FilterCategory map(List<DietItemViewModel> allergensVM) {
    FilterCategory filterCategory = new FilterCategory(FilterCategory.FilterCategoryId.FILTER_CATEGORY_ID_ALLERGIES);
    ArrayList<Filter> filters = new ArrayList<>();
    for (DietItemViewModel d : allergensVM) {
      // The label is not carried over; only the id and the checked value reach the Filter.
      filters.add(new Filter(d.id, d.isChecked.get()));
    }
    filterCategory.setFilters(filters);
    return filterCategory;
  }
}
