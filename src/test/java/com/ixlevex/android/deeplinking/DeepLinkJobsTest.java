/*
 * Most tests start with a stored session from AppJobs, open a link as a VIEW intent on
 * DeepLinksActivity, and wait for the screen it starts. Where the test needs that screen's
 * content, it builds the activity from the started intent and waits for what the activity shows.
 * J10 instead registers an account and signs out. It then asks StubServerApp's server over HTTP to
 * e-mail a sign-in link and takes that link from the server's outbox. The test checks that the
 * package manager routes the link to DeepLinksActivity, follows it to LoginWithTokenActivity, and
 * waits until the session and the shown e-mail belong to the registered account.
 */
package com.ixlevex.android.deeplinking;

import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.LoginWithTokenActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.settings.activity.SettingsActivity;
import com.ixlevex.android.feature.settings.fragment.SettingsMyAccountFragment;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.NavigationExtensionsKt;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** Links into the app (DeepLinksActivity, DeepLinkHelper): J02 into a screen, J10 the e-mailed one-time sign-in link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeepLinkJobsTest {

  @Test
  public void j02_aRecipeLinkOpensTheRecipeScreenForThatRecipe() throws Exception {
    // Each test passes its own label to startWithAStoredSession.
    startWithAStoredSession("j02r");
    DeepLinksActivity link = open("ixlevex://recipe/Lemon-Garlic-Spaghetti-1001");
    // waitForStart hands back the intent the link screen started. The recipe id travels parceled
    // under ARG_PARAMS and must equal the link's last path segment unchanged.
    Intent recipe = waitForStart(link, RecipeActivity.class);
    RecipeDetailsIntentData data = recipe.getParcelableExtra(RecipeActivity.ARG_PARAMS);
    assertEquals("Lemon-Garlic-Spaghetti-1001", data.getRecipeId());
    // The link screen ends itself once it has handed the link on.
    assertTrue(link.isFinishing());
  }

  @Test
  public void j02_anArticleLinkOpensTheArticlesPage() throws Exception {
    startWithAStoredSession("j02a");
    DeepLinksActivity link = open("ixlevex://article/how-to-rest-a-roast");
    // The started intent is built into a real RecipeActivity so that its fragments run and the web
    // view fallback can appear.
    RecipeActivity screen = Robolectric.buildActivity(RecipeActivity.class, waitForStart(link, RecipeActivity.class)).setup().get();
    // No browser here: the app opens the article in its own web view.
    Fragment[] web = new Fragment[1];
    // The one-element array lets the lambda pass out the fragment it found. The wait also needs
    // the fragment's view, because requireView below throws while it is missing.
    assertTrue("the article opens", waitLong(() -> (web[0] = screen.getSupportFragmentManager()
        .findFragmentByTag(WebviewFallback.WEBVIEW_FALLBACK_FRAGMENT_TAG)) != null && web[0].getView() != null));
    String url = ((WebView) web[0].requireView()).getUrl();
    // Only a prefix is checked, so anything after the article path, such as a query, still passes.
    assertTrue(url, url.startsWith(StubServerApp.server.baseUrl() + "articles/how-to-rest-a-roast"));
  }

  @Test
  public void j02_shoppingListAndMyAccountLinksOpenTheirScreens() throws Exception {
    startWithAStoredSession("j02s");
    DeepLinksActivity link = open("ixlevex://shoppinglist");
    BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, waitForStart(link, BottomNavActivity.class)).setup().get();
    BottomNavigationView bar = nav.findViewById(R.id.bottomNav);
    // The tab fragment is matched by simple class name, and waitFor polls until navigation has put
    // it in place.
    assertTrue("the plan & shop tab opens", waitFor(() -> {
      Fragment tab = NavigationExtensionsKt.getCurrentFragment(bar, nav.getSupportFragmentManager());
      return tab != null && tab.getClass().getSimpleName().equals("UserIngredientsFragment");
    }));
    // The selected bar item must also be the tab's navigation graph.
    assertEquals(R.id.nav_graph_user_ingredients, bar.getSelectedItemId());

    // The same test reuses the variable for a second link, so the shopping list link's activity is
    // no longer referenced.
    link = open("ixlevex://settings/myaccount");
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, waitForStart(link, SettingsActivity.class)).setup().get();
    // The my-account fragment must have a view, which means it has been created and not merely
    // added.
    assertTrue("my account opens", waitFor(() -> settings.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof SettingsMyAccountFragment && f.getView() != null)));
  }

  @Test
  public void j02_aWebRecipeLinkEndingAtExternalOpensHome() throws Exception {
    startWithAStoredSession("j02x");
    // Both paths, with and without the pro segment, must end on BottomNavActivity. Only the
    // started intent is checked; no screen is built.
    waitForStart(open("https://www.recipes.com.example/recipe/external"), BottomNavActivity.class);
    waitForStart(open("https://www.recipes.com.example/pro/recipe/external"), BottomNavActivity.class);
  }

  @Test
  public void j10_theEmailedSignInLinkSignsTheUserIn() throws Exception {
    // Registering and then signing out leaves an account the server knows but no session, so only
    // the link can sign the user in.
    String email = AppJobs.newEmail("j10");
    AppJobs.registerByEmail(email, "secret1");
    AppJobs.signOut();
    // The repository is fetched before the link is followed, and its isConnected is polled at the
    // end.
    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    List<JsonObject> sent = askForASignInLink(email);
    // The newest e-mail is taken as the last entry of the outbox; any earlier ones are passed
    // over.
    String emailedLink = sent.get(sent.size() - 1).get("link").getAsString();

    // Android hands the tapped link to the app's screen that the manifest's filters take it in.
    Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse(emailedLink)).addCategory(Intent.CATEGORY_BROWSABLE);
    // MATCH_DEFAULT_ONLY needs a filter that also accepts CATEGORY_DEFAULT, as startActivity
    // requires. The BROWSABLE category added above must match as well.
    android.content.pm.ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(tapped, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
    // A link that resolves to nothing gives null here instead of throwing, so the failure message
    // names the link.
    assertEquals(emailedLink, DeepLinksActivity.class.getName(), taker == null ? null : taker.activityInfo.name);
    // The resolved intent itself, category included, is delivered to the link screen.
    DeepLinksActivity link = Robolectric.buildActivity(DeepLinksActivity.class, tapped).setup().get();
    Intent signIn = waitForStart(link, LoginWithTokenActivity.class);
    LoginWithTokenActivity screen = Robolectric.buildActivity(LoginWithTokenActivity.class, signIn).setup().get();

    // Sign-in completes asynchronously, so waitLong polls the repository rather than checking it
    // once.
    assertTrue("signed in", waitLong(authRepo::isConnected));
    assertTrue("as the link's account", waitLong(() -> {
      UserEntity user = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
      return user != null && email.equals(user.getEmail());
    }));
    // The screen must show the signed-in address in its e-mail title.
    assertTrue("the screen names the account", waitLong(() ->
        ((TextView) screen.findViewById(R.id.user_email_title)).getText().toString().contains(email)));
  }

  /** Opens a link as Android hands a VIEW intent to the app. */
  private static DeepLinksActivity open(String uri) {
    // setup takes the activity through create, start and resume, so its link handling has run
    // before it is returned.
    return Robolectric.buildActivity(DeepLinksActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
  }

  /** The server e-mails a sign-in link (POST auth/auth-email, as the e-mail screens ask); returns its outbox. */
  private static List<JsonObject> askForASignInLink(String email) throws Exception {
    // The request is sent form-encoded, with the e-mail as its only field.
    HttpURLConnection connection = (HttpURLConnection) new URL(StubServerApp.server.baseUrl() + "mapi/v17/auth/auth-email").openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    // URLEncoder escapes characters such as '@' so that the form body parses on the server.
    connection.getOutputStream().write(("email-address=" + java.net.URLEncoder.encode(email, "UTF-8")).getBytes(StandardCharsets.UTF_8));
    // Reading the response code sends the request; the test stops unless the server answers 200.
    assertEquals(200, connection.getResponseCode());
    // The outbox is read only after the 200, so it already holds the e-mail this request asked
    // for.
    return StubServerApp.server.sentEmails();
  }

}
