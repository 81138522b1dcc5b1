package com.ixlevex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J36: the page of a guided recipe from the server offers "Make it"; make mode opens on the recipe's first guided
 * step, and "Next step" moves the cook on to the next one, which the app stores as the recipe's cooking position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MakeModeJobsTest {
  private static final String GUIDED_RECIPE = "Tomato-Basil-Soup-1005";

  @Test
  public void aGuidedRecipeOpensMakeModeAndPagesThroughItsSteps() throws Exception {
    startWithAStoredSession("makemode-test");
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder()
        .setRecipeId(GUIDED_RECIPE).setLocalContentId(GUIDED_RECIPE)
        .setLocalSourceArea("related_recipes").setRecipeLocalSource(6)
        .create();
    RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    TextView makeIt = recipe.findViewById(R.id.video_make_it_button);
    assertTrue("the recipe page offers make mode", waitFor(() -> makeIt.isShown() && makeIt.hasOnClickListeners()));
    assertEquals("Make it", makeIt.getText().toString());

    makeIt.performClick();
    Intent makeMode = shadowOf(recipe).getNextStartedActivity();
    assertEquals(MakeModeActivity.class.getName(), makeMode.getComponent().getClassName());
    MakeModeActivity cook = Robolectric.buildActivity(MakeModeActivity.class, makeMode).setup().get();
    ViewPager steps = cook.findViewById(R.id.visualViewPager);
    assertTrue("the first step is shown", waitFor(() -> "Step 1 of 3".equals(shown(cook, R.id.stepNumberTextView))));
    assertEquals("Cook the onion and garlic in olive oil until soft.", shown(cook, R.id.stepTitle));

    nextStepButton(cook.getCurrentFragment().getView()).performClick();
    assertTrue("the next step is shown", waitFor(() -> steps.getCurrentItem() == 1
        && "Add tomatoes and broth and simmer for 20 minutes.".equals(shown(cook, R.id.stepTitle))));
    MakeItModeRecipeState stored = IxlevexApp.getRepoProvider().provideMakeItModeRepo().get(GUIDED_RECIPE);
    assertNotNull("make mode is stored for the recipe", stored);
    assertEquals(1, stored.getCookingPosition());
  }

  private static String shown(MakeModeActivity cook, int id) {
    View page = cook.getCurrentFragment() == null ? null : cook.getCurrentFragment().getView();
    TextView text = page == null ? null : page.findViewById(id);
    return text == null ? null : text.getText().toString();
  }

  /** The shown "Next step" button of a step page. */
  private static View nextStepButton(View view) {
    if (view instanceof TextView && view.isShown() && "Next step".contentEquals(((TextView) view).getText())) return view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = nextStepButton(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
