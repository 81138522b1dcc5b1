/*
 * Lets a home host query a tab's type and visibility and trigger resume, scroll-to-top or drawer
 * closing.
 */
package com.ixlevex.android.feature.home.listener;

import com.ixlevex.android.feature.home.model.HomeTabsEnum;

public interface HomeTabDelegate {

  HomeTabsEnum getHomeFragmentType();

  boolean isFragmentVisible();

  default void closeDrawerIfOpen() {
  }

  void onResume();

  void scrollToTop();
}
