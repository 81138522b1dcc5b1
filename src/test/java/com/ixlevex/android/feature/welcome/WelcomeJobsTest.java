package com.ixlevex.android.feature.welcome;

import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J03 first run, logged out: the welcome screen the start opens, and its skip button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WelcomeJobsTest {

  @Test
  public void j03_skipOnTheWelcomeScreenLeadsHome() throws Exception {
    Intent welcome = startLoggedOut();

    WelcomeScreenActivity screen = Robolectric.buildActivity(WelcomeScreenActivity.class, welcome).setup().get();
    AppJobs.tap(screen.findViewById(R.id.skip_view));
    waitForStart(screen, BottomNavActivity.class);
    assertTrue(screen.isFinishing());
  }

  private static Intent startLoggedOut() throws Exception {
    RuntimeEnvironment.getApplication().getPackageManager()
        .setInstallerPackageName("com.ixlevex.android", "com.android.vending");
    AppJobs.signOut();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    return waitForStart(splash, WelcomeScreenActivity.class);
  }
}
