/*
 * Drives provider sign-in end to end under Robolectric by chaining four helpers. welcome() opens
 * the welcome screen through the splash screen, and choose() taps Sign up or Log in and returns
 * the intent the welcome screen started. signIn() builds the chooser from that intent, taps a
 * provider and returns the chooser's result. Most tests then feed that result back to the welcome
 * screen with receiveResult, so it can route to onboarding or home. Sign-in state is cleared with
 * AppJobs.signOut before the welcome screen is built, and the last test exercises SafeAsyncTask's
 * cancel callback on its own.
 */
package com.ixlevex.android.feature.social;

import static com.ixlevex.android.service.AppJobs.drawFrames;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.auth.service.SignInWithAppleService;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.onboarding.activities.OnBoardingActivity;
import com.ixlevex.android.feature.welcome.WelcomeScreenActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.SignInProviders;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J06 Google, J07 Facebook, J08 Apple sign-in from the chooser (welcome screen, Sign up / Log in), each provider
 * answered by its stand-in (run.SignInProviders, the token and Graph servers, the web page) for a made-up person.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProviderSignInJobsTest {

  @Test
  public void j06_googleSignUpMakesTheAccountAndGoesOnToOnboarding() throws Exception {
    signsUpWith(R.id.google_button, AppJobs.newEmail("j06"));
  }

  @Test
  public void j07_facebookSignUpMakesTheAccountAndALaterLogInGoesHome() throws Exception {
    String email = AppJobs.newEmail("j07");
    // Signing up first creates the server account that the later Log in has to find.
    signsUpWith(R.id.facebook_button, email);

    // Signing out before rebuilding the welcome screen lets the splash screen lead to the welcome
    // screen again.
    AppJobs.signOut();
    WelcomeScreenActivity welcome = welcome();
    Intent chooser = choose(welcome, R.id.existing_user_btn);
    // The default of true makes a missing IS_NEW_USER extra fail the check, so only an explicit
    // false passes.
    assertFalse("an existing account", signIn(chooser, R.id.facebook_button).getBooleanExtra(ConnectScreenActivity.IS_NEW_USER, true));
    // Robolectric does not pass the chooser's result back by itself, so the test hands the welcome
    // screen an answer with IS_NEW_USER false, which should route it to BottomNavActivity.
    shadowOf(welcome).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(ConnectScreenActivity.IS_NEW_USER, false));
    waitForStart(welcome, BottomNavActivity.class);
    // The server user still carries the sign-up address, which shows the log-in reached the same
    // account.
    assertEquals(email, AppJobs.serverUser().get("email").getAsString());
  }

  @Test
  public void j08_appleSignUpMakesTheAccountAndGoesOnToOnboarding() throws Exception {
    signsUpWith(R.id.apple_button, AppJobs.newEmail("j08"));
  }

  @Test
  public void aCancelledSignInReturnsToTheChooserSignedOut() throws Exception {
    // Each provider runs through the same steps in turn, so the person and the sign-out are set up
    // again on every pass.
    for (int button : new int[] {R.id.google_button, R.id.facebook_button, R.id.apple_button}) {
      // Here true is passed as the last argument, where the sign-up tests pass false.
      SignInProviders.person(AppJobs.newEmail("cancel"), "Pat Cancel", true);
      AppJobs.signOut();
      Intent chooser = choose(welcome(), R.id.new_user_btn);
      // The chooser is built directly rather than through signIn, because signIn asserts that the
      // screen finishes signed in.
      ConnectScreenActivity screen = Robolectric.buildActivity(ConnectScreenActivity.class, chooser).setup().get();
      AppJobs.tap(screen.findViewById(button));
      int[] ticks = {0};
      // There is no condition to wait on here: the lambda turns true on its 21st call, so waitFor
      // gives up after a fixed number of polls and the provider flow gets that long to settle.
      AppJobs.waitFor(() -> ++ticks[0] > 20);
      // The entry name, for example google_button, prefixes each message so a failure names its
      // provider.
      String provider = screen.getResources().getResourceEntryName(button);
      assertFalse(provider + ": the chooser stays", screen.isFinishing());
      assertFalse(provider + ": signed out", DataInjector.getRepoProvider().provideAuthRepo().isConnected());
      assertNull(provider + ": no sign-in running", screen.getSupportFragmentManager().findFragmentByTag("fragment:networkAnimation"));
      assertNull(provider + ": the web page closed", screen.getSupportFragmentManager()
          .findFragmentByTag(SignInWithAppleService.DEFAULT_FRAGMENT_TAG));
    }
  }

  @Test
  public void aClosedApplePageLeavesThePhoneChooserInPortrait() throws Exception {
    SignInProviders.person(AppJobs.newEmail("portrait"), "Pat Cancel", true);
    AppJobs.signOut();
    ConnectScreenActivity screen = Robolectric.buildActivity(ConnectScreenActivity.class, choose(welcome(), R.id.new_user_btn)).setup().get();
    // Checking portrait before the tap shows that the later check catches a change and not a
    // starting state.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    AppJobs.tap(screen.findViewById(R.id.apple_button));
    int[] ticks = {0};
    // As in the cancel test, the lambda turns true on the 21st poll.
    AppJobs.waitFor(() -> ++ticks[0] > 20);
    assertNull("the web page closed", screen.getSupportFragmentManager().findFragmentByTag(SignInWithAppleService.DEFAULT_FRAGMENT_TAG));
    assertEquals("the phone screen stays upright", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
  }

  @Test
  public void aCancelledSignInTaskReportsItsCancellationOnce() {
    int[] cancelled = {0};
    // doInBackground does nothing, because only the callback path is under test.
    SafeAsyncTask<Void, Void, Void> task = new SafeAsyncTask<Void, Void, Void>() {
      @Override protected Void doInBackground(Void... none) { return null; }
    };
    task.setCallbacks(new SafeAsyncTaskHolder.TaskCallbacks() {
      @Override public void onPreExecute(SafeAsyncTask t) { }
      @Override public void onPostExecute(SafeAsyncTask t) { }
      @Override public void onCancelled(SafeAsyncTask t) { cancelled[0]++; }
    });
    // Under android.os.AsyncTask, a task cancelled before it runs ends in onCancelled instead of
    // onPostExecute, and the count checks that the callback fires exactly once.
    task.cancel(false);
    task.execute();
    assertTrue("the task ends", AppJobs.waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED));
    assertEquals(1, cancelled[0]);
  }

  /** Sign up from the welcome screen with the provider's button: the server holds the account, the app goes on to onboarding. */
  private static void signsUpWith(int button, String email) throws Exception {
    // The name "Sam Cook" is expected back as the server's firstName "Sam".
    SignInProviders.person(email, "Sam Cook", false);
    AppJobs.signOut();
    WelcomeScreenActivity welcome = welcome();
    Intent chooser = choose(welcome, R.id.new_user_btn);
    Intent result = signIn(chooser, button);
    // A default of false means a missing extra fails the check as a new account.
    assertTrue("a new account", result.getBooleanExtra(ConnectScreenActivity.IS_NEW_USER, false));
    assertEquals(email, AppJobs.serverUser().get("email").getAsString());
    assertEquals("Sam", AppJobs.serverUser().get("firstName").getAsString());
    // The welcome screen gets the chooser's own result intent here, unlike the log-in test, which
    // builds one.
    shadowOf(welcome).receiveResult(chooser, Activity.RESULT_OK, result);
    waitForStart(welcome, OnBoardingActivity.class);
  }

  /** Taps the provider's button on the chooser; returns the chooser's answer once it closes signed in. */
  private static Intent signIn(Intent chooser, int button) {
    ConnectScreenActivity screen = Robolectric.buildActivity(ConnectScreenActivity.class, chooser).setup().get();
    AppJobs.tap(screen.findViewById(button));
    // A successful sign-in finishes the chooser, so isFinishing is the signal that the flow is
    // done.
    assertTrue(screen.getResources().getResourceEntryName(button) + " signs in", AppJobs.waitLong(screen::isFinishing));
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertTrue("signed in", DataInjector.getRepoProvider().provideAuthRepo().isConnected());
    return shadowOf(screen).getResultIntent();
  }

  private static WelcomeScreenActivity welcome() {
    // The installer name is set before the splash screen is built, so the app sees itself as
    // installed by com.android.vending.
    RuntimeEnvironment.getApplication().getPackageManager()
        .setInstallerPackageName("com.ixlevex.android", "com.android.vending");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The splash activity is built only to capture the intent it starts, and the welcome screen is
    // then built from that intent.
    return Robolectric.buildActivity(WelcomeScreenActivity.class, waitForStart(splash, WelcomeScreenActivity.class)).setup().get();
  }

  private static Intent choose(WelcomeScreenActivity welcome, int button) throws Exception {
    AppJobs.tap(welcome.findViewById(button));
    // Frames are drawn between the tap and the wait, so work tied to drawing runs before the
    // started chooser is looked for.
    drawFrames(welcome);
    return waitForStart(welcome, ConnectScreenActivity.class);
  }
}
