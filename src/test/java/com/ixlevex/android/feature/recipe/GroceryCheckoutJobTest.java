package com.ixlevex.android.feature.recipe;

import static com.ixlevex.android.service.AppJobs.atTheServerAs;
import static com.ixlevex.android.service.AppJobs.signInAtTheServer;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.tap;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.basketful.dialog.BasketfulDialogFragment;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.shopping.PlanShopScreensTest;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.ui.WebviewFallback;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J31: grocery checkout is behind Remote Config feature_basketful, whose default is on (nothing here serves Remote
 * Config). The recipe's order button sends the recipe's ingredients, and the shopping list's order button the list's
 * items, to the grocery partner, and the checkout page it answers with opens; with the flag off the recipe offers none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GroceryCheckoutJobTest {

  @Test
  public void j31_withTheFlagOffTheRecipeOffersNoGroceryOrder() throws Exception {
    remoteConfigAnswers(Map.of("feature_basketful", "false"));
    RecipeActivity recipe = RecipeScreenJobsTest.openRecipe("j31");
    View[] order = new View[1];
    assertTrue("the ingredients header is shown", waitLong(() -> (order[0] = recipe.findViewById(R.id.order_container)) != null));
    // Shown by the layout; the feature state (off) hides it.
    assertTrue("no grocery order is offered", waitLong(() -> order[0].getVisibility() == View.GONE));
  }

  @Test
  public void j31_theRecipesIngredientsGoToTheGroceryPartnersCheckout() throws Exception {
    RecipeActivity recipe = RecipeScreenJobsTest.openRecipe("j31-on");
    View[] order = new View[1];
    assertTrue("a grocery order is offered",
        waitLong(() -> (order[0] = recipe.findViewById(R.id.order_container)) != null && order[0].getVisibility() == View.VISIBLE));
    order[0].performClick();
    theCheckoutPageLists(recipe, "chickpeas");
  }

  @Test
  public void j31_theShoppingListsItemsGoToTheGroceryPartnersCheckout() throws Exception {
    atTheServerAs(signInAtTheServer("j31-list"), "POST", "mapi/v17/shopping-lists",
        "data", "{\"items\":[{\"description\":\"lemon\",\"status\":\"open\"},{\"description\":\"garlic\",\"status\":\"open\"}]}");
    BottomNavActivity nav = PlanShopScreensTest.openPlanAndShop(startWithAStoredSession("j31-list"), 1);
    TextView[] order = new TextView[1];
    assertTrue("the list offers a grocery order", waitLong(() ->
        (order[0] = textView(nav.getWindow().getDecorView(), "Order 2 items")) != null && order[0].isShown()));
    tap(order[0]);
    theCheckoutPageLists(nav, "lemon");
  }

  /** The grocery dialog opened on the screen sends its list on "shop now"; the checkout page opens and lists the item. */
  private static void theCheckoutPageLists(FragmentActivity screen, String item) throws Exception {
    DialogFragment[] dialog = new DialogFragment[1];
    assertTrue("the grocery dialog opens", waitFor(() ->
        (dialog[0] = groceryDialog(screen.getSupportFragmentManager().getFragments())) != null && dialog[0].getView() != null));
    View shopNow = dialog[0].getView().findViewById(R.id.shop_now_button);
    Fragment[] page = new Fragment[1];
    assertTrue("the checkout page opens", waitLong(() -> {
      if (shopNow.isEnabled()) shopNow.performClick();
      return (page[0] = screen.getSupportFragmentManager().findFragmentByTag(WebviewFallback.WEBVIEW_FALLBACK_FRAGMENT_TAG)) != null;
    }));
    String url = page[0].requireArguments().getString("url");
    assertTrue("at the grocery partner's stand-in: " + url, url.startsWith(StubServerApp.server.baseUrl()));
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    assertEquals(200, connection.getResponseCode());
    try (InputStream in = connection.getInputStream()) {
      String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      assertTrue("it lists the " + item + ": " + html, html.contains(item));
    }
  }

  /** The grocery dialog among these fragments or their children (the list's is its fragment's child); null if none. */
  private static DialogFragment groceryDialog(List<Fragment> fragments) {
    for (Fragment f : fragments) {
      if (f instanceof BasketfulDialogFragment) return (DialogFragment) f;
      DialogFragment child = f.isAdded() ? groceryDialog(f.getChildFragmentManager().getFragments()) : null;
      if (child != null) return child;
    }
    return null;
  }

  @After
  public void backToTheDefaults() throws Exception {
    remoteConfigAnswers(Map.of());
  }

  /** Remote Config as after a fetch whose answer holds these values, activated as the app's fetchAndActivate does. */
  private static void remoteConfigAnswers(Map<String, String> values) throws Exception {
    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    java.lang.reflect.Field fetched = FirebaseRemoteConfig.class.getDeclaredField("fetchedConfigsCache");
    fetched.setAccessible(true);
    Task<?> put = ((ConfigCacheClient) fetched.get(config))
        .put(ConfigContainer.newBuilder().replaceConfigsWith(values).withFetchTime(new Date()).build());
    complete(put);
    complete(config.activate());
  }

  /** Waits for a Remote Config task, which runs on Firebase's background threads (up to 30 s on a busy machine). */
  private static void complete(Task<?> task) {
    long end = System.currentTimeMillis() + 30_000;
    while (!task.isComplete() && System.currentTimeMillis() < end) waitFor(task::isComplete);
    assertTrue(task.isComplete());
  }
}
