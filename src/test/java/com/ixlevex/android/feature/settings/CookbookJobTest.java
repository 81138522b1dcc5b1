/*
 * Checks under Robolectric whether My Account offers the cookbook entry, by registering a new user
 * by e-mail and opening Settings directly. For a staff address the test follows the entry into
 * CookbookActivity, reads its Compose text through the semantics tree with texts, and closes it
 * from the header's back arrow. For any other address it checks that the entry stays hidden.
 */
package com.ixlevex.android.feature.settings;

import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.cookbook.activity.CookbookActivity;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.feature.settings.fragment.SettingsMyAccountFragment;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J62: My Account offers the cookbook feed only to accounts on the staff and partner e-mail domains (Remote Config
 * android_cookbook_feature on, its default); the feed shows the bundled cookbook under a header that names it, whose back
 * arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CookbookJobTest {

  @Test
  public void j62_aStaffAccountOpensTheCookbookFromMyAccount() throws Exception {
    // System.nanoTime makes the address new on each run, on the staff.example domain that gets the
    // entry.
    AppJobs.registerByEmail("j62-" + System.nanoTime() + "@staff.example", "secret1");
    SettingsActivity settings = openSettings();
    View entry = myAccount(settings).requireView().findViewById(R.id.cookbook_section);
    // The entry shows only after the account's details load, so it is polled on the real clock.
    assertTrue("my account offers the cookbook", waitLong(() -> entry.getVisibility() == View.VISIBLE));

    AppJobs.tap(entry);
    // The tap's intent is caught with waitForStart and the cookbook activity is built from it,
    // since Robolectric does not run started activities.
    CookbookActivity cookbook = Robolectric.buildActivity(CookbookActivity.class, waitForStart(settings, CookbookActivity.class))
        .setup().get();
    assertTrue("the feed shows the bundled cookbook's recipes", waitLong(() -> {
      // All Compose text on screen, one line per text; the two names must both appear from the
      // bundled cookbook.
      String shown = texts(cookbook.getWindow().getDecorView(), new StringBuilder()).toString();
      return shown.contains("Quick dinners") && shown.contains("Lemon chicken");
    }));

    android.widget.TextView title = AppJobs.textView(cookbook.getWindow().getDecorView(), cookbook.getString(R.string.cookbook_title));
    assertTrue("the header names the cookbook", title != null && title.isShown());
    // The back arrow is taken as the first child of the title's parent.
    android.widget.ImageView back = (android.widget.ImageView) ((ViewGroup) title.getParent()).getChildAt(0);
    assertTrue("the header offers a back arrow", back.getDrawable() != null);
    AppJobs.tap(back);
    // Checked with no wait: the tap already marks the activity as finishing.
    assertTrue("the back arrow closes the cookbook", cookbook.isFinishing());
  }

  @Test
  public void j62_otherAccountsAreNotOfferedTheCookbook() throws Exception {
    AppJobs.registerByEmail(AppJobs.newEmail("j62"), "secret1");
    SettingsMyAccountFragment account = myAccount(openSettings());
    android.widget.TextView name = account.requireView().findViewById(R.id.user_name);
    assertTrue("my account shows the user", waitLong(() -> name.getText().length() > 0));
    // Called with a condition that is already true, so only its waiting side runs; the result is
    // not checked.
    waitFor(() -> true);
    // GONE rather than INVISIBLE: for this account the entry takes no space.
    assertEquals(View.GONE, account.requireView().findViewById(R.id.cookbook_section).getVisibility());
  }

  /** Settings as the profile tab's menu opens it. */
  private static SettingsActivity openSettings() {
    return Robolectric.buildActivity(SettingsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
  }

  /** Taps "My account" in the settings menu and waits for its panel. */
  private static SettingsMyAccountFragment myAccount(SettingsActivity settings) {
    String text = settings.getString(R.string.settings_my_account);
    android.widget.TextView[] item = new android.widget.TextView[1];
    // The menu entry is found by its visible text, polled until the menu shows it.
    assertTrue(waitFor(() -> (item[0] = AppJobs.textView(settings.getWindow().getDecorView(), text)) != null));
    AppJobs.tap(item[0]);
    SettingsMyAccountFragment[] shown = new SettingsMyAccountFragment[1];
    assertTrue("my account opens", waitFor(() -> {
      for (Fragment f : settings.getSupportFragmentManager().getFragments())
        if (f instanceof SettingsMyAccountFragment && f.getView() != null) shown[0] = (SettingsMyAccountFragment) f;
      return shown[0] != null;
    }));
    return shown[0];
  }

  /**
   * Every text the screen's Compose views show. A Compose view of fixed size lays out its new content as the device draws
   * the frame, which the sandbox does not do; it is laid out here first.
   */
  private static StringBuilder texts(View view, StringBuilder out) {
    if (view instanceof ViewRootForTest) {
      ((ViewRootForTest) view).measureAndLayoutForTest();
      // Compose content is not in the View hierarchy, so its text is read from the root of the
      // unmerged semantics tree.
      texts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
    }
    if (view instanceof ViewGroup) {
      // Ordinary children are searched as well, so Compose views nested in classic layouts are
      // reached.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
    return out;
  }

  private static void texts(SemanticsNode node, StringBuilder out) {
    // The text property is a list, because a node may carry several texts; getOrNull gives null
    // for nodes without text.
    List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (text != null) for (AnnotatedString t : text) out.append(t.getText()).append('\n');
    for (SemanticsNode child : node.getChildren()) texts(child, out);
  }
}
