/*
 * Gives a ViewPager a list of strings. On the first call it creates the pager's adapter and
 * attaches it; later calls only update the adapter's items.
 */
package com.ixlevex.android.feature.settings.binding;

import androidx.viewpager.widget.ViewPager;

import com.ixlevex.android.adapters.AboutPagerAdapter;
import com.ixlevex.android.view.binding.ViewPagerBinding;

import java.util.List;

public class SettingsViewPagerBinding {
  public static void setSettingsItems(ViewPager viewPager, List<String> items, ViewPagerBinding.OnPageSelectedListener handler) {

    AboutPagerAdapter adapter = (AboutPagerAdapter) viewPager.getAdapter();
    // The handler is set only when the adapter is first created, so a handler passed on any later
    // call is not applied.
    if (adapter == null) {
      adapter = new AboutPagerAdapter(viewPager.getContext());
      adapter.setHandler(handler);
      viewPager.setAdapter(adapter);
    }
    adapter.setItems(items);
  }
}
