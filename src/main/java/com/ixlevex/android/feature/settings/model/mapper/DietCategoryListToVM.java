/*
 * Appends one diet item view model per filter in a category to a list the caller supplies. Each
 * model gets the filter's checked state, name and id, plus the category's id.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.mapper.Mapper;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.List;

public class DietCategoryListToVM implements Mapper<FilterCategory, List<DietItemViewModel>> {
  @Override
  public void map(FilterCategory filterCategory, List<DietItemViewModel> dietItemViewModels) {
    for (Filter filter : filterCategory.getFilters()) {
      DietItemViewModel vm = new DietItemViewModel();
      vm.isChecked.set(filter.isSet());
      vm.dietLabel = filter.getName();
      vm.id = filter.getId();
      vm.filterCategoryId = filterCategory.getId();
      // The list is appended to, not cleared, so entries already in it stay ahead of the new ones.
      dietItemViewModels.add(vm);
    }
  }
}
