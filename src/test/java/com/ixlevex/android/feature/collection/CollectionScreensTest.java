/*
 * Drives the collection screens under Robolectric against StubServerApp's server and checks each
 * user action by what the server then holds. Each test starts the app with a stored session. Some
 * first sign in and create collections or yums on the server directly. The test builds the
 * activities that the screens start, from the intents that waitForStart or the launch builder
 * give, and taps the views a user would. Server state is read back through serverCollection and
 * holds. The waits poll until the screen or the server matches, since loading and syncing finish
 * after the taps return.
 */
package com.ixlevex.android.feature.collection;

import static com.ixlevex.android.service.AppJobs.shows;
import static com.ixlevex.android.service.AppJobs.atTheServer;
import static com.ixlevex.android.service.AppJobs.atTheServerAs;
import static com.ixlevex.android.service.AppJobs.signInAtTheServer;
import static com.ixlevex.android.service.AppJobs.serverUser;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.tap;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.collection.activity.YumsSearchActivity;
import com.ixlevex.android.feature.collection.fragment.CollectionRecipesBottomSheetFragment;
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipe.model.RecipeCollectionViewModel;
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI;
import com.ixlevex.android.feature.profile.fragment.CollectionBottomSheetFragment;
import com.ixlevex.android.fragments.InputFragmentDialog;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Save and organise from the screens, for a stored session: J25 yum a recipe on its screen and put it in a new
 * collection from its drawer, J26 the profile tab lists the server's collections, one is sorted by name and back to
 * the last added first, renamed and deleted from its screen, J27 search inside the saved recipes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CollectionScreensTest {
  /**
   * Recipe ids, as sent to the server and searched for in its collection JSON. The screens show
   * them by title instead, as "Chickpea Spinach Curry".
   */
  private static final String CURRY = "Chickpea-Spinach-Curry-1004";
  private static final String SPAGHETTI = "Lemon-Garlic-Spaghetti-1001";

  @Test
  public void j25_aRecipeYummedOnItsScreenAndPutInANewCollectionFromItsDrawer() throws Exception {
    startWithAStoredSession("j25-screen");
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId(CURRY).setRecipePosition(0).create();
    // Robolectric does not create started activities by itself, so the recipe screen is built here
    // from the intent that RecipeActivity's own launch builder makes.
    ActivityController<RecipeActivity> screen = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup();
    RecipeActivity recipe = screen.get();
    assertTrue("the recipe screen shows the recipe", waitLong(() -> shows(recipe, "Chickpea Spinach Curry")));

    tap(recipe.findViewById(R.id.yum_data));
    // The yum is checked on the server, by waiting for the recipe id to appear in the all-yums
    // collection.
    assertTrue("the server's All Yums holds the recipe", waitLong(() -> holds("all-yums", CURRY)));

    tap(recipe.findViewById(R.id.collection_action_button));
    // Reads the drawer from the activity's own ViewModelStore, so it is the same view model the
    // screen uses. The factory is used only if none was made there yet.
    CollectionDrawerUI drawer = new ViewModelProvider(recipe.getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
        .get(RecipeCollectionViewModel.class).getCollectionDrawerUI();
    // The drawer's first row is the add-collection row, which carries the name field the next
    // steps fill.
    CollectionDrawerItemUI.AddCollectionUI addRow = (CollectionDrawerItemUI.AddCollectionUI) drawer.getCollections().get(0);
    drawer.onCreateNewCollectionSelected(addRow);
    addRow.getNewCollectionName().set("Weeknight dinners");
    // Done sends the create request. The server keeps "Weeknight dinners" under the url name
    // weeknight-dinners, which holds then fetches.
    drawer.onDoneAction();
    assertTrue("the server holds the new collection with the recipe", waitLong(() -> holds("weeknight-dinners", CURRY)));
    // The drawer must also show the result: a CollectionUI row with that name whose hasRecipe flag
    // is set.
    assertTrue("the drawer lists the new collection as holding the recipe", waitLong(() -> drawer.getCollections().stream()
        .anyMatch(c -> c instanceof CollectionDrawerItemUI.CollectionUI
            && ((CollectionDrawerItemUI.CollectionUI) c).getCollectionName().equals("Weeknight dinners")
            && ((CollectionDrawerItemUI.CollectionUI) c).getHasRecipe().get())));
    // The recipe screen closes with the test: a yum event it still waits for would arrive in the next test's start.
    screen.pause().stop().destroy();
  }

  @Test
  public void j26_theProfileTabListsTheServersCollectionsAndOneIsDeletedFromItsScreen() throws Exception {
    // Made elsewhere (another device, the web site) before this start.
    String token = signInAtTheServer("j26-screen");
    // Creating the collection with the curry and then adding the spaghetti fixes their order: the
    // spaghetti is the later addition.
    atTheServerAs(token, "POST", "mapi/v17/collections", "name", "Winter soups", "recipe", CURRY);
    atTheServerAs(token, "POST", "mapi/v17/collections/winter-soups/recipe", "recipe", SPAGHETTI);
    Intent start = startWithAStoredSession("j26-screen");
    BottomNavActivity nav = openTab(start, R.id.nav_graph_profile);
    assertTrue("the profile tab lists the server's collection", waitLong(() -> listed(nav, "Winter soups") != null));
    AppJobs.touch(nav.findViewById(R.id.profile_sort_label)); // the sort label a user sees
    assertTrue("the sort choices open", waitFor(() -> sheet(nav.getSupportFragmentManager(), CollectionBottomSheetFragment.class) != null));
    // The sort sheet only has to open here. Once it is dismissed, sheet skips it while it is being
    // removed.
    sheet(nav.getSupportFragmentManager(), CollectionBottomSheetFragment.class).dismiss();

    tap((View) listed(nav, "Winter soups").getParent());
    // waitForStart gives the intent the profile tab started, and the collection screen is built
    // from it.
    CollectionRecipeActivity collection = Robolectric.buildActivity(CollectionRecipeActivity.class,
        waitForStart(nav, CollectionRecipeActivity.class)).setup().get();
    // The spaghetti was added last, so the default order puts it first.
    assertTrue("the collection's screen shows its recipes, the last added first",
        waitLong(() -> shownBefore(collection, "Lemon Garlic Spaghetti", "Chickpea Spinach Curry")));
    // By name, "Chickpea" sorts before "Lemon", which reverses the pair.
    sortBy(collection, "Recipe name");
    assertTrue("by name", waitLong(() -> shownBefore(collection, "Chickpea Spinach Curry", "Lemon Garlic Spaghetti")));
    sortBy(collection, "Recently added");
    assertTrue("the last added first again", waitLong(() -> shownBefore(collection, "Lemon Garlic Spaghetti", "Chickpea Spinach Curry")));

    tap(collection.findViewById(R.id.menu_button));
    assertTrue("the collection's menu opens", waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    // The popup's ListView is found by searching its content. Item 0 is Edit and item 1 is Delete,
    // as these tests use them.
    ListView items = listIn(menu.getContentView());
    items.performItemClick(null, 1, 1); // Delete
    // Delete waits for a dialog with a Yes button, and only tapping it removes the collection.
    assertTrue("it asks to confirm", waitFor(() -> ShadowDialog.getLatestDialog() != null
        && textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes") != null));
    tap(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes"));
    assertTrue("the server no longer holds the collection", waitLong(() -> serverCollection("winter-soups") == null));
  }

  @Test
  public void j26_aCollectionIsRenamedFromItsScreen() throws Exception {
    // The collection "Soups" exists on the server before the start, so the rename can be checked
    // by its url name.
    atTheServerAs(signInAtTheServer("j26-rename"), "POST", "mapi/v17/collections", "name", "Soups", "recipe", CURRY);
    BottomNavActivity nav = openTab(startWithAStoredSession("j26-rename"), R.id.nav_graph_profile);
    assertTrue(waitLong(() -> listed(nav, "Soups") != null));
    tap((View) listed(nav, "Soups").getParent());
    CollectionRecipeActivity collection = Robolectric.buildActivity(CollectionRecipeActivity.class,
        waitForStart(nav, CollectionRecipeActivity.class)).setup().get();
    assertTrue(waitLong(() -> shows(collection, "Chickpea Spinach Curry")));

    tap(collection.findViewById(R.id.menu_button));
    assertTrue("the collection's menu opens", waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
    listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0); // Edit
    // One-slot array so the wait lambda can hand out the dialog it found, because Java lambdas
    // capture only effectively final locals.
    InputFragmentDialog[] input = new InputFragmentDialog[1];
    // The dialog's view is also awaited, since the name field is looked up inside it.
    assertTrue("a name field opens", waitFor(() -> (input[0] = inputDialog(collection.getSupportFragmentManager().getFragments())) != null
        && input[0].getView() != null));
    android.widget.EditText name = input[0].getView().findViewById(R.id.input_edit_text);
    name.setText("Winter soups");
    // The keyboard's Done action submits the new name, as a user's Done key would.
    name.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertTrue("the server holds it under its new name", waitLong(() -> holds("winter-soups", CURRY)));
    // Checked once, after the wait above has already seen the new name on the server.
    assertTrue("and not under the old one", serverCollection("soups") == null);
  }

  /**
   * Searches depth first through the manager's fragments and the child managers of added ones,
   * since a fragment that is not added has no child manager to read. Returns the first fragment of
   * the type that is not being removed, so a sheet just dismissed is not found again.
   */
  private static <T> T sheet(androidx.fragment.app.FragmentManager manager, Class<T> type) {
    for (androidx.fragment.app.Fragment f : manager.getFragments()) {
      if (type.isInstance(f) && !f.isRemoving()) return type.cast(f);
      T found = f.isAdded() ? sheet(f.getChildFragmentManager(), type) : null;
      if (found != null) return found;
    }
    return null;
  }

  /** Chooses the sort from the collection screen's sort sheet, as a user does. */
  private static void sortBy(CollectionRecipeActivity collection, String choice) {
    tap(collection.findViewById(R.id.sort_background));
    // One-slot array so the wait can keep the sheet it found for the tap below.
    CollectionRecipesBottomSheetFragment[] sheet = new CollectionRecipesBottomSheetFragment[1];
    assertTrue("the sort choices open", waitFor(() -> (sheet[0] = sheet(collection.getSupportFragmentManager(),
        CollectionRecipesBottomSheetFragment.class)) != null && sheet[0].getView() != null));
    // The choice is tapped by its visible text, as "Recipe name".
    tap(textView(sheet[0].getView(), choice));
  }

  /** The collection's grid shows both recipes, the first before the second. */
  private static boolean shownBefore(CollectionRecipeActivity collection, String first, String second) {
    androidx.recyclerview.widget.RecyclerView grid = collection.findViewById(R.id.recipes_grid);
    View a = textView(grid, first), b = textView(grid, second);
    // A title whose row is not laid out gives null, so the result is false and the wait tries
    // again.
    return a != null && b != null && position(grid, a) < position(grid, b);
  }

  /**
   * Climbs from the title's view to the grid's direct child, the only kind of view
   * getChildAdapterPosition takes.
   */
  private static int position(androidx.recyclerview.widget.RecyclerView grid, View view) {
    while (view.getParent() != grid) view = (View) view.getParent();
    return grid.getChildAdapterPosition(view);
  }

  /**
   * Works like sheet, but returns the first InputFragmentDialog whether it is being removed or
   * not.
   */
  private static InputFragmentDialog inputDialog(java.util.List<androidx.fragment.app.Fragment> fragments) {
    for (androidx.fragment.app.Fragment f : fragments) {
      if (f instanceof InputFragmentDialog) return (InputFragmentDialog) f;
      if (f.isAdded()) {
        InputFragmentDialog found = inputDialog(f.getChildFragmentManager().getFragments());
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void j27_aSearchInsideMyYumsShowsTheMatchingSavedRecipe() throws Exception {
    // Saved elsewhere (another device) before this start: the tab shows what the start synced.
    String token = signInAtTheServer("j27-screen");
    // The userName forms the url of the user's yum collection, so it is read from the server
    // before the yums are posted.
    String user = atTheServerAs(token, "GET", "mapi/v17/user").getAsJsonObject().get("userName").getAsString();
    atTheServerAs(token, "POST", "mapi/v17/collections/" + user + "/yum", "recipe", CURRY);
    atTheServerAs(token, "POST", "mapi/v17/collections/" + user + "/yum", "recipe", SPAGHETTI);
    Intent start = startWithAStoredSession("j27-screen");
    BottomNavActivity nav = openTab(start, R.id.nav_graph_profile);
    // Waits for both the All Yums title and the search menu item, which the tap below needs.
    assertTrue(waitLong(() -> shows(nav, "All Yums") && nav.findViewById(R.id.menu_search_item) != null));

    tap(nav.findViewById(R.id.menu_search_item));
    AutoCompleteTextView query = nav.findViewById(R.id.search_src_text);
    query.setText("spinach");
    // The keyboard's search action submits the query, and the results screen is built from the
    // intent this starts.
    query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    YumsSearchActivity results = Robolectric.buildActivity(YumsSearchActivity.class,
        waitForStart(nav, YumsSearchActivity.class)).setup().get();
    assertTrue("the saved recipe that matches is shown", waitLong(() -> shows(results, "Chickpea Spinach Curry")));
    // Checked once, after the match is already shown, so the results have loaded.
    assertFalse("the other saved recipe is not", shows(results, "Lemon Garlic Spaghetti"));
  }

  private static BottomNavActivity openTab(Intent start, int tab) {
    BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    // Taps the bar item whose id is the tab's graph id, as a user picks a tab.
    tap(nav.findViewById(R.id.bottomNav).findViewById(tab));
    return nav;
  }

  /** The signed-in user's collection as the server holds it; null when it has none of that name. */
  private static com.google.gson.JsonElement serverCollection(String url) {
    try {
      // Checked exceptions become IllegalStateException, so this method and holds can run inside
      // the wait lambdas without declaring throws.
      return atTheServer("GET", "mapi/v17/collections/" + serverUser().get("userName").getAsString() + "/collection/" + url);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static boolean holds(String collectionUrl, String recipe) {
    com.google.gson.JsonElement collection = serverCollection(collectionUrl);
    // A plain substring test on the collection's JSON text: the recipe id appearing anywhere in it
    // counts.
    return collection != null && collection.toString().contains(recipe);
  }

  /**
   * The name's row in the profile tab's collections list, scrolled to as a user scrolls to it (the list lays out only
   * the rows on screen); null while the list does not hold it.
   */
  private static android.widget.TextView listed(BottomNavActivity nav, String name) {
    androidx.recyclerview.widget.RecyclerView list = nav.findViewById(R.id.collections_list);
    // Returns null while the list is not inflated or has no adapter, so the wait keeps polling.
    if (list == null || list.getAdapter() == null) return null;
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Each position is scrolled to and the main looper is idled, so the row is laid out before
      // its text is searched. With 12 collections that is at most 12 scrolls.
      list.scrollToPosition(i);
      shadowOf(android.os.Looper.getMainLooper()).idle();
      android.widget.TextView row = textView(list, name);
      if (row != null) return row;
    }
    return null;
  }

  private static ListView listIn(View view) {
    // Searches depth first and returns the first ListView under the popup's content, or null if
    // there is none.
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = listIn(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
