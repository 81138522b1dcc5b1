package com.ixlevex.android.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.home.fragment.HomefeedFragment;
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

/** J14: the home tab the start opens for a stored session shows the server's feed ("Just for you"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeFeedFromServerTest {

  /** The stand-in server's promoted recipe, which heads its home feed (stubs/server/stubserver/data.json). */
  private static final String SERVER_RECIPE = "Lemon Garlic Spaghetti";

  @Test
  public void theHomeTabShowsTheServersFeed() throws Exception {
    Intent start = startWithAStoredSession();
    assertEquals(BottomNavActivity.class.getName(), start.getComponent().getClassName());
    BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = activity.findViewById(R.id.bottomNav);

    HomefeedFragment[] feed = new HomefeedFragment[1];
    assertTrue("the home tab holds the feed page", waitFor(() -> (feed[0] = homeFeed(bar, activity)) != null));
    assertTrue("the feed list shows " + SERVER_RECIPE,
        waitFor(() -> feed[0].getCurrentRecycler() != null && shows(feed[0].getCurrentRecycler(), SERVER_RECIPE)));
  }

  private static HomefeedFragment homeFeed(BottomNavigationView bar, BottomNavActivity activity) {
    Fragment home = NavigationExtensionsKt.getCurrentFragment(bar, activity.getSupportFragmentManager());
    if (home == null || !home.isAdded()) return null;
    for (Fragment page : home.getChildFragmentManager().getFragments()) {
      if (page instanceof HomefeedFragment) return (HomefeedFragment) page;
    }
    return null;
  }

  private static boolean shows(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
    }
    return false;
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
        StubServerApp.server.baseUrl() + "mapi/v17/auth?type=fb&token=feed-test").openConnection();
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
