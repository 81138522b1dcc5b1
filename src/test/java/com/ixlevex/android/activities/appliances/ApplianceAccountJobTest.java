/*
 * Robolectric tests of linking an appliance account, with helpers that ConnectedOvenJobTest
 * reuses. openAppliancesFromSettings starts signed in and taps through the profile tab, Settings
 * and Appliances. At each hop, waitForStart gives the intent the current screen started, and that
 * intent is built into the next activity. The account is linked either with typed credentials or
 * through a sign-in deep link. Each test then checks the result in the app's local appliance store
 * through ovens().
 */
package com.ixlevex.android.activities.appliances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.tap;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.deeplinking.DeepLinksActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J38: the appliance account links from Settings → Appliances with its e-mail and password, and the app then lists the
 * account's oven; the appliance app's sign-in link asks first (its disclaimer), and Continue links the account it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ApplianceAccountJobTest {
  /**
   * The first test links with these and gets an oven; ConnectedOvenJobTest and applianceAppTokens
   * use the same pair.
   */
  static final String EMAIL = "cook@appliances.example", PASSWORD = "oven-pass";

  @Test
  public void theAccountLinksFromSettingsAndListsItsOven() throws Exception {
    ConnectedAppliancesActivity screen = openAppliancesFromSettings();
    ((EditText) screen.findViewById(R.id.user_name_text_input_edit_text)).setText(EMAIL);
    ((EditText) screen.findViewById(R.id.passwordTextInputEditText)).setText(PASSWORD);
    tap(screen.findViewById(R.id.connect_button));

    // waitForStart gives the intent this screen started for the congratulations activity, so it is
    // non-null only if linking succeeded.
    assertNotNull("the congratulations screen follows", waitForStart(screen, ConnectedAppliancesCongratsActivity.class));
    // The store fills after the link, so this polls until the oven's name appears.
    assertTrue("the account's oven is listed", waitLong(() -> ovens().contains("Kitchen (oven)")));
  }

  @Test
  public void aWrongPasswordLinksNothing() throws Exception {
    ConnectedAppliancesActivity screen = openAppliancesFromSettings();
    // Ovens linked by an earlier test would still be stored, so the store is cleared to let an
    // empty result mean nothing was linked.
    new MakeModeLocalStore().saveUserAppliances(null); // the app's stores outlive a test's application
    ((EditText) screen.findViewById(R.id.user_name_text_input_edit_text)).setText(EMAIL);
    ((EditText) screen.findViewById(R.id.passwordTextInputEditText)).setText("not-it");
    tap(screen.findViewById(R.id.connect_button));

    assertTrue("the user is told", waitLong(() -> "Wrong email or password.".equals(
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    // With nothing stored, ovens() returns the empty string.
    assertEquals("", ovens());
  }

  @Test
  public void theSignInLinkAsksThenLinksTheAccountItNames() throws Exception {
    Intent start = startWithAStoredSession("appliance-link-test");
    // Builds the bottom nav so the app runs in its signed-in state before the deep link arrives.
    Robolectric.buildActivity(BottomNavActivity.class, start).setup();
    // The link carries the refresh token that the appliance cloud issues for the shared account.
    String refreshToken = applianceAppTokens().get("refresh_token").getAsString();
    DeepLinksActivity link = Robolectric.buildActivity(DeepLinksActivity.class, new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://www.recipes.com.example/servicelogin?service=whr-wcloud&username=" + EMAIL + "&token=" + refreshToken))).setup().get();
    // The deep link activity only routes: the intent it starts is built into the appliances screen
    // that handles the link.
    ConnectedAppliancesActivity screen = Robolectric.buildActivity(ConnectedAppliancesActivity.class,
        waitForStart(link, ConnectedAppliancesActivity.class)).setup().get();

    DialogFragment[] disclaimer = new DialogFragment[1];
    // The dialog counts as shown once the fragment is found by its tag and has created its Dialog.
    assertTrue("the disclaimer asks first", waitFor(() -> (disclaimer[0] = (DialogFragment) screen.getSupportFragmentManager()
        .findFragmentByTag("WHRDeeplinkDisclaimerDialog")) != null && disclaimer[0].getDialog() != null));
    // The dialog's content lives in its own window, so its texts and buttons are searched from
    // that window's decor view.
    View dialog = disclaimer[0].getDialog().getWindow().getDecorView();
    assertNotNull("it says what it is about", textView(dialog, "Connect your appliances to cook recipes with them."));
    tap(dialog.findViewById(R.id.ingredient_recognition_disclaimer_continue));

    // Only after Continue is the account linked, and its oven then reaches the store.
    assertTrue("the account's oven is listed", waitLong(() -> ovens().contains("Kitchen (oven)")));
  }

  /** From the start, the profile tab's settings, then its Appliances item. */
  static ConnectedAppliancesActivity openAppliancesFromSettings() throws Exception {
    Intent start = startWithAStoredSession("appliance-account-test");
    BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).findViewById(R.id.nav_graph_profile).performClick();
    View[] settingsItem = new View[1];
    assertTrue("the profile tab offers settings", waitFor(() -> (settingsItem[0] = activity.findViewById(R.id.menu_settings)) != null));
    settingsItem[0].performClick();
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, waitForStart(activity, SettingsActivity.class)).setup().get();
    View[] item = new View[1];
    // The Appliances entry is found by its shown text, because the code looks it up by text and
    // not by id.
    assertTrue("settings lists Appliances", waitFor(() -> (item[0] = textView(settings.getWindow().getDecorView(), "Appliances")) != null));
    View clickable = item[0];
    while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
    tap(clickable);
    return Robolectric.buildActivity(ConnectedAppliancesActivity.class, waitForStart(settings, ConnectedAppliancesActivity.class)).setup().get();
  }

  /** The names of the ovens the app stores for the linked account, comma-separated. */
  static String ovens() {
    AppliancesLocationsApiResult stored = new MakeModeLocalStore().getUserAppliances();
    StringBuilder names = new StringBuilder();
    // A comma goes before every name but the first: units named A and B give "A,B".
    if (stored != null) for (Unit unit : stored.getAppliancesUnit()) names.append(names.length() == 0 ? "" : ",").append(unit.getName());
    return names.toString();
  }

  /** The tokens the appliance app holds for its account: its own sign-in at the appliance cloud. */
  static JsonObject applianceAppTokens() throws Exception {
    // Signs in directly at the test server's token endpoint, outside the app, as the appliance app
    // would.
    HttpURLConnection connection = (HttpURLConnection) new URL(StubServerApp.server.baseUrl() + "v4/ixlevex/oauth/token").openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/json");
    // A password-grant JSON body built from the shared credentials; neither value contains a
    // quote, so the concatenation stays valid JSON.
    connection.getOutputStream().write(("{\"grant_type\":\"password\",\"username\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}")
        .getBytes(StandardCharsets.UTF_8));
    // getInputStream sends the request and reads the reply; with an error status it throws and the
    // test fails.
    try (InputStreamReader body = new InputStreamReader(connection.getInputStream())) {
      return JsonParser.parseReader(body).getAsJsonObject();
    }
  }
}
