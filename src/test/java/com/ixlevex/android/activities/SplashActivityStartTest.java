/*
 * Robolectric tests of SplashActivity at app start under StubServerApp: an install without the
 * store as installer gets only an AlertFragment, and store installs are routed by their stored
 * state. The store tests set the installer package first, then put the app's process-wide stores
 * in the wanted state (signed out, or signed in with policies accepted). Last,
 * startAndWaitForNextScreen builds a splash and polls for the screen it starts.
 */
package com.ixlevex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.signInAtTheServer;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.welcome.WelcomeScreenActivity;
import com.ixlevex.android.fragments.AlertFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.ixlevex.android.run.StubServerApp;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The app's start: IxlevexApp, then the launcher SplashActivity, its install-source gate and its routing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SplashActivityStartTest {

  private static final String PACKAGE = "com.ixlevex.android";

  @Test
  public void anInstallFromOutsideTheStoreShowsOnlyTheStoreDialog() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Runs whatever the activity posted to the main looper, so the dialog is in the fragment
    // manager before the lookup.
    shadowOf(Looper.getMainLooper()).idle();

    Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag("genericErrorDialog");
    assertNotNull(dialog);
    assertEquals(AlertFragment.class, dialog.getClass());
    // With the gate shown, no routing happens, so no activity was started.
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void aStoreInstallAfterSignOutGoesToTheWelcomeScreen() throws Exception {
    // The installer has to be set before the splash is built, or it would take the
    // outside-the-store path.
    installedFromTheStore();
    // The app's stores are process-wide singletons that outlive one test's application: sign out as the app does.
    // The app signs out off the main thread.
    Thread signOut = new Thread(
        () -> IxlevexApp.getRepoProvider().provideUserLogoutUseCase().deleteLocalUserProfileOnLogout(true));
    signOut.start();
    // Join, so the local profile is deleted before the splash reads the session.
    signOut.join();

    assertEquals(WelcomeScreenActivity.class.getName(), startAndWaitForNextScreen());
  }

  @Test
  public void aStoreInstallWithAStoredSessionAndAcceptedPoliciesGoesToTheBottomNav() throws Exception {
    installedFromTheStore();
    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    // The token comes from a real sign-in at the test server, so the account calls that follow
    // succeed.
    authRepo.saveIxlevexToken(signInAtTheServer("start-test"));
    authRepo.setEmailConnected(true);
    DataInjector.getRepoProvider().provideAccountRepo().initUser().test();
    // initUser works in the background; this waits until the repo reports the user as connected.
    assertTrue(waitLong(authRepo::isConnected));
    FacilitationRepo facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();
    // Waits until the metadata sync has finished, with success or error, because the policy
    // versions read next come from it.
    assertTrue(waitLong(facilitationRepo.syncMetadata().test()::isTerminated));
    // Accepting exactly the current versions means the splash finds no policy to ask about.
    facilitationRepo.syncAcceptedPolicies(facilitationRepo.getMetadataPolicyVersions()).test();

    assertEquals(BottomNavActivity.class.getName(), startAndWaitForNextScreen());
  }

  private static void installedFromTheStore() {
    RuntimeEnvironment.getApplication().getPackageManager()
        .setInstallerPackageName(PACKAGE, "com.android.vending");
  }

  private static String startAndWaitForNextScreen() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent[] next = new Intent[1];
    // getNextStartedActivity takes the next queued intent or gives null, so the loop keeps the
    // first non-null one in the array the lambda can write to.
    assertTrue(waitLong(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    return next[0].getComponent().getClassName();
  }
}
