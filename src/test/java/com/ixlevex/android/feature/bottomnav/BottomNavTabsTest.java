/*
 * Checks the bottom bar that a stored-session start opens, running under Robolectric with
 * StubServerApp. The launch intent from startWithAStoredSession must target BottomNavActivity,
 * which is then built and set up. The test clicks each bar item in menu order and waits until the
 * fragment that getCurrentFragment reports has the class name at the same index of TAB_SCREENS.
 * Adding, removing or reordering a tab therefore needs the matching change in the array.
 */
package com.ixlevex.android.feature.bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;

import android.content.Intent;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.util.NavigationExtensionsKt;
import org.junit.Test;
import org.robolectric.Robolectric;
import com.ixlevex.android.run.StubServerApp;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The bottom navigation the start opens for a stored session: every tab it offers opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BottomNavTabsTest {

  /** The start screen of each tab's graph, in menu order (BottomNavTab). */
  private static final String[] TAB_SCREENS = {
      "com.ixlevex.android.feature.home.fragment.HomeFragment",
      "com.ixlevex.android.feature.search.SearchFragment",
      "com.ixlevex.android.feature.profile.fragment.DisplayProfileFragment",
      "com.ixlevex.android.feature.useringredients.UserIngredientsFragment",
      "com.ixlevex.android.dynamicthermometer.appliance.fragment.ApplianceFragment",
  };

  @Test
  public void fromTheStartEachBottomNavTabOpensItsScreen() throws Exception {
    Intent start = startWithAStoredSession("tabs-test");
    assertEquals(BottomNavActivity.class.getName(), start.getComponent().getClassName());
    BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = activity.findViewById(R.id.bottomNav);

    // Comparing sizes first means the loop cannot skip a tab at the end of the menu or index past
    // it.
    assertEquals(TAB_SCREENS.length, bar.getMenu().size());
    for (int i = 0; i < TAB_SCREENS.length; i++) {
      MenuItem tab = bar.getMenu().getItem(i);
      String screen = TAB_SCREENS[i];
      // Clicks the item's own view inside the bar, found by its menu id, as a finger tap would,
      // rather than selecting the item in code.
      bar.findViewById(tab.getItemId()).performClick();
      // The check goes through waitFor rather than running once, so the fragment switch may land
      // after the click returns. The message names the tab and the screen it should show.
      assertTrue(tab.getTitle() + " opens " + screen, waitFor(() -> screen.equals(shownScreen(bar, activity))));
      assertTrue(tab.getTitle() + " is offered", tab.isVisible());
    }
  }

  /**
   * Returns null when no fragment is current, so that poll simply fails the equals and the wait
   * tries again.
   */
  private static String shownScreen(BottomNavigationView bar, BottomNavActivity activity) {
    Fragment shown = NavigationExtensionsKt.getCurrentFragment(bar, activity.getSupportFragmentManager());
    return shown == null ? null : shown.getClass().getName();
  }
}
