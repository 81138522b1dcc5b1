/*
 * Exercises the shopping list, pantry and meal planner repositories against the stub server. Each
 * test first registers a new account under a fresh email, so the server holds no items for it yet.
 * Changes are made through the repository, then read back after a sync, the way the Plan & Shop
 * screens do it. The meal plan test also checks that an unpaid account gets the planner as
 * paywalled and sees no items.
 */
package com.ixlevex.android.data;

import static com.ixlevex.android.service.AppJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.feature.mealplanner.model.MealPlan;
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;
import com.ixlevex.android.data.feature.shopping.list.model.SLSyncStatus;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J30 shopping list, J32 pantry, J33 meal plan: the app's repositories as its Plan & Shop screens call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlanShopJobsTest {
  private static final String RECIPE = "Chickpea-Spinach-Curry-1004";

  @Test
  public void j30_aRecipesIngredientsGoOnTheShoppingListWhichSyncsWithTheServer() throws Exception {
    // A fresh address per test gives an empty list and pantry on the server.
    AppJobs.registerByEmail(AppJobs.newEmail("j30"), "secret1");
    ShoppingItemsRepo repo = IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
    Recipe recipe = await(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe(RECIPE));

    await(repo.addRecipeAsShoppingListItems(recipe, false));
    assertTrue(repo.containsRecipe(RECIPE));
    // Each ingredient line of the recipe becomes one shopping item, so the two counts match.
    assertEquals(recipe.getIngredientLines().size(), repo.countRecipeIngredientsInShopping(RECIPE));

    AtomicReference<SLSyncStatus> status = new AtomicReference<>();
    // Subscribes before triggering the sync, so the statuses the sync emits are recorded in
    // status.
    repo.getSLSyncStatusObservable().subscribe(status::set);
    repo.triggerShoppingListSync();
    // Waits until some status has arrived and it is no longer InProgress, meaning the sync has
    // finished one way or the other.
    assertTrue(AppJobs.waitLong(() -> status.get() != null && !(status.get() instanceof SLSyncStatus.InProgress)));
    // The message prints the final status if it is an Error.
    assertFalse(String.valueOf(status.get()), status.get() instanceof SLSyncStatus.Error);
  }

  @Test
  public void j32_anIngredientFoundByAutocompleteIsKeptInThePantryAndRemoved() throws Exception {
    AppJobs.registerByEmail(AppJobs.newEmail("j32"), "secret1");
    PantryRepo pantry = IxlevexApp.getRepoProvider().providePantryRepo();
    List<Ingredient> found = await(DataInjector.getRepoProvider().provideSearchRepo().getIngredientSuggestions("basil"));
    // Takes the first suggestion the server gives for "basil".
    Ingredient basil = found.get(0);

    await(pantry.addPantryItem(basil));
    // The synced list is read back and the added item is found by name, ignoring case, since the
    // item's id comes from this sync.
    PantryItemModel kept = await(pantry.syncPantryItems()).stream()
        .filter(i -> i.getName().equalsIgnoreCase(basil.getName())).findFirst().orElse(null);
    assertNotNull(kept);
    assertTrue("the pantry knows it by its name", pantry.isInPantry(kept.getName()));

    // As the pantry screen deletes an item: by its id.
    await(pantry.removePantryItem(kept.getId()));
    // After removal, a new sync must no longer return any item with that name.
    assertFalse(await(pantry.syncPantryItems()).stream().anyMatch(i -> i.getName().equalsIgnoreCase(basil.getName())));
  }

  @Test
  public void j32_anItemEditedToHaveExpiredYesterdayCountsAsExpired() throws Exception {
    AppJobs.registerByEmail(AppJobs.newEmail("j32"), "secret1");
    PantryRepo pantry = IxlevexApp.getRepoProvider().providePantryRepo();
    Ingredient basil = await(DataInjector.getRepoProvider().provideSearchRepo().getIngredientSuggestions("basil")).get(0);

    await(pantry.addPantryItem(basil));
    PantryItemModel kept = await(pantry.syncPantryItems()).stream()
        .filter(i -> i.getName().equalsIgnoreCase(basil.getName())).findFirst().orElse(null);
    assertNotNull(kept);
    // As the edit dialog saves it: an expiration date of yesterday.
    kept.setExpirationDate(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));
    await(pantry.updatePantryItem(kept));
    // Syncs again after the update, before the expiry checks below.
    await(pantry.syncPantryItems());

    // The new account holds only this item, so exactly one ingredient is expired.
    assertEquals(1, pantry.countExpiredIngredients());
    assertTrue(await(pantry.hasExpiredOrRunningLowItems()));
  }

  @Test
  public void j33_aRecipeAddedToTheMealPlanIsKeptButAnUnpaidAccountSeesThePlanLocked() throws Exception {
    AppJobs.registerByEmail(AppJobs.newEmail("j33"), "secret1");
    MealPlannerRepo planner = IxlevexApp.getRepoProvider().provideMealPlannerRepository();
    Recipe recipe = await(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe(RECIPE));
    MealPlan plan = await(planner.getMealPlan());
    // A new account's plan starts with no unmade items.
    assertFalse(await(planner.hasItemsNotMade()));

    await(planner.addMealPlanRecipes(plan.getId(),
        List.of(new MealPlanItem(recipe.getRecipeId(), recipe.getId(), recipe.getNumberOfServings().intValue(), false))));
    // Syncs after adding, before the item is checked.
    await(planner.syncMealPlanner());
    assertTrue(await(planner.hasItemsNotMade()));
    // The server answers "not paid": the meal planner is behind the paywall, so the screens get no items.
    assertEquals(AccessLevel.ON_PAYWALLED,
        DataInjector.getRepoProvider().provideFeatureRepo().getFeaturesAccessModel().getMealPlanner());
    // Although the item is stored, a paywalled planner returns no items for the recipe.
    assertTrue(await(planner.getMealPlanItemsFor(RECIPE)).isEmpty());
  }
}
