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
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.feature.search.model.SearchRecipes;
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;
import com.ixlevex.android.feature.search.mapper.UpdateQueryFilterMapper;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import io.reactivex.disposables.Disposable;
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
    SuggestionsDto suggestions = await(search.getSuggestions("spag"));
    assertTrue(String.valueOf(suggestions.searches),
        suggestions.searches.stream().anyMatch(s -> s.toLowerCase().contains("spaghetti")));

    // As the search screen does: results come from the subscription; a new query goes into the filters.
    AtomicReference<SearchRecipes> results = new AtomicReference<>();
    Disposable subscription = search.subscribeSearchResults(r -> {
      if (r.recipes != null && r.recipes.stream().anyMatch(x -> CURRY.equals(x.getId()))) results.set(r);
    });
    FiltersPreferences current = await(search.getFiltersPreferences().firstOrError());
    FiltersPreferences withQuery = "chickpea".equals(current.getQuery())
        ? current : new UpdateQueryFilterMapper("chickpea").apply(current);
    await(IxlevexApp.getRepoProvider().provideSyncAccountRepo().syncFilters(withQuery));
    search.forceSearch();
    assertTrue(AppJobs.waitFor(() -> results.get() != null));
    assertFalse(results.get().recipes.stream().anyMatch(x -> x.getId().startsWith("Lemon-Garlic")));
    search.unsubscribeSearchResults(subscription);
  }

  @Test
  public void j20_aRecipesDetailsComeWithIngredientsStepsAndSource() {
    Recipe recipe = await(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe(CURRY, null, null, true));
    assertEquals(CURRY, recipe.getId());
    assertEquals("Chickpea Spinach Curry", recipe.getName());
    assertFalse(recipe.getIngredientLines().isEmpty());
    assertFalse(recipe.getPreparationSteps().isEmpty());
    assertNotNull(recipe.getSource());
  }

  @Test
  public void anUnknownRecipeIsAnError() {
    assertNotNull(awaitError(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe("No-Such-Recipe-9999", null, null, true)));
  }
}
