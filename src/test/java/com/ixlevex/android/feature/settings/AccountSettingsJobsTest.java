/*
 * Drives the settings screens under Robolectric with the stub server application, each test
 * starting from a stored session under its own name. A test reaches a panel by tapping its visible
 * menu text (clickMenuItem, then open, which polls the fragment manager until a fragment of the
 * asked class has a view). It then checks either the repositories from DataInjector or the
 * server's copy of the user from serverUser. Visible text is found with findText, which walks the
 * view tree from the last child backwards. Short main-thread work is awaited with waitFor, and
 * background or server work with waitLong.
 */
package com.ixlevex.android.feature.settings;

import static com.ixlevex.android.service.AppJobs.aStoredSession;
import static com.ixlevex.android.service.AppJobs.serverUser;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ixlevex.android.R;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.GdprRepo;
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore;
import com.ixlevex.android.data.feature.auth.model.ConnectedStateEnum;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.model.DeletionStatus;
import com.ixlevex.android.data.feature.zendesk.model.ContentTypeModel;
import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel;
import com.ixlevex.android.data.feature.zendesk.model.YumZedeskSubmitTicketModel;
import com.ixlevex.android.feature.settings.dialog.DeleteAccountDialogFragment;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.pro.activity.ProLandingActivity;
import com.ixlevex.android.feature.profile.fragment.ProfileFragment;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.feature.settings.fragment.SettingsAboutFragment;
import com.ixlevex.android.feature.settings.fragment.SettingsDietaryPrefFragment;
import com.ixlevex.android.feature.settings.fragment.SettingsFAQFragment;
import com.ixlevex.android.feature.settings.fragment.SettingsMyAccountFragment;
import com.ixlevex.android.feature.settings.fragment.SettingsSupportMenuFragment;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.util.NavigationExtensionsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Settings, opened from the profile tab's menu as the app does: my account (J12), dietary preferences (J52),
 * help and feedback (J53: the FAQ lists the help desk stand-in's articles, feedback reaches it as a ticket), about and legal pages (J54).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountSettingsJobsTest {

  @Test
  public void j12_myAccountShowsTheUserStoresItsTogglesAndLogsOut() throws Exception {
    // The intent returned here starts the app; the repository checks later in the test read the
    // session it stores.
    Intent start = startWithAStoredSession("j12");
    BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    BottomNavigationView bar = nav.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_profile).performClick();
    assertTrue("the profile tab opens", waitFor(() -> profileShown(bar, nav)));
    // Robolectric records started activities but does not run them, so waitForStart hands back the
    // intent and the test builds SettingsActivity from it.
    shadowOf(nav).clickMenuItem(R.id.menu_settings);
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, waitForStart(nav, SettingsActivity.class)).setup().get();

    SettingsMyAccountFragment account = open(settings, R.string.settings_my_account, SettingsMyAccountFragment.class);
    AccountRepo accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
    String name = serverUser().get("displayName").getAsString();
    // The shown name must equal the displayName of the server's record for this user.
    assertEquals(name, ((TextView) account.requireView().findViewById(R.id.user_name)).getText().toString());

    android.widget.Spinner autoplay = account.requireView().findViewById(R.id.autoplay_videos_dropdown);
    // The spinner holds three autoplay choices; index 2 is the one picked below.
    assertEquals("the autoplay choices", 3, autoplay.getCount());
    autoplay.setSelection(2); // never
    // Polled rather than read once after setSelection, because a spinner reports its selection to
    // listeners after the call returns.
    assertTrue("videos no longer play by themselves", waitFor(() ->
        !DataInjector.getRepoProvider().provideFacilitationRepo().shouldAutoplayVideo()));

    CompoundButton imperial = account.requireView().findViewById(R.id.recipes_measurements_toggle);
    // The state is read before the tap, so the test works whichever value the session began with;
    // the switch must mirror it.
    boolean wasImperial = accountRepo.areMeasurementsImperial();
    assertEquals(wasImperial, imperial.isChecked());
    imperial.performClick();
    // A click is read back at once: the repository already holds the flipped value when
    // performClick returns.
    assertEquals(!wasImperial, accountRepo.areMeasurementsImperial());

    CompoundButton notifications = account.requireView().findViewById(R.id.receive_notifications_toggle);
    // The app sends the choice only once its auth store counts the account as synced (AccountRepoImpl), and drops it
    // before. The store learns of the log-in's first sync from the Room database on background threads: awaited on the
    // real clock.
    AuthLocalDataStore authStore = DataInjector.getRepoProvider().provideDataLocalStoreModule().provideAuthLocalDataStore();
    assertTrue("the app counts the account as synced", waitLong(() ->
        authStore.getConnectedState() == ConnectedStateEnum.CONNECTED_AND_SYNCED));
    // what the switch shows: the start's sync may store the server's setting after the screen read it
    boolean wereOn = notifications.isChecked();
    // The choice is checked in two places: the local repository at once, and the server's user
    // attributes, polled.
    notifications.performClick();
    assertEquals(!wereOn, accountRepo.isIxlevexNotificationsEnabled());
    assertTrue("the server has the notification choice", waitLong(() -> serverNotificationsOn() == !wereOn));

    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    // Logging out is awaited in steps: auth first, then the current user cleared, and only then is
    // the logged-out layout expected.
    account.requireView().findViewById(R.id.logout_button).performClick();
    assertTrue("logged out", waitLong(() -> !authRepo.isConnected()));
    assertTrue(waitLong(() -> accountRepo.getCurrentUser() == null));
    assertEquals(View.VISIBLE, account.requireView().findViewById(R.id.logged_out_ui).getVisibility());
  }

  @Test
  public void j12_deletingTheAccountIsConfirmedAndLogsOut() throws Exception {
    // Settings is built directly here, not through the profile tab; only the stored session is
    // needed.
    startWithAStoredSession("j12d");
    SettingsActivity settings = openSettings().get();
    SettingsMyAccountFragment account = open(settings, R.string.settings_my_account, SettingsMyAccountFragment.class);
    AppJobs.tap(account.requireView().findViewById(R.id.delete_account_button));
    // A one-element array lets the lambda hand out the found fragment, since a lambda may only
    // capture effectively final locals.
    Fragment[] confirm = new Fragment[1];
    // The confirmation sits in the panel's child fragment manager, and its Dialog exists only once
    // shown, so both must hold before tapping inside it.
    assertTrue("the app asks to confirm", waitFor(() -> (confirm[0] = account.getChildFragmentManager()
        .findFragmentByTag(DeleteAccountDialogFragment.TAG)) != null && ((DialogFragment) confirm[0]).getDialog() != null));
    // The delete button is searched in the dialog's own window, which is not part of the
    // activity's view tree.
    AppJobs.tap(findText(((DialogFragment) confirm[0]).getDialog().getWindow().getDecorView(),
        settings.getString(R.string.settings_my_account_delete_account_delete_button)));
    // The result is looked for in the latest dialog shown, not by a fragment tag.
    assertTrue("it tells the deletion was requested", waitLong(() -> shownDialogSays(settings, R.string.delete_account_successful_title)));
    assertTrue("and logs out", waitLong(() -> !DataInjector.getRepoProvider().provideAuthRepo().isConnected()));
  }

  @Test
  public void j12_aSecondDeletionRequestIsTakenAsARepeat() throws Exception {
    // Only the session is set up; no screen opens, and the GDPR repository is called directly.
    aStoredSession("j12r");
    GdprRepo gdpr = DataInjector.getRepoProvider().provideGdprRepo();
    // The first request for this user answers SUCCESS; the identical second call answers REPEAT,
    // so the mark persists between calls.
    assertEquals(DeletionStatus.SUCCESS, AppJobs.await(gdpr.markUserForDeletion()).getStatus());
    assertEquals(DeletionStatus.REPEAT, AppJobs.await(gdpr.markUserForDeletion()).getStatus());
  }

  /** Whether a dialog of the screen (AlertFragment) shows the text. */
  private static boolean shownDialogSays(FragmentActivity screen, int text) {
    // getLatestDialog returns the last dialog created anywhere; it must also still be showing, so
    // a dismissed earlier dialog does not count.
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), screen.getString(text)) != null;
  }

  @Test
  public void j50_myAccountShowsTheProSectionToAnAccountThatHasNotPaid() throws Exception {
    startWithAStoredSession("j50");
    SettingsActivity settings = openSettings().get();
    SettingsMyAccountFragment account = open(settings, R.string.settings_my_account, SettingsMyAccountFragment.class);
    // The Pro section fills in after the panel opens, so its description is polled on the real
    // clock.
    assertTrue("the Pro section tells what Pro gives", waitLong(() ->
        findText(account.requireView(), settings.getString(R.string.pro_settings_description)) != null));
    // The next-bill text would appear only for an account with a plan; its absence shows none is
    // attributed to this user.
    assertNull("no plan is shown as the account's", findText(account.requireView(), settings.getString(R.string.ixlevex_pro_next_bill)));
    TextView[] subscribe = new TextView[1];
    assertTrue("it offers to subscribe", waitLong(() -> (subscribe[0] = findText(account.requireView(), settings.getString(R.string.pro_settings_cta))) != null));
    AppJobs.tap(subscribe[0]);
    // The subscribe tap must start the plans screen, looked for among the activities Settings
    // started.
    assertTrue("which opens the plans", waitFor(() -> AppJobs.started(settings, ProLandingActivity.class) != null));
  }

  @Test
  public void j52_aDietChosenInDietaryPreferencesReachesTheServerWhenTheScreenIsLeft() throws Exception {
    startWithAStoredSession("j52");
    // The controller is kept so the test can pause the activity later.
    ActivityController<SettingsActivity> controller = openSettings();
    SettingsDietaryPrefFragment prefs = open(controller.get(), R.string.dietary_preferences, SettingsDietaryPrefFragment.class);
    ViewGroup diets = prefs.requireView().findViewById(R.id.recycler_view3);
    assertTrue("the diets are listed", waitLong(() -> diets.getChildCount() > 0));
    // The first diet row's checkbox; its label names the diet in the failure message.
    CompoundButton first = diets.getChildAt(0).findViewById(R.id.filter_value_item_checkbox);
    String diet = first.getText().toString();
    first.performClick();
    assertTrue(first.isChecked());

    // Pausing is what leaving the screen amounts to; the server is checked for the diet only after
    // it.
    controller.pause();
    assertTrue(diet + " saved at the server", waitLong(() -> {
      try {
        // A size of 1 means only the diet ticked here is stored at the server.
        return serverUser().getAsJsonObject("attributes").getAsJsonArray("diet-preference").size() == 1;
      } catch (Exception e) {
        // serverUser may throw a checked exception, which the lambda cannot pass on, so it is
        // rethrown as an AssertionError.
        throw new AssertionError(e);
      }
    }));
  }

  @Test
  public void j53_helpAndFeedbackListsTheFaqAndOpensTheFeedbackForm() throws Exception {
    startWithAStoredSession("j53");
    SettingsActivity settings = openSettings().get();
    // Help and feedback opens a submenu; the FAQ is one of its entries.
    open(settings, R.string.settings_feedback_support_title, SettingsSupportMenuFragment.class);
    open(settings, R.string.settings_faq, SettingsFAQFragment.class);
    assertTrue("the FAQ lists the help desk's articles", waitLong(() ->
        findText(settings.getWindow().getDecorView(), "How do I reset my password?") != null));
    // Back leaves the FAQ for the help menu, which holds the feedback entry.
    settings.onBackPressed();
    clickMenuItem(settings, R.string.settings_feedback);
    DialogFragment[] form = new DialogFragment[1];
    // The form is matched by its class's simple name as a string, and counts only once it has a
    // view.
    assertTrue("the feedback form opens", waitFor(() -> (form[0] = (DialogFragment) settings.getSupportFragmentManager()
        .getFragments().stream().filter(f -> f.getClass().getSimpleName().equals("ZendeskTicketReportDialogFragment"))
        .findFirst().orElse(null)) != null && form[0].getView() != null));
    ((TextView) form[0].requireView().findViewById(R.id.issue_report_text)).setText("The timer sound is too quiet");
    AppJobs.tap(form[0].requireView().findViewById(R.id.submit_button));
    // startsWith lets the stored description carry text after the typed issue.
    assertTrue("the ticket reaches the help desk", waitLong(() -> StubServerApp.server.helpDesk.tickets().stream()
        .anyMatch(t -> t.get("description").getAsString().startsWith("The timer sound is too quiet"))));
  }

  @Test
  public void j53_aRecipeProblemUnderAOneWordFieldReachesTheHelpDesk() throws Exception {
    startWithAStoredSession("j53r");
    // A recipe item named Pasta with no other detail, the content the ticket is about.
    ContentTypeModel recipe = new ContentTypeModel("Pasta", null, null, ContentTypeModel.Type.Recipe);
    YumTicketFieldModel field = new YumTicketFieldModel(1, "tagger", "Recipe", null);
    // Submitted through the repository, without a screen; the field list holds only the chosen
    // field.
    DataInjector.getRepoProvider().provideZendeskRepo().submitTicket(new YumZedeskSubmitTicketModel(
        java.util.List.of(field), field, recipe, null, "The steps are out of order", "", true, null));
    // The expected subject is built from the field's title and the recipe's name: Recipe gives
    // "Recipe Issue : Pasta". Tickets without a subject are skipped by the has check.
    assertTrue("the ticket reaches the help desk", waitLong(() -> StubServerApp.server.helpDesk.tickets().stream()
        .anyMatch(t -> t.has("subject") && "Recipe Issue : Pasta".equals(t.get("subject").getAsString()))));
  }

  @Test
  public void j53_theSettingsHeaderNamesThePanelShown() throws Exception {
    startWithAStoredSession("j53h");
    SettingsActivity settings = openSettings().get();
    TextView title = settings.findViewById(R.id.settings_title);
    // Before any panel opens, the header shows the general settings title.
    assertEquals(settings.getString(R.string.settings_title), title.getText().toString());
    open(settings, R.string.settings_feedback_support_title, SettingsSupportMenuFragment.class);
    assertEquals(settings.getString(R.string.settings_feedback_support_title), title.getText().toString());
    open(settings, R.string.settings_faq, SettingsFAQFragment.class);
    assertEquals(settings.getString(R.string.settings_faq), title.getText().toString());
    ViewGroup toolbar = settings.findViewById(R.id.toolbar_container);
    // Child 1 of the toolbar container is the info button, hidden outside About; child 0 is the
    // back arrow tapped next.
    assertEquals("no info button outside About", View.GONE, toolbar.getChildAt(1).getVisibility());
    AppJobs.tap(toolbar.getChildAt(0));
    assertTrue("the back arrow returns to the help menu, named again", waitFor(() ->
        settings.getString(R.string.settings_feedback_support_title).contentEquals(title.getText())));
  }

  @Test
  @Config(qualifiers = "sw600dp-w800dp-h1280dp-port")
  public void j53_onATabletTheMenuStandsBesideThePanelAndTheHeaderNamesIt() throws Exception {
    startWithAStoredSession("j53t");
    SettingsActivity settings = openSettings().get();
    // On this layout My account opens beside the menu without any tap.
    assertTrue("my account opens beside the menu", waitFor(() -> settings.getSupportFragmentManager().getFragments()
        .stream().anyMatch(f -> f instanceof SettingsMyAccountFragment && f.getView() != null)));
    TextView title = settings.findViewById(R.id.settings_title);
    // Two panes: the help entry turns the menu into the help menu and opens its FAQ beside it.
    open(settings, R.string.settings_feedback_support_title, SettingsFAQFragment.class);
    assertEquals(settings.getString(R.string.settings_feedback_support_title), title.getText().toString());
  }

  @Test
  public void j54_aboutOpensAndItsPrivacyNoticeOpens() throws Exception {
    startWithAStoredSession("j54");
    SettingsActivity settings = openSettings().get();
    SettingsAboutFragment about = open(settings, R.string.settings_about_ixlevex, SettingsAboutFragment.class);
    // Child 1 of the toolbar container is the info button, shown only while About is open.
    View info = ((ViewGroup) settings.findViewById(R.id.toolbar_container)).getChildAt(1);
    assertTrue("About offers the info button", info.isShown());
    AppJobs.tap(info);
    assertTrue("the open-source info opens", waitFor(() ->
        settings.getSupportFragmentManager().findFragmentByTag("settings:infoDialog") != null));
    TextView privacy = findText(about.requireView(), settings.getString(R.string.settings_private_notice));
    assertNotNull("the privacy notice is offered", privacy);
    AppJobs.tap(privacy);
    // No browser here: the app opens the page in its own web view.
    Fragment[] page = new Fragment[1];
    assertTrue("the privacy notice opens", waitFor(() -> (page[0] = settings.getSupportFragmentManager()
        .findFragmentByTag(WebviewFallback.WEBVIEW_FALLBACK_FRAGMENT_TAG)) != null && page[0].getView() != null));
    // Only "privacy" somewhere in the web view's URL is required.
    String url = ((WebView) page[0].requireView()).getUrl();
    assertTrue(url, url.contains("privacy"));
    // Back must pop only the web page fragment, leaving About added.
    settings.onBackPressed();
    assertNull("back closes the page", settings.getSupportFragmentManager().findFragmentByTag(WebviewFallback.WEBVIEW_FALLBACK_FRAGMENT_TAG));
    assertTrue("and About stays", about.isAdded());
  }

  /** Settings as the profile tab's menu opens it (ProfileNavigator.navigateToSettingsActivity). */
  private static ActivityController<SettingsActivity> openSettings() {
    // setup runs the activity through create, start, resume and visible, so its menu is laid out
    // when returned.
    return Robolectric.buildActivity(SettingsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
  }

  /** Taps the settings menu entry with this text and waits for its panel. */
  private static <T extends Fragment> T open(FragmentActivity settings, int entry, Class<T> panel) {
    clickMenuItem(settings, entry);
    Object[] shown = new Object[1];
    // Every fragment is scanned and the last matching one with a view is kept, so where two panels
    // of one class exist the later wins.
    assertTrue(panel.getSimpleName() + " opens", waitFor(() -> {
      for (Fragment f : settings.getSupportFragmentManager().getFragments())
        if (panel.isInstance(f) && f.getView() != null) shown[0] = f;
      return shown[0] != null;
    }));
    return panel.cast(shown[0]);
  }

  private static void clickMenuItem(FragmentActivity settings, int entry) {
    // The entry text comes from the string resource, so it matches whatever locale the test runs
    // in.
    String text = settings.getString(entry);
    TextView[] item = new TextView[1];
    // The menu text is polled because the menu may still be filling in after setup.
    assertTrue("the menu offers " + text, waitFor(() -> (item[0] = findText(settings.getWindow().getDecorView(), text)) != null));
    AppJobs.tap(item[0]);
  }

  private static TextView findText(View view, String text) {
    // A match needs the exact text and isShown, so text in a hidden view is skipped.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children are searched from last to first, so where a text appears twice the later-added,
      // drawn-on-top view wins.
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        TextView found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static boolean profileShown(BottomNavigationView bar, BottomNavActivity nav) {
    // The profile tab's host fragment holds ProfileFragment in its child manager, tagged with the
    // class's simple name; the tab counts as shown only once that fragment has a view.
    Fragment tab = NavigationExtensionsKt.getCurrentFragment(bar, nav.getSupportFragmentManager());
    return tab != null && tab.isAdded()
        && tab.getChildFragmentManager().findFragmentByTag(ProfileFragment.class.getSimpleName()) != null
        && tab.getChildFragmentManager().findFragmentByTag(ProfileFragment.class.getSimpleName()).getView() != null;
  }

  private static boolean serverNotificationsOn() {
    try {
      JsonObject attributes = serverUser().getAsJsonObject("attributes");
      // A missing attribute and an empty array both read as off; any entry reads as on.
      return attributes.has("notification-preference") && attributes.getAsJsonArray("notification-preference").size() > 0;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
