package com.ixlevex.android.data;

import static com.ixlevex.android.service.AppJobs.await;
import static com.ixlevex.android.service.AppJobs.awaitError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.remote.exception.AuthException;
import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J25 yum a recipe into a collection, J26 manage collections: the app's CollectionRepo against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CollectionJobsTest {
  private static final String RECIPE = "Lemon-Garlic-Spaghetti-1001";

  @Test
  public void j25_aYummedRecipeGoesIntoAllYumsAndIntoANewCollection() throws Exception {
    AppJobs.registerByEmail(AppJobs.newEmail("j25"), "secret1");
    CollectionRepo repo = IxlevexApp.getRepoProvider().provideCollectionRepo();
    // As the recipe screen does: the recipe is fetched (and kept) before its yum heart is tapped.
    await(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe(RECIPE, null, null, true));

    CollectionEntity allYums = await(repo.yumRecipe(true, RECIPE));
    assertEquals(CollectionRepo.ALL_YUMS_URL_NAME, allYums.getCollectionUrl());
    CollectionEntity weeknight = await(repo.addCollection("Weeknight", "quick ones", RECIPE, null));
    assertEquals("Weeknight", weeknight.getCollectionName());

    assertTrue(await(repo.getRecipeCollections(RECIPE)).contains(CollectionRepo.ALL_YUMS_URL_NAME));
    assertEquals(List.of(1, 1), counts(repo, CollectionRepo.ALL_YUMS_URL_NAME, weeknight.getCollectionUrl()));
  }

  @Test
  public void j26_aCollectionIsRenamedThenDeleted() throws Exception {
    AppJobs.registerByEmail(AppJobs.newEmail("j26"), "secret1");
    CollectionRepo repo = IxlevexApp.getRepoProvider().provideCollectionRepo();
    CollectionEntity created = await(repo.addCollection("Soups", "", null, null));

    await(repo.updateCollectionName(created.getCollectionUrl(), "Winter soups", "warm"));
    List<CollectionEntity> listed = await(repo.getUpdatedCollections(CollectionsSortEnum.COLLECTION_LAST_MODIFIED)).getCollection();
    assertTrue(String.valueOf(listed), names(listed).contains("Winter soups"));
    assertFalse(names(listed).contains("Soups"));

    String url = listed.stream().filter(c -> c.getCollectionName().equals("Winter soups")).findFirst().get().getCollectionUrl();
    await(repo.deleteCollection(url));
    assertFalse(names(await(repo.getUpdatedCollections(CollectionsSortEnum.COLLECTION_LAST_MODIFIED)).getCollection())
        .contains("Winter soups"));
  }

  @Test
  public void yummingWithoutAUserIsRefusedBeforeAnyCall() throws Exception {
    AppJobs.signOut();
    assertTrue(awaitError(IxlevexApp.getRepoProvider().provideCollectionRepo().yumRecipe(true, RECIPE))
        instanceof AuthException);
  }

  private static List<Integer> counts(CollectionRepo repo, String... urls) {
    List<CollectionEntity> all = await(repo.getUpdatedCollections(CollectionsSortEnum.COLLECTION_LAST_MODIFIED)).getCollection();
    return java.util.Arrays.stream(urls)
        .map(u -> all.stream().filter(c -> c.getCollectionUrl().equals(u)).findFirst().map(CollectionEntity::getCollectionCount).orElse(-1))
        .collect(Collectors.toList());
  }

  private static List<String> names(List<CollectionEntity> collections) {
    return collections.stream().map(CollectionEntity::getCollectionName).collect(Collectors.toList());
  }
}
