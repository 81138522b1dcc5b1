/*
 * Data-binding adapters for TabLayout that attach a tab-selected listener and select a tab by
 * index. The listener adapter keeps one bound listener per layout in a weak map. Each new run
 * removes the previously bound listener before adding the new one.
 */
package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBinding {

  /**
   * Weak keys and weak listener references mean the map keeps neither the layouts nor the
   * listeners alive.
   */
  private static final Map<TabLayout, WeakReference<TabLayout.OnTabSelectedListener>> BOUND_LISTENERS =
      new WeakHashMap<>();

  @BindingAdapter({"addOnTabSelectedListener"})
  public static void setExpirationDateOnDatePicker(TabLayout tabs, TabLayout.OnTabSelectedListener onTabSelectedListener) {
    // The listener added by a previous run of this binding is replaced rather than kept.
    WeakReference<TabLayout.OnTabSelectedListener> previous =
        BOUND_LISTENERS.put(tabs, new WeakReference<>(onTabSelectedListener));
    TabLayout.OnTabSelectedListener previousListener = previous != null ? previous.get() : null;
    // A listener that has already been collected gives null, and then nothing is removed.
    if (previousListener != null) {
      tabs.removeOnTabSelectedListener(previousListener);
    }
    tabs.addOnTabSelectedListener(onTabSelectedListener);
  }

  @BindingAdapter(value = {"selectedTabPosition"})
  public static void setSelectedTabPosition(final TabLayout tabs, int selectedTabPosition) {
    TabLayout.Tab tab = tabs.getTabAt(selectedTabPosition);
    // Selecting the tab notifies the layout's tab-selected listeners.
    tab.select();
  }
}
