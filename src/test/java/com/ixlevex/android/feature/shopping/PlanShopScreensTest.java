package com.ixlevex.android.feature.shopping;

import static com.ixlevex.android.service.AppJobs.atTheServer;
import static com.ixlevex.android.service.AppJobs.atTheServerAs;
import static com.ixlevex.android.service.AppJobs.signInAtTheServer;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.tap;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import androidx.lifecycle.ViewModelProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipe.model.RecipeCollectionViewModel;
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.pantry.fragment.AddItemDialogFragment;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.ui.ToggleImageView;
import com.ixlevex.android.view.error.dialog.IngredientsLimitExceededErrorDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubserver.PaidAccess;

/**
 * The Plan & shop tab for a stored session: J30 the shopping list shows the server's list, an item is added and
 * checked; J32 the pantry shows the server's pantry and an item is added; J33 the meal plan shows the server's plan and a
 * recipe is added to it from its screen's drawer, and one picked in quick add from the server's carousels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlanShopScreensTest {
  private static final int PLAN = 0, SHOP = 1, PANTRY = 2;
  private static final String SPAGHETTI = "Lemon-Garlic-Spaghetti-1001";

  @Test
  public void j30_theShoppingListShowsTheServersListAndAnItemIsAddedAndChecked() throws Exception {
    // Put on the list elsewhere (another device) before this start.
    atTheServerAs(signInAtTheServer("j30-screen"), "POST", "mapi/v17/shopping-lists",
        "data", "{\"items\":[{\"description\":\"lemon\",\"status\":\"open\"}]}");
    BottomNavActivity nav = openPlanAndShop(startWithAStoredSession("j30-screen"), SHOP);
    assertTrue("the list shows the server's item", waitLong(() -> shown(nav, "lemon") != null));

    addFromTheAddBar(nav, "basi");
    assertTrue("the server's list holds the added item", waitLong(() -> alarmsGoOff() && serverList().contains("fresh basil")));

    assertTrue("the list shows the added item", waitLong(() -> shown(nav, "1 fresh basil") != null));
    fingerOn(() -> toggleIn(rowOf(shown(nav, "1 fresh basil")))); // the check box answers touches, not clicks
    assertTrue("the server's list has the item checked", waitLong(() -> alarmsGoOff() && serverItem("basil").contains("\"status\":\"completed\"")));

    // One item edited in its dialog (EditIngredientViewModel.saveIngredient): a new quantity, and nothing else changes.
    com.ixlevex.android.data.ShoppingItemsRepo repo = com.ixlevex.android.IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
    com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem basil = null;
    for (com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem group : AppJobs.await(repo.getShoppingListAisleGroupsUnique())) {
      for (com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem item : AppJobs.await(repo.getShoppingListItemsForGroup(group))) {
        if ("basil".equals(item.getIngredientId())) basil = item;
      }
    }
    basil.setQuantityNumber(3);
    repo.updateShoppingListItem(basil);
    assertTrue("the server's list has the new quantity", waitLong(() -> alarmsGoOff() && serverItem("basil").contains("\"quantity-number\":3")));
  }

  @Test
  public void j32_thePantryShowsTheServersPantryAndAnItemIsAdded() throws Exception {
    atTheServerAs(signInAtTheServer("j32-screen"), "POST", "mapi/v17/virtual-pantry-v2/pantry",
        "[{\"observation_type\":\"PantryUIAdd\",\"ingredient_name\":\"lemon\"}]");
    BottomNavActivity nav = openPlanAndShop(startWithAStoredSession("j32-screen"), PANTRY);
    assertTrue("the pantry shows the server's item", waitLong(() -> shown(nav, "lemon") != null));

    addFromTheAddBar(nav, "basi");
    assertTrue("the server's pantry holds the added item", waitLong(() -> {
      try {
        return atTheServer("GET", "mapi/v17/virtual-pantry-v2/pantry").toString().contains("fresh basil");
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }));
  }

  @Test
  public void j33_withPaidAccessTheMealPlanShowsTheServersPlanAndARecipeIsAddedFromItsDrawer() throws Exception {
    PaidAccess.set(StubServerApp.server, "meal_planner", true);
    try {
      String plan = aPlanWithTheCurry("j33-screen");
      BottomNavActivity nav = thePlanPageShowsTheCurry("j33-screen");

      // Another recipe goes into the plan from its screen's drawer ("add to meal plan").
      RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId(SPAGHETTI).setRecipePosition(0).create();
      ActivityController<RecipeActivity> screen = Robolectric.buildActivity(RecipeActivity.class,
          RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup();
      RecipeActivity recipe = screen.get();
      RecipeCollectionViewModel collections = new ViewModelProvider(recipe.getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
          .get(RecipeCollectionViewModel.class);
      CollectionDrawerUI[] drawer = new CollectionDrawerUI[1];
      assertTrue("the recipe screen offers to add it to the plan",
          waitLong(() -> (drawer[0] = collections.getCollectionDrawerUI()) != null && drawer[0].isAddToMealPlanEligible()));
      drawer[0].onMealPlanSelected();
      assertTrue("the server's plan holds the recipe", waitLong(() -> planHolds(plan, SPAGHETTI)));
      // The screen has the server's answer before it closes with the test (an answer still on its way, and the yum it
      // brings, ran in the next test's start): the recipe is in the plan, and yummed as an added recipe is.
      assertTrue("the recipe screen shows the recipe in the plan, yummed",
          waitLong(() -> drawer[0].isRecipeInMealPlan().get() && drawer[0].isYummed().get()));
      screen.pause().stop().destroy();
    } finally {
      PaidAccess.set(StubServerApp.server, "meal_planner", false);
    }
  }

  @Test
  public void j33_withPaidAccessQuickAddShowsTheServersCarouselsAndAPickedRecipeGoesIntoThePlan() throws Exception {
    PaidAccess.set(StubServerApp.server, "meal_planner", true);
    try {
      String plan = aPlanWithTheCurry("j33-quick-add");
      BottomNavActivity nav = thePlanPageShowsTheCurry("j33-quick-add");

      tap(nav.findViewById(R.id.startButton)); // "Add recipes"
      assertTrue("quick add shows the server's carousels", waitLong(() -> AppJobs.shows(nav, "Dinner Ideas")));
      tap(nav.findViewById(R.id.add_more)); // the first carousel's first recipe, Lemon Garlic Spaghetti
      tap(nav.findViewById(R.id.done_button));
      assertTrue("the server's plan holds the picked recipe", waitLong(() -> planHolds(plan, SPAGHETTI)));
      assertTrue("the plan shows the picked recipe", waitLong(() -> shown(nav, "lemon garlic spaghetti") != null));
    } finally {
      PaidAccess.set(StubServerApp.server, "meal_planner", false);
    }
  }

  @Test
  public void j33_withPaidAccessThePlansMenuPutsAllItsRecipesOnTheShoppingList() throws Exception {
    PaidAccess.set(StubServerApp.server, "meal_planner", true);
    try {
      aPlanWithTheCurry("j33-plan-to-list");
      BottomNavActivity nav = thePlanPageShowsTheCurry("j33-plan-to-list");

      tap(nav.findViewById(R.id.menu_overflow));
      TextView[] row = new TextView[1];
      assertTrue("the plan's menu offers to add all to the shopping list",
          waitFor(() -> (row[0] = sheetText(nav, "Add all to shopping list")) != null && row[0].getHeight() > 0));
      fingerOn(() -> row[0]);
      assertTrue("the server's list holds the curry's ingredients", waitLong(() -> alarmsGoOff() && serverList().contains("chickpeas")));
    } finally {
      PaidAccess.set(StubServerApp.server, "meal_planner", false);
    }
  }

  /** J30: the list's too-many-ingredients message, shown as the phone turns, is made again with the screen. */
  @Test
  public void j30_theIngredientsLimitMessageStaysAsThePhoneTurns() {
    ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
    screen.get().setTheme(R.style.AppTheme);
    screen.setup();
    new IngredientsLimitExceededErrorDialog("Too many ingredients").show(screen.get().getSupportFragmentManager(), "limit");
    shadowOf(Looper.getMainLooper()).idle();
    screen.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment limit = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("limit");
    assertNotNull(AppJobs.textView(limit.getDialog().getWindow().getDecorView(), "Too many ingredients"));
  }

  /** A plan made at the server for a new user, holding the chickpea curry; its id. */
  private static String aPlanWithTheCurry(String user) throws Exception {
    String token = signInAtTheServer(user);
    String plan = atTheServerAs(token, "POST", "mapi/v19/meal-plan", "title", "My Meal Plan").getAsJsonObject().get("id").getAsString();
    atTheServerAs(token, "POST", "mapi/v19/meal-plan/meal-plan-items",
        "{\"meal-plan-id\":\"" + plan + "\",\"items\":[{\"recipe-id\":\"Chickpea-Spinach-Curry-1004\"}]}");
    return plan;
  }

  /** The user's plan page, opened from the start; it shows the curry of {@link #aPlanWithTheCurry}. */
  private static BottomNavActivity thePlanPageShowsTheCurry(String user) throws Exception {
    BottomNavActivity nav = openPlanAndShop(startWithAStoredSession(user), PLAN);
    assertTrue("the plan shows the server's recipe", waitLong(() -> shown(nav, "chickpea spinach curry") != null));
    return nav;
  }

  private static boolean planHolds(String plan, String recipe) {
    try {
      return atTheServer("GET", "mapi/v19/meal-plan/meal-plan-items?meal-plan-id=" + plan).toString().contains(recipe);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static BottomNavActivity openPlanAndShop(Intent start, int tab) {
    BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    tap(nav.findViewById(R.id.bottomNav).findViewById(R.id.nav_graph_user_ingredients));
    assertTrue(waitFor(() -> nav.findViewById(R.id.user_ingredients_tab) != null));
    ((TabLayout) nav.findViewById(R.id.user_ingredients_tab)).getTabAt(tab).select();
    return nav;
  }

  /** The add bar over the list: types a word and picks the first ingredient it suggests. */
  private static void addFromTheAddBar(BottomNavActivity nav, String typed) {
    tap(((ViewGroup) nav.findViewById(R.id.content_frame)).getChildAt(2));
    AddItemDialogFragment[] dialog = new AddItemDialogFragment[1];
    assertTrue("the add card opens", waitFor(() -> (dialog[0] = addDialog(nav.getSupportFragmentManager().getFragments())) != null
        && dialog[0].getView() != null));
    AutoCompleteTextView field = dialog[0].getView().findViewById(R.id.autocomplete);
    field.setText(typed);
    assertTrue("it suggests ingredients", waitLong(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0));
    field.getOnItemClickListener().onItemClick(null, null, 0, 0);
  }

  private static AddItemDialogFragment addDialog(List<Fragment> fragments) {
    for (Fragment f : fragments) {
      if (f instanceof AddItemDialogFragment) return (AddItemDialogFragment) f;
      if (f.isAdded()) {
        AddItemDialogFragment found = addDialog(f.getChildFragmentManager().getFragments());
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Alarms due go off, as on a device (the shopping list syncs five seconds after a change); true. */
  private static boolean alarmsGoOff() {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) alarms.fireAlarm(alarm);
    return true;
  }

  private static String serverList() {
    try {
      return atTheServer("POST", "mapi/v17/shopping-lists", "data", "{}").toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static String serverItem(String ingredient) {
    for (JsonElement item : com.google.gson.JsonParser.parseString(serverList()).getAsJsonObject().getAsJsonArray("items")) {
      if (item.getAsJsonObject().has("ingredient-id") && ingredient.equals(item.getAsJsonObject().get("ingredient-id").getAsString())) return item.toString();
    }
    return "";
  }

  /** The first shown text view whose text is the given one, in any case. */
  private static TextView shown(BottomNavActivity nav, String text) {
    List<View> all = new ArrayList<>();
    collect(nav.getWindow().getDecorView(), all);
    for (View v : all) {
      if (v instanceof TextView && v.isShown()
          && ((TextView) v).getText().toString().trim().toLowerCase(Locale.ROOT).equals(text)) return (TextView) v;
    }
    return null;
  }

  private static void collect(View v, List<View> out) {
    out.add(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
  }

  /** The list row a view is in (the recycler's child). */
  private static View rowOf(View view) {
    View row = view;
    while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
    return row;
  }

  private static ToggleImageView toggleIn(View row) {
    List<View> all = new ArrayList<>();
    collect(row, all);
    for (View v : all) if (v instanceof ToggleImageView) return (ToggleImageView) v;
    throw new AssertionError("the row has no check box");
  }
  /** The shown text in an open sheet or dialog over the screen; null if none. */
  private static TextView sheetText(BottomNavActivity nav, String text) {
    return sheetText(nav.getSupportFragmentManager().getFragments(), text);
  }

  private static TextView sheetText(List<Fragment> fragments, String text) {
    for (Fragment f : fragments) {
      if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
        TextView found = AppJobs.textView(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
        if (found != null && found.isShown()) return found;
      }
      if (f.isAdded()) {
        TextView found = sheetText(f.getChildFragmentManager().getFragments(), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * A finger put down on the middle of the view and lifted, as its window gets it. A finger touches what the screen
   * shows: the list scrolls the view into sight first, and may draw its rows anew meanwhile (a sync's answer), so the
   * view is looked up again until the one in sight is the one shown.
   */
  private static void fingerOn(java.util.function.Supplier<View> find) {
    View view = null;
    for (int tries = 0; tries < 5 && view != find.get(); tries++) {
      view = find.get();
      view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
      shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
  }
}
