package com.ixlevex.android.feature.recipe;

import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J31: grocery checkout is behind Remote Config feature_basketful, whose default is off; with the defaults the recipe
 * screen offers no "order ingredients".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GroceryCheckoutJobTest {

  @Test
  public void j31_withTheDefaultRemoteConfigTheRecipeOffersNoGroceryOrder() throws Exception {
    RecipeActivity recipe = RecipeScreenJobsTest.openRecipe("j31");
    View[] order = new View[1];
    assertTrue("the ingredients header is shown", waitFor(() -> (order[0] = recipe.findViewById(R.id.order_container)) != null));
    // Shown by the layout; the feature state (off) hides it.
    assertTrue("no grocery order is offered", waitFor(() -> order[0].getVisibility() == View.GONE));
  }
}
