/*
 * Stores a session, then opens RecipeActivity as a recipe card would, from RecipeDetailsIntentData
 * that carries a recipe id. The tests drive its screens under Robolectric against the stub server
 * that StubServerApp runs. openRecipe is the shared entry point, which the package's grocery and
 * recipe-bar tests also call. It waits until the recipe's name is shown before any test touches
 * the screen. When the recipe screen fires an intent for another activity, the test reads it
 * through started and builds that activity itself, because Robolectric records starts without
 * launching them. serverReviews and isMp4 read the stub server directly over HTTP, and paywall
 * finds a pro feature dialog by its package.
 */
package com.ixlevex.android.feature.recipe;

import static com.ixlevex.android.service.AppJobs.shows;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.started;
import static com.ixlevex.android.service.AppJobs.textView;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.feature.recipe.directionsteps.RecipeDirectionsDetailMainFragment;
import com.ixlevex.android.feature.video.model.VideoPlayerStatesViewModel;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.NutritionExtraActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.RecipeReviewsExpandedActivity;
import com.ixlevex.android.fragments.RecipeReviewComposerDialogFragment;
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity;
import android.view.View;
import com.ixlevex.android.service.AppJobs;
import android.webkit.WebView;
import android.widget.TextView;
import com.ixlevex.android.ui.ReviewActionReasonDialog;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.view.VideoPlayerView;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubserver.PaidAccess;

/**
 * The recipe screen, opened as a recipe card of the home feed or search opens it: J20 it shows the server's
 * recipe, J29 its share button, J21/J51 its nutrition facts (pay-walled unpaid), J46 its reviews, J47 writing one,
 * J23 its source's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RecipeScreenJobsTest {
  /**
   * The recipe most tests open. Its id is also checked on the shopping list, in the share link and
   * in the reviews URL.
   */
  private static final String RECIPE_ID = "Chickpea-Spinach-Curry-1004";
  /**
   * The text openRecipe waits for by default before handing the screen over.
   */
  private static final String RECIPE_NAME = "Chickpea Spinach Curry";

  /** The recipe screen as a recipe card opens it (RecipeListNavigator: the card's recipe id), once it shows the recipe. */
  static RecipeActivity openRecipe(String job) throws Exception {
    // The default recipe, for tests that don't care which recipe is opened.
    return openRecipe(job, RECIPE_ID, RECIPE_NAME);
  }

  /**
   * id picks the recipe the server serves, and name is the text whose appearance marks the screen
   * as loaded; a wrong name only shows up as a timeout.
   */
  static RecipeActivity openRecipe(String job, String id, String name) throws Exception {
    // The session is stored before the activity is built, as in every test of this class.
    startWithAStoredSession(job);
    // Built as a card builds it, with the recipe id and the card's position, here 0.
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId(id).setRecipePosition(0).create();
    RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    // The recipe arrives from the server after setup, so its name is polled with the longer wait.
    assertTrue("the recipe screen shows the recipe's name", waitLong(() -> shows(recipe, name)));
    return recipe;
  }

  @Test
  public void j20_theRecipeScreenShowsTheServersRecipe() throws Exception {
    RecipeActivity recipe = openRecipe("recipe-test");
    // The source and the calories come from the server's copy of this recipe.
    assertTrue("its source", shows(recipe, "The Green Pantry"));
    assertTrue("its calories", shows(recipe, "560"));
    String posted = ((TextView) recipe.findViewById(R.id.source_time_text_view)).getText().toString();
    // The posted time is relative to now, so only its form is matched: "Posted 3 days ago" passes,
    // "Posted today" does not.
    assertTrue("when it was posted: " + posted, posted.matches("Posted \\d+ \\w+ ago"));
    // The button is gone because this recipe's directions are on the page; the next test takes a
    // recipe without steps.
    assertEquals("its directions are on the page", View.GONE, recipe.findViewById(R.id.get_directions_button).getVisibility());
  }

  @Test
  public void j20_aRecipeWithoutStepsOffersItsSourcesPage() throws Exception {
    // A recipe without steps, whose directions button sends the user to its source's page.
    RecipeActivity recipe = openRecipe("directions-test", "Greek-Salad-1008", "Classic Greek Salad");
    View directions = recipe.findViewById(R.id.get_directions_button);
    // isShown also requires every parent to be visible, so the wait covers the section being laid
    // out.
    assertTrue("it offers the directions on the source's page", waitLong(directions::isShown));
    AppJobs.tap(directions);
    // No browser here: the app opens the page in its own web view.
    Fragment[] web = new Fragment[1];
    // The web fallback fragment is added to the activity's manager under its own tag, and its view
    // is needed to read the URL.
    assertTrue("the source's page opens", waitFor(() -> (web[0] = recipe.getSupportFragmentManager()
        .findFragmentByTag(WebviewFallback.WEBVIEW_FALLBACK_FRAGMENT_TAG)) != null && web[0].getView() != null));
    // The fragment's root view is the WebView itself, so this is the page it was told to load.
    String url = ((WebView) web[0].requireView()).getUrl();
    // startsWith lets anything, such as query parameters, follow the page's path.
    assertTrue(url, url.startsWith(StubServerApp.server.baseUrl() + "sites/green-pantry/Greek-Salad-1008"));
  }

  @Test
  public void j20_theDirectionsStepsShowTheTimeWithItsIcon() throws Exception {
    RecipeActivity recipe = openRecipe("steps-test");
    // Opens the directions steps the way the footer tap does.
    recipe.directionLayoutFooterClick();
    Drawable[] icon = new Drawable[1];
    // The steps fragment, its view and the time's start drawable all appear later, so the whole
    // chain is polled. Index 0 of the relative drawables is the start side.
    assertTrue("the steps show the time with an icon", waitFor(() -> {
      Fragment steps = recipe.getSupportFragmentManager().findFragmentByTag(RecipeDirectionsDetailMainFragment.TAG);
      return steps != null && steps.getView() != null
          && (icon[0] = ((TextView) steps.getView().findViewById(R.id.time)).getCompoundDrawablesRelative()[0]) != null;
    }));
    // The start drawable must be an actual icon, not a ColorDrawable filled with one plain color.
    assertFalse("the time's icon, not a solid color: " + icon[0], icon[0] instanceof ColorDrawable);
  }

  @Test
  public void j22_aRecipeWithAVideoShowsItsPlayer() throws Exception {
    // A recipe with a video, whose model the screen loads from the server.
    RecipeActivity recipe = openRecipe("video-test", "Sheet-Pan-Chicken-Fajitas-1002", "Sheet Pan Chicken Fajitas");
    VideoPlayerView player = recipe.findViewById(R.id.video_player_view);
    // Waits for both the shown view and the model, since the URL is read from the model next.
    assertTrue("the player shows", waitLong(() -> player.isShown() && player.getVideoModel() != null));
    String video = player.getVideoModel().getVideoUrl();
    // The URL points at the stub server, so isMp4 can fetch the clip.
    assertEquals(StubServerApp.server.baseUrl() + "videos/sheet-pan-chicken-fajitas.mp4", video);
    assertTrue("the server has the clip", isMp4(video));
    // isReplay becomes true once the clip has played to its end.
    assertTrue("the clip ends", waitLong(player::isReplay));
    // A touch on the play/pause control in the replay state starts the clip again.
    AppJobs.touch(recipe.findViewById(R.id.videoPlayerPlayPauseButton));
    assertTrue("a touch on its replay control plays it again", waitLong(player::isPlaying));
  }

  /**
   * J22 on a phone's screen (a smaller one folds the header, which pauses the video): the guided soup's recipe video plays on
   * past the player's own controller timeout (5 s; the clip loops), and a finger's touch on its play/pause control pauses
   * and plays it.
   */
  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void j22_theGuidedSoupsVideoPlaysOnAndPausesByTap() throws Exception {
    RecipeActivity recipe = openRecipe("soup-video-test", "Tomato-Basil-Soup-1005", "Tomato Basil Soup");
    VideoPlayerView player = recipe.findViewById(R.id.video_player_view);
    assertTrue("the video plays", waitLong(player::isPlaying));
    // Advances the main looper's clock by twelve seconds, past the 5 s controller timeout, without
    // real waiting.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12));
    // Still playing after that means neither the timeout nor the clip's end stopped it.
    assertTrue("it still plays after 12 s", waitLong(player::isPlaying));
    View control = recipe.findViewById(R.id.videoPlayerPlayPauseButton);
    AppJobs.touch(control);
    // Both flags are checked, so the player must report paused and not merely not playing.
    assertTrue("a touch on its control pauses it", waitFor(() -> !player.isPlaying() && player.isPaused()));
    // The playback position at the pause, compared below.
    long at = AppJobs.placeOf(player);
    // Fifteen steps of 100 ms give 1.5 s of looper time, and the position must equal at after each
    // step, so a paused player that still advances fails.
    for (int i = 0; i < 15; i++) {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      assertEquals("it holds its place", at, AppJobs.placeOf(player));
    }
    // A second touch on the same control turns playback back on.
    AppJobs.touch(control);
    assertTrue("another plays it again", waitLong(player::isPlaying));
  }

  /** J22 with autoplay on Wi-Fi only, on a device whose mobile network is listed before its Wi-Fi: videos still autoplay. */
  @Test
  public void j22_wifiOnlyAutoplaySeesWifiListedAfterMobileData() throws Exception {
    startWithAStoredSession("wifi-autoplay");
    // The autoplay setting becomes 1 for this test and goes back to 0 in the finally block.
    DataInjector.getRepoProvider().provideFacilitationRepo().setAutoplayVideosSetting(1);
    try {
      ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
      ShadowConnectivityManager networks = shadowOf(manager);
      // Clears Robolectric's default networks, so only the two added below exist, in this order.
      networks.clearAllNetworks();
      // Each pair holds a legacy network type and its transport, with mobile listed before Wi-Fi.
      int[][] transports = {{ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR},
          {ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI}};
      for (int[] transport : transports) {
        // The network is created from its legacy type, so the two networks differ.
        Network network = ShadowNetwork.newInstance(transport[0]);
        // Both networks are connected and available, with subtype 0.
        networks.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, transport[0], 0, true,
            NetworkInfo.State.CONNECTED));
        // The capabilities carry the network's transport and the internet capability.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport[1]);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        networks.setNetworkCapabilities(network, capabilities);
      }
      // Confirms the setup order: the first network listed is mobile, so the check below has to
      // look past it to find Wi-Fi.
      assertEquals("mobile data is listed first", ConnectivityManager.TYPE_MOBILE,
          manager.getNetworkInfo(manager.getAllNetworks()[0]).getType());
      // The view model is built over the connectivity state set above, and true means it found
      // Wi-Fi despite the order.
      assertTrue("Wi-Fi counts", new VideoPlayerStatesViewModel(RuntimeEnvironment.getApplication(),
          DataInjector.getRepoProvider().provideAccountRepo()).shouldAutoplayVideo());
    } finally {
      DataInjector.getRepoProvider().provideFacilitationRepo().setAutoplayVideosSetting(0); // the app's stores outlive the test
    }
  }

  /** Whether the file at the address is an MP4 (its first box is "ftyp"). */
  public static boolean isMp4(String url) throws java.io.IOException {
    // Opens the URL and closes the stream after reading the first bytes.
    try (java.io.InputStream in = new java.net.URL(url).openStream()) {
      // Bytes 4 to 7 of an MP4 hold the type of its first box, and ISO-8859-1 maps each byte to
      // one char, so the eight chars end in "ftyp". A file shorter than eight bytes yields fewer
      // chars and fails the check.
      return new String(in.readNBytes(8), java.nio.charset.StandardCharsets.ISO_8859_1).endsWith("ftyp");
    }
  }

  @Test
  public void j23_aSourcesProfileShowsItsCollections() throws Exception {
    startWithAStoredSession("source-collections-test");
    // Opened directly with the profile-name extra rather than from a recipe.
    OtherSourcesProfileActivity profile = Robolectric.buildActivity(OtherSourcesProfileActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), OtherSourcesProfileActivity.class)
            .putExtra(OtherSourcesProfileActivity.KEY_EXTRA_PROFILE_NAME, "testkitchen")).setup().get();
    // The Collections tab label appears once the profile has loaded.
    assertTrue("it has a collections tab", waitLong(() -> shows(profile, "Collections")));
    assertTrue("which lists the source's cookbook", waitLong(() -> shows(profile, "Weeknight Wonders")));
  }

  @Test
  public void j30_addAllToShoppingListPutsTheRecipesIngredientsOnTheList() throws Exception {
    RecipeActivity recipe = openRecipe("j30-add-all");
    // Found anywhere in the window by its string resource's text.
    android.widget.TextView addAll = AppJobs.textView(recipe.getWindow().getDecorView(), recipe.getString(R.string.add_all_to_shopping_list));
    assertNotNull("the recipe offers to add all its ingredients", addAll);
    // The toggle sits beside the label in the same parent, and tapping it adds all the
    // ingredients.
    AppJobs.tap(((View) addAll.getParent()).findViewById(R.id.header_toggle));
    // The shopping repository the app itself uses, polled until it holds the recipe.
    com.ixlevex.android.data.ShoppingItemsRepo list = com.ixlevex.android.IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
    assertTrue("its ingredients are on the shopping list", waitLong(() -> list.containsRecipe(RECIPE_ID)));
  }

  @Test
  public void j30_theNotificationsAddToShoppingListAfterAddingAllKeepsTheIngredients() throws Exception {
    RecipeActivity recipe = openRecipe("j30-notified");
    android.widget.TextView addAll = AppJobs.textView(recipe.getWindow().getDecorView(), recipe.getString(R.string.add_all_to_shopping_list));
    AppJobs.tap(((View) addAll.getParent()).findViewById(R.id.header_toggle));
    com.ixlevex.android.data.ShoppingItemsRepo list = com.ixlevex.android.IxlevexApp.getRepoProvider().provideShoppingItemsRepo();
    assertTrue("its ingredients are on the shopping list", waitLong(() -> list.containsRecipe(RECIPE_ID)));
    // The scheduled recipe's notification: its shopping list button opens the recipe with the add-to-shopping-list action.
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId(RECIPE_ID)
        .setNotificationAction(com.ixlevex.android.tracking.AnalyticsConstants.NotificationAction.ADD_TO_SHOPPING_LIST)
        .setNotificationType(com.ixlevex.android.tracking.AnalyticsConstants.NotificationType.COOK_INGREDIENTS).create();
    // A second recipe screen, opened as the notification's shopping-list button opens it, with the
    // action and type in the intent data.
    RecipeActivity notified = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    // With the ingredients already on the list, the header offers to remove them instead of adding
    // them.
    assertTrue("it offers to remove them", waitLong(() -> shows(notified, notified.getString(R.string.remove_all_from_shopping_list))));
    // Lets two seconds of looper time pass, so any delayed handling of the notification's action
    // runs.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    // waitFor returns false only if the recipe never left the list during its wait, which
    // assertFalse requires.
    assertFalse("they stay on the shopping list", waitFor(() -> !list.containsRecipe(RECIPE_ID)));
  }

  @Test
  public void j29_theShareButtonSharesTheRecipesLink() throws Exception {
    RecipeActivity recipe = openRecipe("share-test");
    // Clicking share fires a chooser intent that the shadow records.
    recipe.findViewById(R.id.share_action_button).performClick();
    Intent[] chooser = new Intent[1];
    assertTrue("a share chooser opens", waitFor(() -> {
      // Drains every started intent, keeping the last chooser among them.
      for (Intent next; (next = shadowOf(recipe).getNextStartedActivity()) != null; ) {
        if (Intent.ACTION_CHOOSER.equals(next.getAction())) chooser[0] = next;
      }
      return chooser[0] != null;
    }));
    // The chooser wraps the actual share intent in EXTRA_INTENT.
    Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    String text = share.getStringExtra(Intent.EXTRA_TEXT);
    // The text must carry both the name and the recipe's page URL on the stub server.
    assertTrue("it carries the recipe's name and link: " + text,
        text.contains(RECIPE_NAME) && text.contains(StubServerApp.server.baseUrl() + "sites/green-pantry/" + RECIPE_ID));
  }

  @Test
  public void j21_j51_unpaidTheNutritionFactsShowThePaywall() throws Exception {
    RecipeActivity recipe = openRecipe("nutrition-test");
    viewMoreNutrition(recipe);
    // paywall looks for a dialog from the pro feature's package.
    assertTrue("the paywall is shown", waitLong(() -> paywall(recipe) != null));
    // And no intent for the nutrition screen was fired.
    assertNull("the nutrition facts stay closed", started(recipe, NutritionExtraActivity.class));
  }

  @Test
  public void j21_withPaidAccessTheNutritionFactsOpen() throws Exception {
    // Grants nutrition_info on the stub server, and the finally block withdraws it so later tests
    // see the recipe unpaid.
    PaidAccess.set(StubServerApp.server, "nutrition_info", true);
    try {
      RecipeActivity recipe = openRecipe("nutrition-paid-test");
      viewMoreNutrition(recipe);
      Intent[] open = new Intent[1];
      assertTrue("the nutrition facts open", waitFor(() -> (open[0] = started(recipe, NutritionExtraActivity.class)) != null));
      // Robolectric records the start without launching it, so the activity is built from the
      // fired intent.
      NutritionExtraActivity nutrition = Robolectric.buildActivity(NutritionExtraActivity.class, open[0]).setup().get();
      // The same 560 calories the recipe screen shows in the j20 test.
      assertTrue("they show the recipe's calories", waitFor(() -> shows(nutrition, "Calories 560")));
      assertTrue("and protein", shows(nutrition, "Protein 17.0g"));
    } finally {
      PaidAccess.set(StubServerApp.server, "nutrition_info", false);
    }
  }

  @Test
  public void j46_theReviewsScreenShowsTheServersReviews() throws Exception {
    RecipeActivity recipe = openRecipe("reviews-test");
    recipe.openRecipeReviewsActivity();
    // Read without polling, so the start must happen within the call above.
    Intent open = started(recipe, RecipeReviewsExpandedActivity.class);
    assertNotNull("the reviews screen opens", open);
    RecipeReviewsExpandedActivity reviews = Robolectric.buildActivity(RecipeReviewsExpandedActivity.class, open).setup().get();
    assertTrue("it shows the server's review", waitLong(() -> shows(reviews, "Great with naan too.")));
  }

  @Test
  public void j46_theFlagDialogForAReviewerWithNoNameComesBackAfterARotation() throws Exception {
    RecipeActivity recipe = openRecipe("flag-rotation-test");
    recipe.openRecipeReviewsActivity();
    ActivityController<RecipeReviewsExpandedActivity> reviews = Robolectric.buildActivity(RecipeReviewsExpandedActivity.class,
        started(recipe, RecipeReviewsExpandedActivity.class)).setup();
    // Shown for review-1 with the two trailing arguments null, the nameless reviewer of the test's
    // title.
    ReviewActionReasonDialog.createReviewFlagReasonDialog(reviews.get(), "review-1", 0, null, null)
        .showReviewFlagReasonDialog(reviews.get());
    // recreate destroys the activity and builds a new instance as a rotation does, and the dialog
    // must come back in that new instance.
    reviews.recreate();
    assertNotNull("the flag dialog is shown again", ReviewActionReasonDialog.getReviewFlagReasonDialog(reviews.get()));
  }

  /** The nutrition section's "view more" on the recipe screen. */
  static void viewMoreNutrition(RecipeActivity recipe) {
    // The nutrition section loads with the recipe, so its container is polled before the click.
    assertTrue("the recipe shows its nutrition section", waitLong(() -> recipe.findViewById(R.id.view_more_circle_container) != null));
    recipe.findViewById(R.id.view_more_circle_container).performClick();
  }

  /** Opens the recipe screen's review composer with five stars. */
  static DialogFragment reviewComposer(RecipeActivity recipe) {
    // Opens the composer with five stars, and the composer is then found under its tag.
    recipe.openReviewComposer(5);
    Fragment[] composer = new Fragment[1];
    assertTrue("the review composer opens", waitFor(() -> (composer[0] = recipe.getSupportFragmentManager()
        .findFragmentByTag(RecipeReviewComposerDialogFragment.RECIPE_REVIEW_COMPOSER_FRAGMENT_TAG)) != null && composer[0].getView() != null));
    return (DialogFragment) composer[0];
  }

  @Test
  public void j47_aReviewWrittenOnTheRecipeScreenReachesTheServer() throws Exception {
    RecipeActivity recipe = openRecipe("review-writer-test");
    View composer = reviewComposer(recipe).getView();
    android.widget.EditText text = composer.findViewById(R.id.recipe_reviews_edit_text);
    text.setText("Made it twice this week, lovely and quick.");
    composer.findViewById(R.id.recipe_reviews_button_submit).performClick();
    // The review text is looked for in the raw body of the server's review list.
    assertTrue("the server holds the review", waitLong(() -> serverReviews(RECIPE_ID).contains("Made it twice this week, lovely and quick.")));
  }

  @Test
  public void j47_aSpaceTypedOverASelectionEndingInASpaceIsKept() throws Exception {
    RecipeActivity recipe = openRecipe("review-space-test");
    DialogFragment composer = reviewComposer(recipe);
    android.widget.EditText text = composer.getView().findViewById(R.id.recipe_reviews_edit_text);
    text.setText("Tasty dish");
    // Replaces chars 2 to 5, "sty ", with one space: "Ta" + " " + "dish" gives "Ta dish", so the
    // typed space must be neither dropped nor doubled.
    text.getText().replace(2, 6, " ");
    assertEquals("Ta dish", text.getText().toString());
    // Closed, so that its receiver, kept by the process-wide LocalBroadcastManager, takes no later test's results.
    composer.dismiss();
    // Runs the main looper so the dismissal completes within this test.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  @Test
  public void j23_theRecipesSourceOpensItsProfileWithItsRecipes() throws Exception {
    RecipeActivity recipe = openRecipe("source-test");
    // Found by the source's name text.
    View source = textView(recipe.getWindow().getDecorView(), "The Green Pantry");
    while (!source.hasOnClickListeners() && source.getParent() instanceof View) source = (View) source.getParent();
    // Clicks the nearest ancestor that has a click listener, found by the loop above.
    source.performClick();
    Intent[] open = new Intent[1];
    assertTrue("the source's profile opens", waitFor(() -> (open[0] = started(recipe, OtherSourcesProfileActivity.class)) != null));
    OtherSourcesProfileActivity profile = Robolectric.buildActivity(OtherSourcesProfileActivity.class, open[0]).setup().get();
    // Its recipes load from the server, hence the longer wait.
    assertTrue("it lists the source's recipes", waitLong(() -> shows(profile, "Honey Overnight Oats")));
    assertTrue("under the source's description", shows(profile, "Plant-forward recipes from the pantry."));
  }

  /** The recipe's reviews as the server lists them. */
  private static String serverReviews(String recipeId) {
    // A GET of the recipe's review list, whose body is returned as UTF-8 text without parsing.
    try (java.io.InputStream in = new java.net.URL(StubServerApp.server.baseUrl() + "mapi/v17/recipe/" + recipeId + "/reviews").openStream()) {
      return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    } catch (java.io.IOException e) {
      // I/O failures are rethrown unchecked, so the method can be called inside a polling lambda.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Returns the first fragment in the activity's manager that is a DialogFragment whose class is
   * in the pro feature's package, or null if there is none; nested fragments are not searched.
   */
  static DialogFragment paywall(FragmentActivity activity) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      // The package prefix means any pro dialog counts, not one particular class.
      if (f instanceof DialogFragment && f.getClass().getPackage().getName().startsWith("com.ixlevex.android.feature.pro")) {
        return (DialogFragment) f;
      }
    }
    return null;
  }
}
