/*
 * Runs the search and recipe-detail repositories against the stub server, calling them as the
 * app's screens do. The type-ahead test feeds a query through the saved filters and reads answers
 * from the result subscription. The filter test builds FiltersPreferences with filters and sends
 * them straight to the search remote store. It compares the sorted recipe ids the store returns.
 * The detail tests load one known recipe and one unknown id through RecipeRepo.
 */
package com.ixlevex.android.data;

import static com.ixlevex.android.service.AppJobs.await;
import static com.ixlevex.android.service.AppJobs.awaitError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.account.model.AccountSettings;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.feature.search.model.NutritionEnum;
import com.ixlevex.android.data.feature.search.model.NutritionFilter;
import com.ixlevex.android.data.feature.search.model.PantryFilter;
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter;
import com.ixlevex.android.data.feature.search.model.TastesFilter;
import com.ixlevex.android.data.feature.search.model.SearchRecipes;
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;
import com.ixlevex.android.feature.search.mapper.UpdateQueryFilterMapper;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J17 search, J20 a recipe's details: the app's SearchRepo and RecipeRepo as the screens call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DiscoveryJobsTest {
  private static final String CURRY = "Chickpea-Spinach-Curry-1004";

  @Test
  public void j17_typeAheadSuggestsAndASubmittedQueryFindsItsRecipe() throws Exception {
    SearchRepo search = DataInjector.getRepoProvider().provideSearchRepo();
    // "spag" is a partial word; the server must still offer a full search term containing
    // "spaghetti", matched without regard to case.
    SuggestionsDto suggestions = await(search.getSuggestions("spag"));
    assertTrue(String.valueOf(suggestions.searches),
        suggestions.searches.stream().anyMatch(s -> s.toLowerCase().contains("spaghetti")));

    // As the search screen does: results come from the subscription; a new query goes into the filters.
    FiltersPreferences current = await(search.getFiltersPreferences().firstOrError());
    // If an earlier run already saved "chickpea", the current filters are reused rather than
    // mapped again.
    FiltersPreferences withQuery = "chickpea".equals(current.getQuery())
        ? current : new UpdateQueryFilterMapper("chickpea").apply(current);
    // The results of the query's search: the search that subscribing starts for the filters without it may answer first.
    AtomicReference<SearchRecipes> results = new AtomicReference<>();
    Disposable subscription = search.subscribeSearchResults(r -> {
      // Keeps only an answer for this exact filter set that holds the curry. Earlier emissions for
      // other filters are ignored and cannot pass the test.
      if (withQuery.toString().equals(r.fullSearchQuery) && r.recipes != null
          && r.recipes.stream().anyMatch(x -> CURRY.equals(x.getId()))) results.set(r);
    });
    // The new filters are stored first; forceSearch then runs the search with them.
    await(IxlevexApp.getRepoProvider().provideSyncAccountRepo().syncFilters(withQuery));
    search.forceSearch();
    // waitLong polls until the listener above has stored a matching answer, or returns false if
    // none arrives.
    assertTrue(AppJobs.waitLong(() -> results.get() != null));
    // The chickpea query must not bring back the Lemon-Garlic recipes.
    assertFalse(results.get().recipes.stream().anyMatch(x -> x.getId().startsWith("Lemon-Garlic")));
    search.unsubscribeSearchResults(subscription);
  }

  /**
   * J18: the filters as the search sends them (SearchRemoteStore): a nutrition filter, a taste, the guided and the
   * connected switches each narrow the results to the server's recipes that meet them.
   */
  @Test
  public void j18_nutritionTasteGuidedAndConnectedFiltersNarrowTheResults() {
    // LOW_FAT alone, no tastes, both switches off: the three low-fat recipes the stub server
    // holds.
    assertEquals(List.of("Banana-Oat-Muffins-1006", "Overnight-Oats-1003", "Tomato-Basil-Soup-1005"),
        found(filters(NutritionEnum.LOW_FAT, new TastesFilter(), false, false)));
    assertEquals(List.of("Chickpea-Spinach-Curry-1004", "Overnight-Oats-1003"),
        found(filters(NutritionEnum.HIGH_FIBER, new TastesFilter(), false, false)));
    // One taste value is raised above the others, which stay at 3. The assertion message names the
    // expected pair as the sweetest.
    assertEquals("sweetest", List.of("Banana-Oat-Muffins-1006", "Chocolate-Mug-Cake-1009"),
        found(filters(null, new TastesFilter(3, 3, 3, 3, 6, 3), false, false)));
    // The third argument of filters is guided; the fourth, below, is connected.
    assertEquals(List.of("Banana-Oat-Muffins-1006", "Lemon-Herb-Oven-Chicken-1010", "Tomato-Basil-Soup-1005"), found(filters(null, new TastesFilter(), true, false)));
    assertEquals(List.of("Banana-Oat-Muffins-1006", "Lemon-Herb-Oven-Chicken-1010"), found(filters(null, new TastesFilter(), false, true)));
  }

  /**
   * Builds filters that narrow only by the given nutrition, tastes and the two switches. Query,
   * lists and pantry are empty.
   */
  private static FiltersPreferences filters(NutritionEnum nutrition, TastesFilter tastes, boolean guided, boolean connected) {
    List<NutritionFilter> nutritionFilters = new ArrayList<>();
    // Every NutritionEnum value gets an entry, and at most one is switched on. With a null
    // nutrition all are off.
    for (NutritionEnum n : NutritionEnum.values()) nutritionFilters.add(new NutritionFilter(n.getId(), n == nutrition));
    // The constructor takes connected before guided, the reverse of this method's parameters.
    return new FiltersPreferences("", false, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new PrepTimeFilter(),
        new ArrayList<>(), new ArrayList<>(), nutritionFilters, tastes, new ArrayList<>(), connected, guided,
        new PantryFilter(false, new ArrayList<>()));
  }

  /** The ids of the recipes the search finds, sorted. */
  private static List<String> found(FiltersPreferences filters) {
    // Default account settings, so nothing about a user narrows the search.
    AccountSettings settings = new AccountSettings(false, false, 0, false, false, null);
    // Calls the remote store directly, skipping the repository's saved filters and subscription;
    // 24 and 0 are passed as the store's last two arguments.
    SearchRecipes results = await(DataInjector.getRepoProvider().getNetworkingModule().provideSearchRemoteStore().search(settings, filters, 24, 0));
    // Sorting makes the comparison independent of the order the server returns.
    return results.recipes.stream().map(Recipe::getId).sorted().collect(Collectors.toList());
  }

  @Test
  public void j20_aRecipesDetailsComeWithIngredientsStepsAndSource() {
    // The curry id is passed with two nulls and true, as the recipe screen's call takes it.
    Recipe recipe = await(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe(CURRY, null, null, true));
    assertEquals(CURRY, recipe.getId());
    assertEquals("Chickpea Spinach Curry", recipe.getName());
    assertFalse(recipe.getIngredientLines().isEmpty());
    assertFalse(recipe.getPreparationSteps().isEmpty());
    assertNotNull(recipe.getSource());
  }

  @Test
  public void anUnknownRecipeIsAnError() {
    // An id the server does not know must make the stream fail rather than emit a recipe.
    assertNotNull(awaitError(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe("No-Such-Recipe-9999", null, null, true)));
  }
}
