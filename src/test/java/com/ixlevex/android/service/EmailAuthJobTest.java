package com.ixlevex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.ixlevex.android.R;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.util.ApiErrorMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J09: log in / register by e-mail, through the requests the e-mail screens send (RequestIntentService). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EmailAuthJobTest {

  @Test
  public void aNewAddressRegistersThenLogsInWithItsPasswordButNotWithAnotherOne() throws Exception {
    String email = AppJobs.newEmail("j09");
    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    AppJobs.signOut();

    Bundle signUp = AppJobs.emailAuth(RequestIntentService.createEmailSignupRequest("Jo", "Cook", email, "secret1"));
    assertEquals(0, signUp.getInt("status"));
    assertTrue(signUp.getBoolean("newUser"));
    assertTrue(authRepo.isConnected());
    assertEquals(email, DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser().getEmail());

    AppJobs.signOut();
    assertFalse(authRepo.isConnected());
    Bundle wrong = AppJobs.emailAuth(RequestIntentService.createEmailSigninRequestPass(email, "wrong-one"));
    assertEquals(1, wrong.getInt("status"));
    assertEquals("the password screen tells of a wrong password", R.string.errors_signin_email_invalid_creds,
        ApiErrorMapper.getErrorStringForAction(ApiErrorMapper.ApiAction.EMAIL_SIGNIN, wrong.getString("apiErrorCode")));
    assertFalse(authRepo.isConnected());

    Bundle logIn = AppJobs.emailAuth(RequestIntentService.createEmailSigninRequestPass(email, "secret1"));
    assertEquals(0, logIn.getInt("status"));
    assertFalse(logIn.getBoolean("newUser"));
    assertTrue(authRepo.isConnected());
  }
}
