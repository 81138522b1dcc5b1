/*
 * Lets the filters menu report which row the user picked.
 */
package com.ixlevex.android.feature.search.listener;

import com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel;

public interface OnFilterSelected {

  void onItemSelected(FiltersMenuItemViewModel menuItem);
}
