/*
 * Tests the search tab's filter button, filters panel and pantry-ready search against the stub
 * server. openTheSearchTab signs in and switches to the search tab; searchWithThePantryReadyPrompt
 * then types and submits a query until the pantry-ready prompt shows. Tests needing paid filters
 * set search_filters on the server and reset it in a finally block. Screen state is read through
 * the helpers row, drawn, filtersShown and paywall, mostly inside waitFor or waitLong polls,
 * because results and panels load asynchronously.
 */
package com.ixlevex.android.feature.search;

import static com.ixlevex.android.service.AppJobs.await;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.junit.Assert.assertEquals;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.deeplinking.DeepLinksActivity;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;
import com.ixlevex.android.feature.bottomnav.StandaloneTabActivity;
import java.util.List;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.feature.search.model.SearchViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubserver.PaidAccess;

/**
 * J18: the search tab's filters: unpaid they show the paywall (J51); paid the filters panel opens with the server's
 * filters, and a cuisine narrows the results to the server's recipes of that cuisine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchJobsTest {

  @Test
  public void j18_j51_unpaidTheFiltersShowThePaywall() throws Exception {
    // No paid access is set here, so this test runs on the server's default, which the other tests
    // restore in their finally blocks.
    BottomNavActivity home = openTheSearchTab("filters-test");
    home.findViewById(R.id.count_results_background).performClick();
    assertTrue("the paywall is shown", waitLong(() -> paywall(home) != null));
    // Checked once, after the paywall is up, by reading the view model's flag rather than a view.
    assertFalse("the filters stay closed", filtersShown(home));
  }

  @Test
  public void j18_withPaidAccessTheFiltersOpen() throws Exception {
    PaidAccess.set(StubServerApp.server, "search_filters", true);
    try {
      BottomNavActivity home = openTheSearchTab("filters-paid-test");
      View menu = home.findViewById(R.id.filter_menu_container);
      // drawn always returns true; it stands first in each condition so that a frame is drawn
      // before isShown is read.
      assertFalse("at rest the filters panel is hidden", drawn(home) && menu.isShown());
      home.findViewById(R.id.count_results_background).performClick();
      // The panel slides open over 300 ms; while it moves its rows are still being placed, so the user taps once it is open.
      MotionLayout page = home.findViewById(R.id.search_content);
      assertTrue("the filters panel opens on the page",
          waitFor(() -> filtersShown(home) && drawn(home) && menu.isShown() && page.getProgress() == 1f));
      assertTrue("it lists the cuisines filter", waitLong(() -> drawn(home) && row(menu, "Cuisines") != null));
      // row returns the clickable ancestor of the label, so the tap reaches the view that handles
      // it.
      row(menu, "Cuisines").performClick();
      assertTrue("it lists the server's cuisines", waitLong(() -> drawn(home) && row(menu, "American") != null));
      row(menu, "American").performClick();
      TextView count = home.findViewById(R.id.count_search_value);
      // contentEquals compares the view's CharSequence with "5" directly, with no toString needed.
      assertTrue("the search finds the server's five American recipes", waitLong(() -> "5".contentEquals(count.getText())));
      View results = home.findViewById(R.id.home_gridview);
      // Passes once any one of these four titles appears in the grid.
      assertTrue("and lists them", waitLong(() -> textView(results, "Honey Overnight Oats") != null
          || textView(results, "Tomato Basil Soup") != null || textView(results, "Banana Oat Muffins") != null
          || textView(results, "Chocolate Mug Cake") != null));
    } finally {
      PaidAccess.set(StubServerApp.server, "search_filters", false);
    }
  }

  @Test
  public void j19_thePantryReadySearchFindsTheRecipesThePantryCanMake() throws Exception {
    startWithAStoredSession("j19");
    // await blocks until the suggestions arrive; the first suggestion is what goes into the
    // pantry.
    List<Ingredient> found = await(DataInjector.getRepoProvider().provideSearchRepo().getIngredientSuggestions("spaghetti"));
    await(IxlevexApp.getRepoProvider().providePantryRepo().addPantryItem(found.get(0)));
    // Launches the deep link; waitForStart yields the Intent it starts for StandaloneTabActivity,
    // which is then built and set up.
    DeepLinksActivity link = Robolectric.buildActivity(DeepLinksActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://pantry-search"))).setup().get();
    StandaloneTabActivity search = Robolectric.buildActivity(StandaloneTabActivity.class,
        waitForStart(link, StandaloneTabActivity.class)).setup().get();
    assertTrue("the search shows the pantry's recipe", waitLong(() -> {
      // The grid may not exist yet, so it is looked up again on each poll and null is tolerated.
      View results = search.findViewById(R.id.home_gridview);
      return results != null && textView(results, "Lemon Garlic Spaghetti") != null;
    }));
    // Read once, after the recipe shows, so the count reflects the finished search.
    assertEquals("and only it: the server's one recipe with spaghetti", "1",
        ((TextView) search.findViewById(R.id.count_search_value)).getText().toString());
  }

  @Test
  public void j19_thePantryReadyPromptAppliesThePantryFilter() throws Exception {
    PaidAccess.set(StubServerApp.server, "search_filters", true);
    try {
      BottomNavActivity home = searchWithThePantryReadyPrompt("pantry-prompt-apply-test");
      ((View) home.findViewById(R.id.pantry_ready_title).getParent()).performClick();
      // firstOrError takes the first stored filters value; the poll repeats until pantry-ready
      // reads true.
      assertTrue("the search's stored filters turn pantry-ready on", waitLong(() -> await(DataInjector.getRepoProvider()
          .provideSearchRepo().getFiltersPreferences().firstOrError()).getPantryFilter().isPantryReadyEnabled()));
    } finally {
      PaidAccess.set(StubServerApp.server, "search_filters", false);
    }
  }

  @Test
  public void j19_thePantryReadyPromptCloses() throws Exception {
    PaidAccess.set(StubServerApp.server, "search_filters", true);
    try {
      BottomNavActivity home = searchWithThePantryReadyPrompt("pantry-prompt-close-test");
      home.findViewById(R.id.close_button).performClick();
      assertTrue("close hides the prompt", waitFor(() -> !home.findViewById(R.id.pantry_ready_title).isShown()));
    } finally {
      PaidAccess.set(StubServerApp.server, "search_filters", false);
    }
  }

  /** Signed in with the filters open to the account, a typed search that finds recipes offers the pantry-ready prompt. */
  private static BottomNavActivity searchWithThePantryReadyPrompt(String job) throws Exception {
    BottomNavActivity home = openTheSearchTab(job);
    TextView count = home.findViewById(R.id.count_search_value);
    // Waits until the initial listing has filled the count before typing, so the typed search
    // follows it.
    assertTrue("the tab first lists all the recipes", waitLong(() -> count.getText().length() > 0));
    android.widget.AutoCompleteTextView query = home.findViewById(R.id.search_src_text);
    query.setText("spaghetti");
    // IME_ACTION_SEARCH submits the query as the keyboard's search key would.
    query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    assertTrue("the search offers the pantry-ready prompt", waitLong(() -> {
      View title = home.findViewById(R.id.pantry_ready_title);
      return title != null && title.isShown();
    }));
    return home;
  }

  /** The row of the filters panel that shows the text and takes taps; null until it does. */
  private static View row(View panel, String text) {
    // Walks up from the matched text view, stopping before the panel, and returns the first
    // ancestor that is clickable or has click listeners.
    for (View row = textView(panel, text); row != null && row != panel; row = (View) row.getParent()) {
      if (row.hasOnClickListeners() || row.isClickable()) return row;
    }
    return null;
  }

  private static BottomNavActivity openTheSearchTab(String job) throws Exception {
    // startWithAStoredSession returns the launch Intent for the home activity.
    BottomNavActivity home = Robolectric.buildActivity(BottomNavActivity.class, startWithAStoredSession(job)).setup().get();
    BottomNavigationView bar = home.findViewById(R.id.bottomNav);
    bar.findViewById(R.id.nav_graph_search).performClick();
    assertTrue("the search tab shows its filter button", waitLong(() -> {
      View filters = home.findViewById(R.id.count_results_background);
      return filters != null && filters.isShown();
    }));
    return home;
  }

  /** Draws the screen once, as a device does each frame: the page's MotionLayout moves its views as it draws. */
  private static boolean drawn(BottomNavActivity home) {
    // A 1×1 bitmap is enough for a Canvas; the draw pass is what lets the MotionLayout place its
    // views.
    home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    return true;
  }

  private static boolean filtersShown(BottomNavActivity home) {
    // ViewModelProvider on the activity returns its activity-scoped SearchViewModel.
    return new ViewModelProvider(home).get(SearchViewModel.class).isFilterMenuShown();
  }

  /** A Pro paywall dialog shown anywhere on the screen (its own fragments or theirs). */
  private static DialogFragment paywall(BottomNavActivity activity) {
    return paywall(activity.getSupportFragmentManager());
  }

  private static DialogFragment paywall(androidx.fragment.app.FragmentManager fragments) {
    for (Fragment f : fragments.getFragments()) {
      // A paywall is recognised by being a DialogFragment whose class lives in the pro feature's
      // package.
      if (f instanceof DialogFragment && f.getClass().getPackage().getName().startsWith("com.ixlevex.android.feature.pro")) {
        return (DialogFragment) f;
      }
      // Recurses depth-first into the child fragments of added fragments only, returning the first
      // match found.
      DialogFragment inside = f.isAdded() ? paywall(f.getChildFragmentManager()) : null;
      if (inside != null) return inside;
    }
    return null;
  }
}
