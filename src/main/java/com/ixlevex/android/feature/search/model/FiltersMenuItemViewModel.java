/*
 * Mutable holder for one filters-menu row: numeric title, observable details, details flag,
 * category.
 */
package com.ixlevex.android.feature.search.model;

import androidx.databinding.ObservableField;

public class FiltersMenuItemViewModel {

  public int title;
  public ObservableField<String> details = new ObservableField<>();
  public boolean isFilterDetails;
  public FilterTypeEnum filterType;

}
