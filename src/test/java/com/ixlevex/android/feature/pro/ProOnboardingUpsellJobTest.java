package com.ixlevex.android.feature.pro;

import static com.ixlevex.android.service.AppJobs.drawFrames;
import static com.ixlevex.android.service.AppJobs.started;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.onboarding.activities.OnBoardingActivity;
import com.ixlevex.android.feature.onboarding.fragments.ProUpsellDialogFragment;
import com.ixlevex.android.feature.welcome.WelcomeScreenActivity;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J05: a new user who finishes onboarding from the welcome screen is offered Pro (unpaid: Pro on, a phone). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProOnboardingUpsellJobTest {

  @Test
  public void j05_aNewUserIsOfferedProAfterOnboarding() throws Exception {
    RuntimeEnvironment.getApplication().getPackageManager()
        .setInstallerPackageName("com.ixlevex.android", "com.android.vending");
    AppJobs.signOut();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    WelcomeScreenActivity screen = Robolectric.buildActivity(WelcomeScreenActivity.class,
        waitForStart(splash, WelcomeScreenActivity.class)).setup().get();
    AppJobs.tap(screen.findViewById(R.id.new_user_btn));
    drawFrames(screen);
    Intent signIn = waitForStart(screen, ConnectScreenActivity.class);
    AppJobs.registerByEmail(AppJobs.newEmail("j05"), "secret1");
    shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(ConnectScreenActivity.IS_NEW_USER, true));
    Intent onboarding = waitForStart(screen, OnBoardingActivity.class);

    shadowOf(screen).receiveResult(onboarding, Activity.RESULT_OK, null);
    ProUpsellDialogFragment[] upsell = new ProUpsellDialogFragment[1];
    assertTrue("the Pro upsell is shown", waitLong(() -> {
      Fragment f = screen.getSupportFragmentManager().findFragmentByTag("upsellDialog");
      return (upsell[0] = (ProUpsellDialogFragment) f) != null && upsell[0].getDialog() != null && upsell[0].getDialog().isShowing();
    }));
    android.view.View dialog = upsell[0].getDialog().getWindow().getDecorView();
    android.widget.TextView subscribe = dialog.findViewById(R.id.subscribe_button2);
    assertTrue("it offers the free trial", waitLong(() -> subscribe.isShown() && subscribe.getText().toString().endsWith("free trial")));

    // The close button: the layout's first view (it has no id).
    AppJobs.tap(((android.view.ViewGroup) subscribe.getParent()).getChildAt(0));
    // The close adds the welcome overlay at once. It stays until the user's picture has loaded (on Glide's threads)
    // and its 9 s animation has run, which the sandbox plays within one idle of the main looper: looked for before
    // the looper runs on, as a later look can come after it has gone home.
    assertTrue("the flow goes on to the welcome overlay", screen.findViewById(R.id.welcome_overlay) != null);
    assertTrue("closed, the upsell goes", waitFor(() -> upsell[0].getDialog() == null));
    assertTrue("and after it, home", waitFor(() -> started(screen, BottomNavActivity.class) != null));
  }
}
