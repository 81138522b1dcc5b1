/*
 * Robolectric tests that drive the app's screens on startup against the stub server app. One test
 * dismisses the share prompt and checks that it stays away. Another renames the user on the server
 * and checks that opening the splash brings the new name into the local store. A third checks the
 * what's-new screen after an update and its close button. The helpers send the rename as an HTTP
 * request with the stored token, and search a view tree for a text.
 */
package com.ixlevex.android.activities;

import static com.ixlevex.android.service.AppJobs.aStoredSession;
import static com.ixlevex.android.service.AppJobs.serverUser;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixlevex.android.R;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.whatsnew.WhatsNewActivity;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** What the app does when it opens: background sync with the server (J59), what's new after an update (J56). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppOpenJobsTest {

  /** J55: the home tab's share prompt (after the 5th open, as HomeFragment asks); after "No thanks" it stays away. */
  @Test
  public void j55_afterNoThanksTheSharePromptDoesNotComeBack() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("j55")).setup().get();
    // The navigator is built directly over the home activity and the facilitation repo, so each
    // handleShowAppShareDialog call stands for one open.
    com.ixlevex.android.feature.social.AppFeedbackNavigator prompt = new com.ixlevex.android.feature.social.AppFeedbackNavigator(
        home, home.getSupportFragmentManager(), DataInjector.getRepoProvider().provideFacilitationRepo());
    // opens counts the calls: if the prompt shows on the 5th call, opens ends at 5; a 5th false
    // result makes opens 6 and fails the assertion.
    int opens = 1;
    while (!prompt.handleShowAppShareDialog(false)) assertTrue("the prompt shows", ++opens <= 5);
    // A one-element array lets the lambda below store the fragment it finds, since a lambda cannot
    // assign a local variable.
    androidx.fragment.app.DialogFragment[] dialog = new androidx.fragment.app.DialogFragment[1];
    // Passes only once the fragment with that tag exists and its dialog is actually showing, not
    // merely created.
    assertTrue("the share prompt shows", waitFor(() -> (dialog[0] = (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager()
        .findFragmentByTag("AppShareDialogFragment")) != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing()));
    dialog[0].getDialog().findViewById(R.id.no_thanks_button).performClick();
    // Ten more calls all have to return false, so the refusal holds across repeated opens.
    for (int open = 0; open < 10; open++) assertFalse("no prompt after No thanks", prompt.handleShowAppShareDialog(false));
  }

  @Test
  public void j59_openingTheAppBringsInWhatChangedAtTheServer() throws Exception {
    aStoredSession("j59"); // one app open: the splash below
    String userName = serverUser().get("userName").getAsString();
    // Only the server's copy changes here; the local store still has the old name until the app
    // syncs.
    renameAtTheServer(userName, "Renamed Elsewhere");

    // Built without an intent, as the launcher would start it; the sync under test has to start
    // from this open.
    Robolectric.buildActivity(SplashActivity.class).setup();
    assertTrue("the stored user has the server's new name", waitLong(() -> {
      UserEntity user = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
      return user != null && "Renamed Elsewhere".equals(user.getDisplayName());
    }));
  }

  @Test
  public void j56_afterAnUpdateHomeShowsWhatsNewOnceAndItsCloseLeadsHome() throws Exception {
    Intent start = startWithAStoredSession("j56");
    FacilitationRepo facilitation = DataInjector.getRepoProvider().provideFacilitationRepo();
    // Stores 206 as the version whose what's-new was already shown; home must still open
    // WhatsNewActivity after this.
    facilitation.setWhatsNewShownForVersionCode(206);

    BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    // waitForStart yields the intent that nav sent for WhatsNewActivity, and the screen is built
    // from it because Robolectric does not launch started activities by itself.
    WhatsNewActivity whatsNew = Robolectric.buildActivity(WhatsNewActivity.class, waitForStart(nav, WhatsNewActivity.class)).setup().get();
    assertTrue("the first page shows", waitFor(() -> findText(whatsNew.getWindow().getDecorView(), "Plan your week") != null));

    AppJobs.tap(whatsNew.findViewById(R.id.close_button));
    waitForStart(whatsNew, BottomNavActivity.class);
    assertTrue(whatsNew.isFinishing());
    // The close leaves the flag cleared, so a later open would not show the screen again.
    assertFalse("shown once", facilitation.shouldShowWhatsNewForVersionCode());
  }

  /** The user's name changed on another device (PUT /mapi/v17/profile/{name} with the user's token). */
  private static void renameAtTheServer(String userName, String name) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        StubServerApp.server.baseUrl() + "mapi/v17/profile/" + userName).openConnection();
    // The body is form-encoded and the request carries the bearer token that the auth repo stored
    // for the signed-in user.
    connection.setRequestMethod("PUT");
    connection.setDoOutput(true);
    connection.setRequestProperty("Authorization",
        "Bearer " + DataInjector.getRepoProvider().provideAuthRepo().getIxlevexAuthenticationToken());
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    // URLEncoder turns the space into a plus sign, so "Renamed Elsewhere" is sent as
    // displayName=Renamed+Elsewhere.
    connection.getOutputStream().write(("displayName=" + java.net.URLEncoder.encode(name, "UTF-8")).getBytes(StandardCharsets.UTF_8));
    // getResponseCode sends the request and waits for the reply, so the rename is done at the
    // server before the test goes on.
    assertEquals(200, connection.getResponseCode());
  }

  /**
   * Searches depth-first in child order and returns the first TextView whose text equals text
   * exactly, or null when none matches; visibility is not checked.
   */
  private static TextView findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
