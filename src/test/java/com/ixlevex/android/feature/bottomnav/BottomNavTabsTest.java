package com.ixlevex.android.feature.bottomnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.util.NavigationExtensionsKt;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    Intent start = startWithAStoredSession();
    assertEquals(BottomNavActivity.class.getName(), start.getComponent().getClassName());
    BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = activity.findViewById(R.id.bottomNav);

    assertEquals(TAB_SCREENS.length, bar.getMenu().size());
    for (int i = 0; i < TAB_SCREENS.length; i++) {
      MenuItem tab = bar.getMenu().getItem(i);
      String screen = TAB_SCREENS[i];
      bar.findViewById(tab.getItemId()).performClick();
      assertTrue(tab.getTitle() + " opens " + screen, waitFor(() -> screen.equals(shownScreen(bar, activity))));
      assertTrue(tab.getTitle() + " is offered", tab.isVisible());
    }
  }

  private static String shownScreen(BottomNavigationView bar, BottomNavActivity activity) {
    Fragment shown = NavigationExtensionsKt.getCurrentFragment(bar, activity.getSupportFragmentManager());
    return shown == null ? null : shown.getClass().getName();
  }

  /** A store install with a session and accepted policies, as SplashActivityStartTest sets it up; the splash's next screen. */
  private static Intent startWithAStoredSession() throws Exception {
    RuntimeEnvironment.getApplication().getPackageManager()
        .setInstallerPackageName("com.ixlevex.android", "com.android.vending");
    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    authRepo.saveIxlevexToken(signInAtTheServer());
    authRepo.setEmailConnected(true);
    DataInjector.getRepoProvider().provideAccountRepo().initUser().test();
    assertTrue(waitFor(authRepo::isConnected));
    FacilitationRepo facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();
    assertTrue(waitFor(facilitationRepo.syncMetadata().test()::isTerminated));
    facilitationRepo.syncAcceptedPolicies(facilitationRepo.getMetadataPolicyVersions()).test();

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent[] next = new Intent[1];
    assertTrue(waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    return next[0];
  }

  private static String signInAtTheServer() throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        StubServerApp.server.baseUrl() + "mapi/v17/auth?type=fb&token=tabs-test").openConnection();
    connection.setRequestMethod("POST");
    try (InputStreamReader body = new InputStreamReader(connection.getInputStream())) {
      return com.google.gson.JsonParser.parseReader(body).getAsJsonObject().get("access_token").getAsString();
    }
  }

  /** Runs the main looper, and lets the app's background threads work, until the condition holds. */
  private static boolean waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (condition.getAsBoolean()) return true;
      try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
    return false;
  }
}
