/*
 * Checks routing through the package manager alone. Each listed link, a plain-text share and both
 * search actions must resolve to exactly one activity, and a link to another host must resolve to
 * none. The second test follows one link end to end: it starts whichever activity the link
 * resolved to and waits until RecipeActivity shows the linked recipe.
 */
package com.ixlevex.android.deeplinking;

import static com.ixlevex.android.service.AppJobs.shows;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.ixlevex.android.activities.AddAYumURBDialog;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Links, shares and searches from outside the app resolve through the manifest's filters (the package manager) to the
 * screen the code handles them in: J02/J10 links (DeepLinkHelper), J28 a shared page (AddAYumURBDialog), J17 a search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IntentsReachTheAppTest {

  @Test
  public void eachLinkFormAShareAndASearchResolveToTheirScreen() {
    // The list covers both the app's own scheme and several https hosts and paths. Each form is
    // checked separately, because each needs its own filter to match.
    String[] links = {
        "ixlevex://recipe/Lemon-Garlic-Spaghetti-1001",
        "ixlevex://automation?deeplink_url=ixlevex://home",
        "ixlevex://connectedkitchen/thermometer/welcome",
        "ixlevex://pantry",
        "ixlevex://pantry-search",
        "ixlevex://settings/myaccount",
        "ixlevex://pro/checkout",
        "https://www.recipes.com.example/recipe/Lemon-Garlic-Spaghetti-1001",
        "https://www.recipes.co.uk.example/profile/cook",
        "https://ixlevex.example.com/profile/cook/collections/dinners",
        "https://www.ixlevex.com/recipe/Lemon-Garlic-Spaghetti-1001",
        "https://www.recipes.com.example/account/login?token=abc",
    };
    // Every link must reach DeepLinksActivity and nothing else. The link is the assertion message,
    // so a failure names the form that broke.
    for (String link : links) {
      assertEquals(link, DeepLinksActivity.class.getName(),
          only(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)));
    }
    // This case calls resolve rather than only, because only would fail on an empty result instead
    // of accepting it.
    assertTrue("another site's link stays out", resolve(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://www.example.org/recipe/1")).addCategory(Intent.CATEGORY_BROWSABLE)).isEmpty());

    // Resolution matches action, type, data and categories, not extras. The shared text shapes no
    // match here; the text/plain type does.
    assertEquals(AddAYumURBDialog.class.getName(), only(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://www.example.org/pie")));

    // The standard search action and the assistant's search action must both reach the bottom
    // navigation screen.
    assertEquals(BottomNavActivity.class.getName(), only(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "pie")));
    assertEquals(BottomNavActivity.class.getName(),
        only(new Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra(SearchManager.QUERY, "pie")));
    // GET_META_DATA is needed for metaData to be filled in; without it, metaData would be null and
    // the next line would throw.
    ResolveInfo search = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(new Intent(Intent.ACTION_SEARCH), PackageManager.GET_META_DATA);
    assertNotNull("the search configuration", search.activityInfo.metaData.get("android.app.searchable"));
  }

  @Test
  public void aRecipeLinkOpenedAsAndroidDeliversItShowsThatRecipe() throws Exception {
    startWithAStoredSession("intent-link");
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://recipe/Chickpea-Spinach-Curry-1004"))
        .addCategory(Intent.CATEGORY_BROWSABLE);
    // The activity class is loaded from the name that resolution returned, so the test follows the
    // manifest's routing instead of naming a screen.
    Activity opened = Robolectric.buildActivity(Class.forName(only(link)).asSubclass(Activity.class), link).setup().get();
    ActivityController<RecipeActivity> screen =
        Robolectric.buildActivity(RecipeActivity.class, waitForStart(opened, RecipeActivity.class)).setup();
    RecipeActivity recipe = screen.get();
    // The shown title, Chickpea Spinach Curry, is the link's slug with its hyphens and trailing id
    // gone, so the match proves the recipe data loaded.
    assertTrue("the recipe screen shows the linked recipe", waitLong(() -> shows(recipe, "Chickpea Spinach Curry")));
    // The recipe screen closes with the test: an answer it still waits for would arrive in the next test's start.
    screen.pause().stop().destroy();
  }

  /**
   * MATCH_DEFAULT_ONLY keeps only activities whose filters include CATEGORY_DEFAULT, the ones an
   * implicit startActivity could reach.
   */
  private static List<ResolveInfo> resolve(Intent intent) {
    return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
  }

  /** The one activity of the app the intent resolves to. */
  private static String only(Intent intent) {
    List<ResolveInfo> found = resolve(intent);
    // The count is asserted before get(0), so both zero matches and several matches fail with the
    // intent in the message.
    assertEquals("activities for " + intent, 1, found.size());
    return found.get(0).activityInfo.name;
  }
}
