/*
 * Checks two CollectionRepo and recipe-table rules against the stub-server app. The first test
 * signs out, asks the repository to yum a recipe and expects an AuthException. The second writes a
 * recipe row straight into SQLite and removes one collection through RecipeDaoImpl. The tests
 * share no state except the app's database and sign-in.
 */
package com.ixlevex.android.data;

import static com.ixlevex.android.service.AppJobs.awaitError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.remote.exception.AuthException;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.storage.SQLiteHelper;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The rule J25 and J26 (CollectionScreensTest, from the screens) rest on: the app's CollectionRepo refuses to yum
 * without a signed-in user, before any call to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CollectionJobsTest {
  private static final String RECIPE = "Lemon-Garlic-Spaghetti-1001";

  @Test
  public void yummingWithoutAUserIsRefusedBeforeAnyCall() throws Exception {
    // Clears any user a previous test left signed in, so the yum call has no account to act for.
    AppJobs.signOut();
    // awaitError returns the error the yum stream fails with; an AuthException shows the
    // repository stopped for lack of a user.
    assertTrue(awaitError(IxlevexApp.getRepoProvider().provideCollectionRepo().yumRecipe(true, RECIPE))
        instanceof AuthException);
  }

  @Test
  public void j26_deletingACollectionKeepsTheRecipeInOneWhoseNameStartsTheSame() {
    ContentValues row = new ContentValues();
    row.put("ixlevex_recipe_id", RECIPE);
    row.put("title", "Lemon-Garlic Spaghetti");
    // The collections column is a comma-joined list whose two names share a prefix, so the removal
    // below must match whole names only.
    row.put("collections", "cake,cakes");
    SQLiteHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("recipes", null, row);
    RecipeDaoImpl recipes = RecipeDaoImpl.getInstance(RuntimeEnvironment.getApplication());
    // Removing "cake" from "cake,cakes" must leave exactly {"cakes"}; the assertion fails if the
    // removal also drops "cakes" or leaves "cake".
    recipes.updateAllRecipeTablesCollectionsRemoved("cake");
    assertEquals(Collections.singleton("cakes"), recipes.getRecipeCollections(RECIPE));
  }
}
