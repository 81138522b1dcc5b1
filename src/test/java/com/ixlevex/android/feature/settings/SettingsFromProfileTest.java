/*
 * Starts the bottom navigation activity from a stored session, opens the profile tab and clicks
 * its settings item. It then picks the SettingsActivity intent from the activities started, builds
 * the activity from it and checks that its menu lists My account.
 */
package com.ixlevex.android.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** From the start, the profile tab's settings item opens Settings, which lists its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsFromProfileTest {

  @Test
  public void theProfileTabsSettingsItemOpensTheSettingsMenu() throws Exception {
    Intent start = startWithAStoredSession("settings-test");
    BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = activity.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_profile).performClick();
    View[] settingsItem = new View[1];
    assertTrue("the profile tab offers settings",
        waitFor(() -> (settingsItem[0] = activity.findViewById(R.id.menu_settings)) != null));

    settingsItem[0].performClick();
    Intent[] opened = new Intent[1];
    assertTrue("an activity opens", waitFor(() -> {
      // Every recorded started intent is drained in order; only one naming SettingsActivity is
      // kept, and any other is skipped.
      for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
        if (SettingsActivity.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
      }
      return opened[0] != null;
    }));
    // Robolectric records started activities but does not run them, so Settings is built from the
    // caught intent.
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened[0]).setup().get();
    assertTrue("the settings menu lists My account",
        waitFor(() -> textView(settings.getWindow().getDecorView(), "My account") != null));
  }
}
