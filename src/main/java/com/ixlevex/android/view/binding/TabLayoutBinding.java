package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBinding {

  @BindingAdapter({"addOnTabSelectedListener"})
  public static void setExpirationDateOnDatePicker(TabLayout tabs, TabLayout.OnTabSelectedListener onTabSelectedListener) {
    // This adds rather than replaces, so listeners accumulate when the binding runs again.
    tabs.addOnTabSelectedListener(onTabSelectedListener);
  }

  @BindingAdapter(value = {"selectedTabPosition"})
  public static void setSelectedTabPosition(final TabLayout tabs, int selectedTabPosition) {
    TabLayout.Tab tab = tabs.getTabAt(selectedTabPosition);
    // select() notifies the tab-selected listeners, or the reselected ones if the tab is already
    // current.
    tab.select();
  }
}
