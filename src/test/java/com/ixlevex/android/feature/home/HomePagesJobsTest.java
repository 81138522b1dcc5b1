/*
 * Drives the home tab's pages under Robolectric with StubServerApp, from a stored-session start to
 * the screens a card opens. Each test builds BottomNavActivity and polls page until the card's
 * text appears. page finds the wanted page among the home tab's child fragments and moves the view
 * pager to it. The local tap climbs to the nearest view with a click listener. Started screens are
 * read with started and built from that intent, and article cards are checked through the web view
 * fragment found by its tag.
 */
package com.ixlevex.android.feature.home;

import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.started;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.CategoryListActivity;
import com.ixlevex.android.feature.home.fragment.HomefeedFragment;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.home.fragment.HomeCategoriesFragment;
import com.ixlevex.android.feature.recipeslist.activity.CategoryTopicActivity;
import com.ixlevex.android.feature.pro.activity.ProRecipeListingActivity;
import com.ixlevex.android.feature.pro.fragment.ProCollectionListingFragment;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.ui.CustomViewPager;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.NavigationExtensionsKt;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The home tab's pages: J15 the categories page lists the server's categories and a category opens its recipes;
 * J16 the Pro page lists the server's Pro collections and one opens its recipes; J24 the categories page shows the
 * server's article card and a tap opens the article's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomePagesJobsTest {
  /** A category of the stand-in server (tag course^main-dishes) and one of its recipes. */
  private static final String CATEGORY = "Dinner ideas";
  /** The server's Pro collection and its first recipe. */
  private static final String PRO_COLLECTION = "Weeknight Wonders";
  private static final String PRO_COLLECTION_RECIPE = "Honey Soy Glazed Salmon";
  private static final String CATEGORY_RECIPE = "Lemon Garlic Spaghetti";
  /** The server's article, which follows its categories on the categories page. */
  private static final String ARTICLE = "How to rest a roast";

  @Test
  public void j15_aCategoryOfTheHomeTabOpensItsRecipes() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("categories-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    // One-slot array, so the wait lambda can hand out the card it found, because Java lambdas
    // capture only effectively final locals.
    View[] card = new View[1];
    assertTrue("the categories page shows " + CATEGORY, waitLong(() -> {
      HomeCategoriesFragment page = page(bar, home, HomeCategoriesFragment.class);
      return page != null && page.getView() != null && (card[0] = textView(page.getView(), CATEGORY)) != null;
    }));
    // The class's own tap, so the click reaches the card's clickable ancestor.
    tap(card[0]);
    Intent[] open = new Intent[1];
    // started gives null until home has started a CategoryTopicActivity, so the wait repeats until
    // the tap's navigation goes through.
    assertTrue("the category's screen opens", waitFor(() -> (open[0] = started(home, CategoryTopicActivity.class)) != null));
    // Robolectric does not build started activities, so the topic screen is set up from the
    // captured intent.
    CategoryTopicActivity topic = Robolectric.buildActivity(CategoryTopicActivity.class, open[0]).setup().get();
    assertTrue("it lists the category's recipes",
        waitLong(() -> textView(topic.getWindow().getDecorView(), CATEGORY_RECIPE) != null));
    RecyclerView list = topic.findViewById(R.id.grid_view);
    // An exact count: five recipes of the category and none from elsewhere.
    assertEquals("the server's five main dishes, no other recipe", 5, list.getAdapter().getItemCount());
  }

  @Test
  public void j15_aCategoryListOfTheHomeTabListsItsSubCategoriesAndOneOpensItsRecipes() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("category-list-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    View[] card = new View[1];
    assertTrue("the categories page shows the server's category list", waitLong(() -> {
      HomeCategoriesFragment page = page(bar, home, HomeCategoriesFragment.class);
      if (page == null || page.getView() == null) return false;
      RecyclerView grid = page.getView().findViewById(R.id.home_gridview);
      // Scrolls to the second-to-last item so the rows near the end are laid out. With 7 items it
      // scrolls to position 5. This needs more than one item.
      if (grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1) grid.scrollToPosition(grid.getAdapter().getItemCount() - 2);
      return (card[0] = textView(page.getView(), "World cuisines")) != null;
    }));
    tap(card[0]);
    Intent[] open = new Intent[1];
    assertTrue("the sub-category list opens", waitFor(() -> (open[0] = started(home, CategoryListActivity.class)) != null));
    CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, open[0]).setup().get();
    assertTrue("it names the list", waitFor(() -> textView(list.getWindow().getDecorView(), "World cuisines") != null));
    // card is reused for the sub-category tile.
    assertTrue("it lists the sub-categories", waitLong(() -> (card[0] = textView(list.getWindow().getDecorView(), "Mexican")) != null));
    tap(card[0]);
    // This screen is started from the list activity, not from home.
    assertTrue("a sub-category's screen opens", waitFor(() -> (open[0] = started(list, CategoryTopicActivity.class)) != null));
    CategoryTopicActivity topic = Robolectric.buildActivity(CategoryTopicActivity.class, open[0]).setup().get();
    assertTrue("it lists the sub-category's recipes",
        waitLong(() -> textView(topic.getWindow().getDecorView(), "Sheet Pan Chicken Fajitas") != null));
  }

  @Test
  public void j24_anArticleCardOfTheHomeFeedOpensTheArticle() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("feed-article-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    View[] card = new View[1];
    // The counter is kept in an array so the lambda can advance it. Each poll scrolls one row
    // further, through 0, 1, 2 and on, until the article card is bound.
    int[] position = {0};
    assertTrue("the home feed shows the article " + ARTICLE, waitLong(() -> {
      HomefeedFragment feed = page(bar, home, HomefeedFragment.class);
      if (feed == null || feed.getCurrentRecycler() == null) return false;
      feed.getCurrentRecycler().scrollToPosition(position[0]++); // the user scrolls down the feed
      return (card[0] = textView(feed.getCurrentRecycler(), ARTICLE)) != null;
    }));
    tap(card[0]);
    Fragment[] web = new Fragment[1];
    // The article opens as a fragment found in the activity's manager by WebviewFallback's tag.
    // Its view is awaited too, since that view holds the URL.
    assertTrue("the article opens", waitLong(() -> (web[0] = home.getSupportFragmentManager()
        .findFragmentByTag(WebviewFallback.WEBVIEW_FALLBACK_FRAGMENT_TAG)) != null && web[0].getView() != null));
    // The fragment's view is itself the WebView, so the loaded URL is read from it directly.
    String url = ((WebView) web[0].requireView()).getUrl();
    // The URL must start with the test server's base URL followed by the article path.
    assertTrue(url, url.startsWith(StubServerApp.server.baseUrl() + "articles/how-to-rest-a-roast"));
  }

  @Test
  public void j16_aProCollectionOfTheHomeTabOpensItsRecipes() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("pro-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    View[] card = new View[1];
    assertTrue("the Pro page shows " + PRO_COLLECTION, waitLong(() -> {
      ProCollectionListingFragment page = page(bar, home, ProCollectionListingFragment.class);
      return page != null && page.getView() != null && (card[0] = textView(page.getView(), PRO_COLLECTION)) != null;
    }));
    tap(card[0]);
    Intent[] open = new Intent[1];
    assertTrue("the collection's screen opens", waitFor(() -> (open[0] = started(home, ProRecipeListingActivity.class)) != null));
    ProRecipeListingActivity collection = Robolectric.buildActivity(ProRecipeListingActivity.class, open[0]).setup().get();
    assertTrue("it lists the collection's recipes",
        waitLong(() -> textView(collection.getWindow().getDecorView(), PRO_COLLECTION_RECIPE) != null));
  }

  @Test
  public void j16_theProPagesEmptyStateShowsTheRefreshIcon() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("pro-empty-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    TextView[] details = new TextView[1];
    assertTrue("the Pro page is shown", waitLong(() -> {
      ProCollectionListingFragment page = page(bar, home, ProCollectionListingFragment.class);
      return page != null && page.getView() != null && (details[0] = page.getView().findViewById(R.id.empty_details)) != null;
    }));
    // Index 0 of the relative drawables is the start-side drawable of the empty-state text.
    Drawable icon = details[0].getCompoundDrawablesRelative()[0];
    // Both a ColorDrawable and no drawable at all fail the check.
    assertTrue("the refresh icon, not a colour block: " + icon, icon != null && !(icon instanceof ColorDrawable));
  }

  @Test
  public void j24_anArticleCardOfTheHomeTabOpensTheArticle() throws Exception {
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession("article-test")).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    View[] card = new View[1];
    assertTrue("the categories page shows the article " + ARTICLE, waitLong(() -> {
      HomeCategoriesFragment page = page(bar, home, HomeCategoriesFragment.class);
      if (page == null || page.getView() == null) return false;
      RecyclerView grid = page.getView().findViewById(R.id.home_gridview);
      // The article follows the categories, so the grid is scrolled to its last item to lay it
      // out. With 8 items that is position 7.
      if (grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0) grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
      return (card[0] = textView(page.getView(), ARTICLE)) != null;
    }));
    tap(card[0]);
    // No browser here: the app opens the article in its own web view, over the home screen.
    Fragment[] web = new Fragment[1];
    assertTrue("the article opens", waitLong(() -> (web[0] = home.getSupportFragmentManager()
        .findFragmentByTag(WebviewFallback.WEBVIEW_FALLBACK_FRAGMENT_TAG)) != null && web[0].getView() != null));
    String url = ((WebView) web[0].requireView()).getUrl();
    // Only the end is fixed here: the article path with the minimal layout query.
    assertTrue(url, url.endsWith("/articles/how-to-rest-a-roast?layout=minimal"));
    // Fetches the URL directly, outside the WebView, to read the served HTML and find the
    // article's title in an h1.
    try (InputStream page = new URL(url).openStream()) {
      assertTrue("the page is the article", new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + ARTICLE + "</h1>"));
    }
  }

  /** A tap on a card: the card's view that takes clicks. */
  private static void tap(View view) {
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
    assertTrue(view.performClick());
  }

  /** The home tab's page of the given kind, once the user has swiped to it. */
  private static <T extends Fragment> T page(BottomNavigationView bar, BottomNavActivity activity, Class<T> kind) {
    Fragment homeTab = NavigationExtensionsKt.getCurrentFragment(bar, activity.getSupportFragmentManager());
    // Returns null while the current tab's fragment is missing or has no view, so the waits retry.
    if (homeTab == null || homeTab.getView() == null) return null;
    java.util.List<Fragment> pages = homeTab.getChildFragmentManager().getFragments();
    for (Fragment page : pages) {
      if (kind.isInstance(page)) {
        CustomViewPager pager = homeTab.getView().findViewById(R.id.home_viewPager);
        // The page's index in the child fragment list serves as the pager position, and it is set
        // only when it differs, so repeated polls do not select it again.
        if (pager.getCurrentItem() != pages.indexOf(page)) pager.setCurrentItem(pages.indexOf(page));
        // The page is returned at once, before the pager has settled on it, so callers wait for
        // its view.
        return kind.cast(page);
      }
    }
    return null;
  }
}
