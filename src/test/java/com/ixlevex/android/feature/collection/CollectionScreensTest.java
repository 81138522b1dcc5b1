package com.ixlevex.android.feature.collection;

import static com.ixlevex.android.service.AppJobs.shows;
import static com.ixlevex.android.service.AppJobs.atTheServer;
import static com.ixlevex.android.service.AppJobs.atTheServerAs;
import static com.ixlevex.android.service.AppJobs.signInAtTheServer;
import static com.ixlevex.android.service.AppJobs.serverUser;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.tap;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitForStart;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.feature.collection.activity.CollectionRecipeActivity;
import com.ixlevex.android.feature.collection.activity.YumsSearchActivity;
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.feature.recipe.model.RecipeCollectionViewModel;
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI;
import com.ixlevex.android.fragments.InputFragmentDialog;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Save and organise from the screens, for a stored session: J25 yum a recipe on its screen and put it in a new
 * collection from its drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CollectionScreensTest {
  private static final String CURRY = "Chickpea-Spinach-Curry-1004";
  private static final String SPAGHETTI = "Lemon-Garlic-Spaghetti-1001";

  @Test
  public void j25_aRecipeYummedOnItsScreenAndPutInANewCollectionFromItsDrawer() throws Exception {
    startWithAStoredSession("j25-screen");
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId(CURRY).setRecipePosition(0).create();
    RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    assertTrue("the recipe screen shows the recipe", waitFor(() -> shows(recipe, "Chickpea Spinach Curry")));

    tap(recipe.findViewById(R.id.yum_data));
    assertTrue("the server's All Yums holds the recipe", waitFor(() -> holds("all-yums", CURRY)));

    tap(recipe.findViewById(R.id.collection_action_button));
    CollectionDrawerUI drawer = new ViewModelProvider(recipe.getViewModelStore(), new ViewModelProvider.NewInstanceFactory())
        .get(RecipeCollectionViewModel.class).getCollectionDrawerUI();
    CollectionDrawerItemUI.AddCollectionUI addRow = (CollectionDrawerItemUI.AddCollectionUI) drawer.getCollections().get(0);
    drawer.onCreateNewCollectionSelected(addRow);
    addRow.getNewCollectionName().set("Weeknight dinners");
    drawer.onDoneAction();
    assertTrue("the server holds the new collection with the recipe", waitFor(() -> holds("weeknight-dinners", CURRY)));
    assertTrue("the drawer lists the new collection as holding the recipe", waitFor(() -> drawer.getCollections().stream()
        .anyMatch(c -> c instanceof CollectionDrawerItemUI.CollectionUI
            && ((CollectionDrawerItemUI.CollectionUI) c).getCollectionName().equals("Weeknight dinners")
            && ((CollectionDrawerItemUI.CollectionUI) c).getHasRecipe().get())));
  }

  private static InputFragmentDialog inputDialog(java.util.List<androidx.fragment.app.Fragment> fragments) {
    for (androidx.fragment.app.Fragment f : fragments) {
      if (f instanceof InputFragmentDialog) return (InputFragmentDialog) f;
      if (f.isAdded()) {
        InputFragmentDialog found = inputDialog(f.getChildFragmentManager().getFragments());
        if (found != null) return found;
      }
    }
    return null;
  }

  private static BottomNavActivity openTab(Intent start, int tab) {
    BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class, start).setup().get();
    tap(nav.findViewById(R.id.bottomNav).findViewById(tab));
    return nav;
  }

  /** The signed-in user's collection as the server holds it; null when it has none of that name. */
  private static com.google.gson.JsonElement serverCollection(String url) {
    try {
      return atTheServer("GET", "mapi/v17/collections/" + serverUser().get("userName").getAsString() + "/collection/" + url);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static boolean holds(String collectionUrl, String recipe) {
    com.google.gson.JsonElement collection = serverCollection(collectionUrl);
    return collection != null && collection.toString().contains(recipe);
  }

  private static ListView listIn(View view) {
    if (view instanceof ListView) return (ListView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView found = listIn(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
