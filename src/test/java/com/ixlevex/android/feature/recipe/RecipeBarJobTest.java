package com.ixlevex.android.feature.recipe;

import static com.ixlevex.android.feature.recipe.RecipeScreenJobsTest.openRecipe;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J20 the recipe screen's bar under the title: its figures (ingredients, calories, minutes) show once, in the full bar,
 * and the collections drawer swaps it for the small bar while it is open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RecipeBarJobTest {

  @Test
  public void j20_theRecipeBarShowsEachFigureOnceAndTheDrawerSwapsItForTheSmallOne() throws Exception {
    RecipeActivity recipe = openRecipe("bar-test", "Sheet-Pan-Chicken-Fajitas-1002", "Sheet Pan Chicken Fajitas");
    View bar = recipe.findViewById(R.id.recipe_bar), small = recipe.findViewById(R.id.recipe_bar_small);
    assertTrue("the bar counts the ingredients", waitLong(() -> shownInBar(recipe, "7") > 0));
    assertEquals("7 ingredients show once", 1, shownInBar(recipe, "7"));
    assertEquals("480 calories show once", 1, shownInBar(recipe, "480"));
    assertEquals("35 minutes show once", 1, shownInBar(recipe, "35"));
    assertTrue("in the full bar", bar.isShown() && !small.isShown());

    AppJobs.touch(recipe.findViewById(R.id.collection_action_button));
    assertTrue("the open drawer shows the small bar", waitFor(() -> small.isShown() && !bar.isShown()));
    // The open drawer covers the whole screen; a tap on the video closes it this way (VideoPlayerView).
    recipe.closeDrawer();
    assertTrue("the closed drawer shows the full bar again", waitFor(() -> bar.isShown() && !small.isShown()));

    RecipeActivity soup = openRecipe("bar-soup-test", "Tomato-Basil-Soup-1005", "Tomato Basil Soup");
    assertTrue("the guided soup's bar counts its ingredients", waitLong(() -> shownInBar(soup, "7") > 0));
    assertEquals("7 ingredients show once", 1, shownInBar(soup, "7"));
    assertEquals("140 calories show once", 1, shownInBar(soup, "140"));
    assertEquals("40 minutes show once", 1, shownInBar(soup, "40"));
  }

  /** How many text views of the recipe bar's layout (the full and the small bar) show this text. */
  private static int shownInBar(RecipeActivity recipe, String text) {
    return shown(recipe.findViewById(R.id.recipe_activity_app_bar), text);
  }

  private static int shown(View view, String text) {
    int count = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += shown(((ViewGroup) view).getChildAt(i), text);
    }
    return count;
  }
}
