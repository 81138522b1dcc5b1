/*
 * Drives e-mail sign-up and sign-in through Robolectric against the app's stub server, both by
 * tapping the real screens and by sending requests straight through AppJobs.emailAuth. The screen
 * tests share openTheEmailScreens, which walks splash, welcome, sign-in chooser and e-mail screen
 * by building each next activity from the intent the previous one started. The password-step tests
 * first register an account and sign out, so the entered address leads to the password step
 * instead of the name step. Each UI step waits with waitLong until the next step's view exists and
 * the network animation fragment is gone, so later input reaches a settled screen.
 */
package com.ixlevex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.ConnectScreenActivity;
import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.feature.welcome.WelcomeScreenActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.util.ApiErrorMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * J09: register by e-mail from the welcome screen through the screens a user touches (sign-in chooser, e-mail
 * address, name); log in / register by e-mail through the requests the e-mail screens send (RequestIntentService).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EmailAuthJobTest {

  /**
   * New address: after the address, the name step appears, and finishing it closes the e-mail
   * screens with RESULT_OK and a connected session for that address.
   */
  @Test
  @Config(shadows = ShadowJobIntentService.class)
  public void aNewAddressSignsUpFromTheWelcomeScreenThroughTheEmailScreens() throws Exception {
    // Signed out first so the app starts without a session before the welcome screen is reached.
    AppJobs.signOut();
    EmailAuthActivity screen = openTheEmailScreens();

    String email = AppJobs.newEmail("j09-screens");
    ((TextView) screen.findViewById(R.id.ev_email_edit_signin)).setText(email);
    AppJobs.tap(screen.findViewById(R.id.button_signin));
    // Both checks are needed: the name field can be present while the request is still running,
    // shown by the network animation fragment.
    assertTrue("the name step follows", waitLong(() -> screen.findViewById(R.id.full_name_edit) != null
        && screen.getSupportFragmentManager().findFragmentByTag("fragment:networkAnimation") == null));
    ((TextView) screen.findViewById(R.id.full_name_edit)).setText("Jo Cook");
    // Several steps use the id button_signin, and Activity.findViewById returns the first match,
    // so the button is looked up in the name field's parent.
    AppJobs.tap(((View) screen.findViewById(R.id.full_name_edit).getParent()).findViewById(R.id.button_signin));
    assertTrue("the e-mail screens finish signed in", waitLong(screen::isFinishing));
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    // isConnected is polled because the session can be stored after the activity finishes.
    assertTrue(waitLong(DataInjector.getRepoProvider().provideAuthRepo()::isConnected));
    assertEquals(email, DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser().getEmail());
  }

  /**
   * Wrong password: a dialog must show the invalid-credentials string, and the session stays
   * disconnected.
   */
  @Test
  @Config(shadows = ShadowJobIntentService.class)
  public void aWrongPasswordOnThePasswordScreenShowsTheWrongEmailOrPasswordText() throws Exception {
    String email = AppJobs.newEmail("j09-wrong");
    EmailAuthActivity screen = openThePasswordStepOfAnAccount(email);
    ((TextView) screen.findViewById(R.id.password_edit_text)).setText("wrong-one");
    AppJobs.tap(((View) screen.findViewById(R.id.password_edit_text).getParent()).findViewById(R.id.button_signin));
    // The dialog's decor view is searched for a TextView with exactly the string
    // R.string.errors_signin_email_invalid_creds.
    assertTrue("the app says the e-mail or password is wrong", waitLong(() -> ShadowDialog.getLatestDialog() != null
        && AppJobs.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.errors_signin_email_invalid_creds)) != null));
    assertFalse(DataInjector.getRepoProvider().provideAuthRepo().isConnected());
  }

  /**
   * The confirmation link swaps in the link-sent step, and its description must equal the sentence
   * with the address appended.
   */
  @Test
  @Config(shadows = ShadowJobIntentService.class)
  public void emailMeALinkOpensTheLinkSentScreenNamingTheAddress() throws Exception {
    String email = AppJobs.newEmail("j09-link");
    EmailAuthActivity screen = openThePasswordStepOfAnAccount(email);
    AppJobs.tap(screen.findViewById(R.id.confirmation_link));
    assertTrue("the link-sent screen says a link was sent to the address", waitLong(() -> screen.findViewById(R.id.resend_text) != null
        && ((TextView) screen.findViewById(R.id.description)).getText().toString().equals("A link to log in was sent to " + email)));
  }

  /** An account signed out, then its address given on the e-mail screens: the password step. */
  private static EmailAuthActivity openThePasswordStepOfAnAccount(String email) throws Exception {
    // Registering with "secret1" makes the address known to the server, so the e-mail step goes to
    // the password step; the sign-out lets the screens start signed out.
    AppJobs.registerByEmail(email, "secret1");
    AppJobs.signOut();
    EmailAuthActivity screen = openTheEmailScreens();
    ((TextView) screen.findViewById(R.id.ev_email_edit_signin)).setText(email);
    AppJobs.tap(screen.findViewById(R.id.button_signin));
    assertTrue("the password step follows", waitLong(() -> screen.findViewById(R.id.password_edit_text) != null
        && screen.getSupportFragmentManager().findFragmentByTag("fragment:networkAnimation") == null));
    return screen;
  }

  /** From the app's start behind the licence gate: the welcome screen, the sign-in chooser, the e-mail screens. */
  private static EmailAuthActivity openTheEmailScreens() throws Exception {
    // Sets the Play Store as installer before the splash is built, so the start passes the licence
    // gate named above.
    RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName("com.ixlevex.android", "com.android.vending");
    // Robolectric does not launch started activities itself, so waitForStart returns the intent
    // each screen started and the test builds the next activity from it.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class,
        waitForStart(splash, WelcomeScreenActivity.class)).setup().get();
    AppJobs.tap(welcome.findViewById(R.id.new_user_btn));
    AppJobs.drawFrames(welcome);
    ConnectScreenActivity connect = Robolectric.buildActivity(ConnectScreenActivity.class,
        waitForStart(welcome, ConnectScreenActivity.class)).setup().get();
    AppJobs.tap(connect.findViewById(R.id.email_button));
    return Robolectric.buildActivity(EmailAuthActivity.class, waitForStart(connect, EmailAuthActivity.class)).setup().get();
  }

  /**
   * Works without the screens: each request goes through AppJobs.emailAuth and returns a Bundle
   * whose "status" is 0 on success and 1 on failure.
   */
  @Test
  public void aNewAddressRegistersThenLogsInWithItsPasswordButNotWithAnotherOne() throws Exception {
    String email = AppJobs.newEmail("j09");
    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    AppJobs.signOut();

    // Sign-up sets "newUser" and connects the session for the new address.
    Bundle signUp = AppJobs.emailAuth(RequestIntentService.createEmailSignupRequest("Jo", "Cook", email, "secret1"));
    assertEquals(0, signUp.getInt("status"));
    assertTrue(signUp.getBoolean("newUser"));
    assertTrue(authRepo.isConnected());
    assertEquals(email, DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser().getEmail());

    AppJobs.signOut();
    assertFalse(authRepo.isConnected());
    // Wrong password: status 1, and its "apiErrorCode" maps to the same string the screen test
    // above waits for.
    Bundle wrong = AppJobs.emailAuth(RequestIntentService.createEmailSigninRequestPass(email, "wrong-one"));
    assertEquals(1, wrong.getInt("status"));
    assertEquals("the password screen tells of a wrong password", R.string.errors_signin_email_invalid_creds,
        ApiErrorMapper.getErrorStringForAction(ApiErrorMapper.ApiAction.EMAIL_SIGNIN, wrong.getString("apiErrorCode")));
    assertFalse(authRepo.isConnected());

    // The right password logs in with "newUser" false, which tells a login apart from the sign-up
    // above.
    Bundle logIn = AppJobs.emailAuth(RequestIntentService.createEmailSigninRequestPass(email, "secret1"));
    assertEquals(0, logIn.getInt("status"));
    assertFalse(logIn.getBoolean("newUser"));
    assertTrue(authRepo.isConnected());
  }
}
