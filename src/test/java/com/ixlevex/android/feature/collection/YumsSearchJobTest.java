package com.ixlevex.android.feature.collection;

import static com.ixlevex.android.service.AppJobs.await;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.feature.collection.activity.YumsSearchActivity;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** J27: a search inside my saved recipes (Yums) finds the saved recipe that matches, and only my saved ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class YumsSearchJobTest {

  @Test
  public void j27_aSearchInMyYumsFindsTheSavedRecipe() throws Exception {
    startWithAStoredSession("yums-search-test");
    // Saved as the recipe screen's yum heart saves it.
    await(IxlevexApp.getRepoProvider().provideRecipeRepo().getRecipe("Chickpea-Spinach-Curry-1004", null, null, true));
    await(IxlevexApp.getRepoProvider().provideCollectionRepo().yumRecipe(true, "Chickpea-Spinach-Curry-1004"));

    // As the profile's Yums search submits a query (YumsSearchNavigator.showSearchForQuery).
    Intent search = new Intent(RuntimeEnvironment.getApplication(), YumsSearchActivity.class).putExtra("yums_search_query", "c");
    YumsSearchActivity results = Robolectric.buildActivity(YumsSearchActivity.class, search).setup().get();
    assertTrue("it lists the saved recipe", waitFor(() -> textView(results.getWindow().getDecorView(), "Chickpea Spinach Curry") != null));
    assertFalse("and says no \"no match\"", textView(results.getWindow().getDecorView(), "No Yums match \"c\"").isShown());
    assertNull("and no recipe I did not save", textView(results.getWindow().getDecorView(), "Chocolate Mug Cake"));
  }
}
