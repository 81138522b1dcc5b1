/*
 * Drives the profile tab of BottomNavActivity under Robolectric against the stub server that
 * StubServerApp runs, starting from a session stored by startWithAStoredSession. The test opens
 * the tab from the bottom bar and polls shownProfile until the ProfileFragment has a view. It then
 * compares the shown name with serverUser and edits that name through the input dialog.
 * serverDisplayName reads the user back over HTTP, so the test can wait until the server, and then
 * the account repository, hold the new name.
 */
package com.ixlevex.android.feature.profile;

import static com.ixlevex.android.service.AppJobs.serverUser;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.ixlevex.android.R;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.profile.fragment.ProfileFragment;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.util.NavigationExtensionsKt;
import java.io.InputStreamReader;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J13 my profile: the profile tab shows the user the server has, and a new name typed there is saved at the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProfileJobsTest {

  @Test
  public void j13_theProfileTabShowsTheServersNameAndSavesANewOne() throws Exception {
    // The session is stored before the activity is built, and the returned intent is the one the
    // activity starts with.
    Intent start = startWithAStoredSession("j13");
    // setup() takes the activity through create, start and resume, so its views exist for the
    // lookups below.
    BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = nav.findViewById(R.id.bottomNav);
    // The profile fragment appears after the click rather than at once, hence the polling that
    // follows.
    bar.findViewById(R.id.nav_graph_profile).performClick();
    // A one-element array, because the lambda can capture only effectively final locals and still
    // has to hand the found fragment out.
    ProfileFragment[] profile = new ProfileFragment[1];
    // The assignment inside the condition keeps the latest lookup, and waitFor reports whether any
    // lookup came back non-null.
    assertTrue("the profile tab opens", waitFor(() -> (profile[0] = shownProfile(bar, nav)) != null));

    // The server's profile page is fetched by userName below, so userName is read before the
    // rename.
    String userName = serverUser().get("userName").getAsString();
    TextView name = profile[0].requireView().findViewById(R.id.user_name);
    // The name view shows the server user's displayName, not the userName.
    assertEquals(serverUser().get("displayName").getAsString(), name.getText().toString());

    // Clicking the name opens the edit dialog as a child of the profile fragment, which is then
    // found by tag.
    name.performClick();
    Fragment[] dialog = new Fragment[1];
    // The wait also covers the dialog's view, since the input field is looked up in it next.
    assertTrue("the name editor opens", waitFor(() ->
        (dialog[0] = profile[0].getChildFragmentManager().findFragmentByTag("InputFragmentDialog")) != null && dialog[0].getView() != null));
    EditText input = dialog[0].requireView().findViewById(R.id.input_edit_text);
    input.setText("Jo Renamed");
    // Sends the done action as the keyboard would; no save button is pressed, so the editor action
    // alone must trigger the save.
    input.onEditorAction(EditorInfo.IME_ACTION_DONE);

    // waitLong is used because the new name has to reach the stub server before it can be read
    // back.
    assertTrue("the server has the new name", waitLong(() -> "Jo Renamed".equals(serverDisplayName(userName))));
    // The account repository's current user is checked separately, so both the server and the
    // local copy must take the new name.
    assertTrue("and so has the stored user", waitLong(() ->
        "Jo Renamed".equals(DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser().getDisplayName())));
  }

  /**
   * Returns the profile fragment only once its tab is attached and the fragment has a view;
   * otherwise it returns null, so waitFor keeps polling.
   */
  private static ProfileFragment shownProfile(BottomNavigationView bar, BottomNavActivity nav) {
    // The current tab is a container fragment in the activity's manager, and the profile sits in
    // that tab's child manager under its class's simple name.
    Fragment tab = NavigationExtensionsKt.getCurrentFragment(bar, nav.getSupportFragmentManager());
    // A missing or unadded tab counts as not shown yet, so its child manager is never queried.
    if (tab == null || !tab.isAdded()) return null;
    Fragment profile = tab.getChildFragmentManager().findFragmentByTag(ProfileFragment.class.getSimpleName());
    return profile != null && profile.getView() != null ? (ProfileFragment) profile : null;
  }

  /** The profile page as the server serves it (GET /mapi/v17/profile/{name}). */
  private static String serverDisplayName(String userName) {
    // A plain HTTP GET against the stub server's base URL; try-with-resources closes the reader.
    try (InputStreamReader body = new InputStreamReader(
        new URL(StubServerApp.server.baseUrl() + "mapi/v17/profile/" + userName).openStream())) {
      // Parses the body as a JSON object and returns its displayName string.
      return JsonParser.parseReader(body).getAsJsonObject().get("displayName").getAsString();
    } catch (Exception e) {
      // Any failure, whether from the network or the JSON, is rethrown as an AssertionError that
      // carries the cause.
      throw new AssertionError(e);
    }
  }
}
