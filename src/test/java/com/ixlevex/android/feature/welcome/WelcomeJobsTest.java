/*
 * Checks the logged-out first run. startLoggedOut signs out and lets the splash screen start the
 * welcome screen, and each test builds that intent into a fresh WelcomeScreenActivity to tap Skip,
 * Sign up or Log in. The onboarding tests build OnBoardingActivity either from the intent the
 * welcome screen starts after a sign-up result is fed back, or with no intent at all. They then
 * read its state through ViewModels fetched from the wizard with ViewModelProvider. Waits poll
 * with AppJobs.waitFor or waitLong, and each assertion checks the boolean they return.
 */
package com.ixlevex.android.feature.welcome;

import static com.ixlevex.android.service.AppJobs.drawFrames;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.onboarding.activities.OnBoardingActivity;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J03 first run, logged out: the welcome screen the start opens, and where its buttons lead; J04 onboarding after sign-up. */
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
    // Skip finishes the welcome screen as well as starting home, so Back does not return to it.
    assertTrue(screen.isFinishing());
  }

  @Test
  public void j03_signUpAndLogInOnTheWelcomeScreenOpenTheSignInScreen() throws Exception {
    Intent welcome = startLoggedOut();

    WelcomeScreenActivity screen = Robolectric.buildActivity(WelcomeScreenActivity.class, welcome).setup().get();
    AppJobs.tap(screen.findViewById(R.id.new_user_btn));
    drawFrames(screen);
    // A default of false means only an explicit true extra passes as sign-up.
    assertTrue("sign up as a new user", waitForStart(screen, ConnectScreenActivity.class)
        .getBooleanExtra(ConnectScreenActivity.IS_NEW_USER, false));

    // A second activity is built from the same welcome intent, because the first one has already
    // started the chooser.
    screen = Robolectric.buildActivity(WelcomeScreenActivity.class, welcome).setup().get();
    AppJobs.tap(screen.findViewById(R.id.existing_user_btn));
    drawFrames(screen);
    // A default of true means only an explicit false extra passes as log-in.
    assertFalse("log in as an existing user", waitForStart(screen, ConnectScreenActivity.class)
        .getBooleanExtra(ConnectScreenActivity.IS_NEW_USER, true));
  }

  @Test
  public void j04_aNewAccountMadeFromTheWelcomeScreenGoesOnToOnboarding() throws Exception {
    Intent welcome = startLoggedOut();
    WelcomeScreenActivity screen = Robolectric.buildActivity(WelcomeScreenActivity.class, welcome).setup().get();
    AppJobs.tap(screen.findViewById(R.id.new_user_btn));
    drawFrames(screen);
    Intent signIn = waitForStart(screen, ConnectScreenActivity.class);

    // The sign-in screen registers a new account and answers as it does.
    AppJobs.registerByEmail(AppJobs.newEmail("j04"), "secret1");
    // This is checked before the result is fed back: started returns null when no PolicyActivity
    // was started.
    org.junit.Assert.assertNull("no updated-terms screen for a new account", AppJobs.started(screen, com.ixlevex.android.activities.PolicyActivity.class));
    // The welcome screen gets the chooser's answer by hand, marked as a new account.
    org.robolectric.Shadows.shadowOf(screen).receiveResult(signIn, android.app.Activity.RESULT_OK,
        new Intent().putExtra(ConnectScreenActivity.IS_NEW_USER, true));

    OnBoardingActivity wizard = Robolectric.buildActivity(OnBoardingActivity.class, waitForStart(screen, OnBoardingActivity.class)).setup().get();
    // Any fragment from the onboarding fragments package that has a view counts as the first page
    // being shown.
    assertTrue("the wizard shows its first page", AppJobs.waitFor(() -> wizard.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f.getClass().getName().contains(".onboarding.fragments.") && f.getView() != null)));
    // The wizard loads its Pro page at its start: the server's Pro cookbook with its short description.
    com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel pro =
        new androidx.lifecycle.ViewModelProvider(wizard).get(com.ixlevex.android.feature.onboarding.model.OnBoardingProViewModel.class);
    // waitLong allows for the server load, and both the name and the description must match on the
    // same item.
    assertTrue("the Pro page lists the server's cookbook", AppJobs.waitLong(() -> pro.getDataSet().stream().anyMatch(ui ->
        "Weeknight Wonders".equals(ui.getCollectionName()) && "Dinners on the table in half an hour.".equals(ui.getCollectionDescription()))));
  }

  /**
   * The qualifiers give a portrait tablet with a smallest width of 600dp, which is where the Yums
   * page appears.
   */
  @Test
  @Config(qualifiers = "sw600dp-w800dp-h1280dp-port")
  public void j04_onATabletTheYumsPageTitleShowsBothTheLogoAndTheYumIcon() throws Exception {
    // Onboarding left on its Yums page (a tablet's step) opens there again.
    com.ixlevex.android.IxlevexApp.getRepoProvider().provideOnBoardingRepo()
        .setLatestPage(com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages.YUMS);
    // Built with no intent, the wizard opens on the page stored just above.
    OnBoardingActivity wizard = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    android.view.View[] page = new android.view.View[1];
    // The match stores the fragment's view in page[0] as a side effect, so the checks below can
    // read its title.
    assertTrue("the wizard shows the Yums page", AppJobs.waitFor(() -> wizard.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof com.ixlevex.android.feature.onboarding.fragments.OnBoardingYumFragment && (page[0] = f.getView()) != null)));
    android.text.Spanned title = (android.text.Spanned) ((android.widget.TextView) page[0].findViewById(R.id.title)).getText();
    android.text.style.ImageSpan[] images = title.getSpans(0, title.length(), android.text.style.ImageSpan.class);
    // Two image spans with different start offsets; a shared start would put both images over one
    // character.
    assertTrue("two images, each drawn on a character of its own", images.length == 2
        && title.getSpanStart(images[0]) != title.getSpanStart(images[1]));
  }

  @Test
  public void j04_theOnboardingRingIsFullOnTheWizardsLastPage() throws Exception {
    // A stored session lets the wizard run without going through sign-in.
    AppJobs.aStoredSession("j04-ring");
    OnBoardingActivity wizard = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel steps =
        new androidx.lifecycle.ViewModelProvider(wizard).get(com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel.class);
    // The user taps Next (or Skip) on each page up to the last one; the diets page takes a second tap, as its first
    // one turns from the allergies to the diets.
    for (int page = 1; page < steps.pages.size(); page++) {
      // The step object is compared by identity, so a move to a new page shows up as a different
      // reference.
      Object from = steps.currentStepEvent.getValue();
      // There are at most two taps per page, and the loop stops as soon as the step changes. On
      // the diets page, for example, the first tap only turns from allergies to diets, so a second
      // tap is needed.
      for (int taps = 0; taps < 2 && steps.currentStepEvent.getValue() == from; taps++) {
        android.view.View[] next = new android.view.View[1];
        // The button is taken from the first resumed onboarding fragment with a view that holds a
        // next_btn.
        assertTrue("page " + from + " shows its button", AppJobs.waitFor(() -> (next[0] = wizard.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f.getClass().getName().contains(".onboarding.fragments.") && f.isResumed() && f.getView() != null)
            .<android.view.View>map(f -> f.getView().findViewById(R.id.next_btn)).filter(java.util.Objects::nonNull).findFirst().orElse(null)) != null));
        AppJobs.tap(next[0]);
      }
      // The page must have changed within two taps, or the walk would stall on this page.
      assertTrue("the wizard leaves page " + from, steps.currentStepEvent.getValue() != from);
    }
    // After the loop, the current step must be the last entry in pages.
    assertEquals(steps.pages.get(steps.pages.size() - 1), steps.currentStepEvent.getValue());
    // Progress must read 100 within 0.01 on the last page.
    assertEquals("the ring is full on the last page", 100f, steps.progress.get(), 0.01f);
  }

  /**
   * Returns the intent the splash screen starts when the app is signed out, which should be the
   * welcome screen's.
   */
  private static Intent startLoggedOut() throws Exception {
    RuntimeEnvironment.getApplication().getPackageManager()
        .setInstallerPackageName("com.ixlevex.android", "com.android.vending");
    AppJobs.signOut();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    return waitForStart(splash, WelcomeScreenActivity.class);
  }
}
