package com.ixlevex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixlevex.android.service.AppJobs.aStoredSession;
import static com.ixlevex.android.service.AppJobs.await;
import static com.ixlevex.android.service.AppJobs.startWithAStoredSession;
import static com.ixlevex.android.service.AppJobs.startWithNotificationsOn;
import static com.ixlevex.android.service.AppJobs.waitFor;
import static com.ixlevex.android.service.AppJobs.waitLong;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.feature.makemode.binding.CookingModeBarBinding;
import com.ixlevex.android.feature.makemode.model.CookingBarUiItem;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.fragments.makeit.MakeItStepFragment;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.service.JobIntentServiceStartReceiver;
import com.ixlevex.android.ui.MakeItModeButton;
import com.ixlevex.android.ui.RoundedButton;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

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
    MakeModeActivity cook = openMakeMode().get();
    ViewPager steps = cook.findViewById(R.id.visualViewPager);
    assertTrue("the first step is shown", waitLong(() -> "Step 1 of 3".equals(shown(cook, R.id.stepNumberTextView))));
    assertEquals("Cook the onion and garlic in olive oil until soft.", shown(cook, R.id.stepTitle));

    buttonShowing(cook.getCurrentFragment().getView(), "Next step").performClick();
    assertTrue("the next step is shown", waitFor(() -> steps.getCurrentItem() == 1
        && "Add tomatoes and broth and simmer for 20 minutes.".equals(shown(cook, R.id.stepTitle))));
    MakeItModeRecipeState stored = IxlevexApp.getRepoProvider().provideMakeItModeRepo().get(GUIDED_RECIPE);
    assertNotNull("make mode is stored for the recipe", stored);
    assertEquals(1, stored.getCookingPosition());
  }

  /**
   * J22 on a phone's screen: the guided step with a video (the soup's last) shows its player, which plays the server's
   * clip; touches at its play/pause control, as a finger's, pause and play it again.
   */
  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void j22_aGuidedStepWithAVideoShowsItsPlayer() throws Exception {
    startWithNotificationsOn("makemode-video-test"); // no turn-on alert covers the steps
    // The app's stores outlive a test's application: the voice dialog, offered once on starting to cook, is offered anew.
    new com.ixlevex.android.data.feature.voicecommands.local.VoiceCommandsLocalDataStore().setVoiceDialogShown(false);
    ActivityController<MakeModeActivity> screen = openMakeMode();
    MakeModeActivity cook = screen.get();
    assertTrue("the first step is shown", waitLong(() -> "Step 1 of 3".equals(shown(cook, R.id.stepNumberTextView))));
    assertTrue("make mode offers to start cooking", waitLong(() -> cook.findViewById(R.id.start_cooking_button) != null
        && cook.findViewById(R.id.start_cooking_button).isShown()));
    AppJobs.tap(cook.findViewById(R.id.start_cooking_button));
    androidx.fragment.app.Fragment[] voice = new androidx.fragment.app.Fragment[1];
    assertTrue("starting to cook offers voice", waitFor(() -> (voice[0] = cook.getSupportFragmentManager()
        .findFragmentByTag("VoiceControlDialogFragmentTag")) != null && voice[0].getView() != null));
    AppJobs.touch(((android.view.ViewGroup) voice[0].requireView()).getChildAt(0)); // the cook closes it (its first view)
    ((ViewPager) cook.findViewById(R.id.visualViewPager)).setCurrentItem(2); // the cook swipes on to the last step
    assertTrue("the last step is shown", waitFor(() -> "Step 3 of 3".equals(shown(cook, R.id.stepNumberTextView))));
    AppJobs.drawFrames(cook); // the pager settles on it
    MakeItStepFragment step = (MakeItStepFragment) cook.getCurrentFragment();
    assertTrue("it has its video", step.hasVideo());
    assertTrue("its player shows", waitFor(() -> step.getVideoPlayerView().isShown()));
    String video = step.getStepVariant().getVideo().getVideoUrls().getAndroid();
    assertEquals(StubServerApp.server.baseUrl() + "videos/tomato-basil-soup-blend.mp4", video);
    assertTrue("the server has the clip", com.ixlevex.android.feature.recipe.RecipeScreenJobsTest.isMp4(video));
    com.ixlevex.android.view.VideoPlayerView player = step.getVideoPlayerView();
    assertTrue("the clip is prepared and plays", waitLong(() -> player.isPlaying() && player.getCurrentTimeMillis() >= 0));
    long at = player.getCurrentTimeMillis();
    // The step's clip, a second long, loops: read at its end, the position moves on from the start.
    assertTrue("its position moves", waitLong(() -> player.getCurrentTimeMillis() != at));
    // The play/pause control stays on a guided step's playing video; touches at its place pause and play it again.
    View control = player.findViewById(R.id.videoPlayerPlayPauseButton);
    assertTrue("the playing video shows its play/pause control", control.isShown());
    AppJobs.touch(control);
    assertTrue("a touch on the control pauses the video", waitFor(() -> !player.isPlaying() && player.isPaused()));
    long held = AppJobs.placeOf(player);
    for (int i = 0; i < 10; i++) {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      assertEquals("its position holds", held, AppJobs.placeOf(player));
    }
    AppJobs.touch(control);
    assertTrue("another touch plays it again", waitLong(() -> player.isPlaying() && player.getCurrentTimeMillis() != held));
    screen.pause().stop().destroy(); // the player stops with its screen
    IxlevexApp.getRepoProvider().provideMakeItModeRepo().remove(GUIDED_RECIPE);
  }

  /**
   * J36 timers: "Start timer" on the simmer step (20 minutes in the server's data) turns the button into the running
   * countdown, and leaving the screen sets an alarm that tells the app when the time is up. Timers need the account's notifications
   * on (a new account on the server has none, and make mode then asks to turn them on), as the settings switch sets.
   */
  @Test
  public void startingAStepTimerCountsDownAndSetsAnAlarm() throws Exception {
    aStoredSession("makemode-timer-test"); // no app open: its account sync, fetched before the switch, could store the old setting after it
    await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
    ActivityController<MakeModeActivity> screen = openMakeMode();
    MakeModeActivity cook = screen.get();
    assertTrue("the first step is shown", waitLong(() -> "Step 1 of 3".equals(shown(cook, R.id.stepNumberTextView))));
    buttonShowing(cook.getCurrentFragment().getView(), "Next step").performClick();
    assertTrue("the simmer step offers its timer",
        waitFor(() -> buttonShowing(cook.getCurrentFragment().getView(), "Start timer") != null));

    MakeItModeButton timer = (MakeItModeButton) buttonShowing(cook.getCurrentFragment().getView(), "Start timer");
    timer.performClick();
    assertTrue("the button counts down", waitFor(() -> timer.getText().toString().matches("00:(19|20):\\d\\d")));
    assertEquals(RoundedButton.ButtonType.UNCONNECTED_TIMER, timer.getButtonType());

    screen.pause();
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) cook.getSystemService(Context.ALARM_SERVICE))
        .peekNextScheduledAlarm();
    assertNotNull("an alarm is set for the timer", alarm);
    assertEquals("it tells the app the time is up", JobIntentServiceStartReceiver.GUIDED_RECIPE_TIME_IS_UP,
        shadowOf(alarm.operation).getSavedIntent().getStringExtra(JobIntentServiceStartReceiver.JOB_TO_START));
    // The app's stores outlive a test's application: the recipe with its running timer goes, so later tests start afresh.
    screen.stop().destroy();
    IxlevexApp.getRepoProvider().provideMakeItModeRepo().remove(GUIDED_RECIPE);
  }

  /**
   * J36 step trays and the end of a timer: the first guided step lists its ingredients and tools; when the simmer step's
   * timer runs out with make mode in front, the app shows its alert with the timer's finish message and plays its sound.
   */
  @Test
  public void aStepTimerEndingInFrontShowsItsAlertAndPlaysIt() throws Exception {
    aStoredSession("makemode-alert-test");
    java.util.List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
    org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
    ActivityController<MakeModeActivity> screen = openMakeMode();
    MakeModeActivity cook = screen.get();
    assertTrue("the first step is shown", waitLong(() -> "Step 1 of 3".equals(shown(cook, R.id.stepNumberTextView))));
    View tray = cook.getCurrentFragment().getView();
    boolean listed = waitLong(() -> texts(tray.findViewById(R.id.ingredientsContainer)).matches(".*olive oil.*onion \\(chopped\\).*"));
    assertTrue("its tray lists the step's ingredients: " + texts(tray), listed);
    assertTrue("and its tools", texts(tray.findViewById(R.id.toolsContainer)).matches(".*Soup pot.*Wooden spoon.*"));

    buttonShowing(cook.getCurrentFragment().getView(), "Next step").performClick();
    assertTrue("the simmer step offers its timer",
        waitFor(() -> buttonShowing(cook.getCurrentFragment().getView(), "Start timer") != null));
    buttonShowing(cook.getCurrentFragment().getView(), "Start timer").performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // The cook looks away for the timer's twenty minutes: the clock moves on, then the timer's next tick finds it ended.
    // (The alert's sound loops: the test lets no time pass after it starts.)
    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(21));
    shadowOf(android.os.Looper.getMainLooper()).idle();

    androidx.fragment.app.Fragment alert = cook.getSupportFragmentManager().findFragmentByTag("makeItModeAlertDialog");
    assertNotNull("the timer's alert is shown", alert);
    assertNotNull("with the finish message", textShowing(((androidx.fragment.app.DialogFragment) alert).getDialog()
        .getWindow().getDecorView(), "The soup has simmered: blend it next."));
    android.media.MediaPlayer sound = players.isEmpty() ? null : players.get(players.size() - 1);
    assertNotNull("its sound is loaded", sound);
    assertTrue("and plays", sound.isPlaying());
    screen.stop().destroy();
    IxlevexApp.getRepoProvider().provideMakeItModeRepo().remove(GUIDED_RECIPE);
  }

  private static View textShowing(View view, String text) {
    return buttonShowing(view, text);
  }

  /** The texts shown under a view, in order, separated by "|". */
  private static String texts(View view) {
    if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + "|" : "";
    StringBuilder all = new StringBuilder();
    if (view instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
    return all.toString();
  }

  /**
   * A guided recipe's page opened while another recipe cooks turns its footer image off; once that make mode ends and
   * the page comes back, the image is on again and a tap on it opens make mode for this recipe.
   */
  @Test
  public void aGuidedRecipesImageEntersMakeModeOnceAnotherRecipesMakeModeEnds() throws Exception {
    startWithAStoredSession("makemode-image");
    MakeModeActivity cook = openMakeMode().get();
    assertTrue(waitLong(() -> "Step 1 of 3".equals(shown(cook, R.id.stepNumberTextView))));
    buttonShowing(cook.getCurrentFragment().getView(), "Next step").performClick();
    assertTrue("the soup is in make mode", waitFor(() -> IxlevexApp.getRepoProvider().provideMakeItModeRepo().contains(GUIDED_RECIPE)));

    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder().setRecipeId("Banana-Oat-Muffins-1006").create();
    ActivityController<RecipeActivity> page = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup();
    View image = page.get().findViewById(R.id.guided_video_image);
    assertTrue("while the soup cooks the muffins' image is off", waitLong(() -> image.isShown() && !image.isEnabled()));

    IxlevexApp.getRepoProvider().provideMakeItModeRepo().remove(GUIDED_RECIPE);
    page.pause().resume();
    assertTrue("the image is on again", waitLong(image::isEnabled));
    image.performClick();
    Intent makeMode = shadowOf(page.get()).getNextStartedActivity();
    assertNotNull("a tap on the image opens make mode", makeMode);
    assertEquals(MakeModeActivity.class.getName(), makeMode.getComponent().getClassName());
  }

  /** The cooking bar, bound again with another list of recipes in make mode, shows the new list. */
  @Test
  public void theCookingBarBoundAgainShowsItsNewItems() {
    RecyclerView bar = new RecyclerView(RuntimeEnvironment.getApplication());
    CookingBarUiItem first = new CookingBarUiItem.ThermoItem(new ComponentName("app", "First"), "r1");
    CookingBarUiItem second = new CookingBarUiItem.ThermoItem(new ComponentName("app", "Second"), "r2");
    CookingModeBarBinding.setProCollections(bar, List.of(first, second), item -> { });
    boolean[] told = {false};
    bar.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() { told[0] = true; }
    });
    CookingModeBarBinding.setProCollections(bar, List.of(second, first, second), item -> { });
    assertTrue("the bar is told of its new items", told[0]);
  }

  /** For the signed-in user, opens the guided recipe's page from the server and taps "Make it"; make mode is set up but not yet waited on. */
  private static ActivityController<MakeModeActivity> openMakeMode() throws Exception {
    RecipeDetailsIntentData data = new RecipeDetailsIntentData.Builder()
        .setRecipeId(GUIDED_RECIPE).setLocalContentId(GUIDED_RECIPE)
        .setLocalSourceArea("related_recipes").setRecipeLocalSource(6)
        .create();
    RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class,
        RecipeActivity.buildRecipeActivityLaunchIntent(RuntimeEnvironment.getApplication(), data)).setup().get();
    TextView makeIt = recipe.findViewById(R.id.video_make_it_button);
    assertTrue("the recipe page offers make mode", waitLong(() -> makeIt.isShown() && makeIt.hasOnClickListeners()));
    assertEquals("Make it", makeIt.getText().toString());

    makeIt.performClick();
    Intent makeMode = shadowOf(recipe).getNextStartedActivity();
    assertEquals(MakeModeActivity.class.getName(), makeMode.getComponent().getClassName());
    return Robolectric.buildActivity(MakeModeActivity.class, makeMode).setup();
  }

  private static String shown(MakeModeActivity cook, int id) {
    View page = cook.getCurrentFragment() == null ? null : cook.getCurrentFragment().getView();
    TextView text = page == null ? null : page.findViewById(id);
    return text == null ? null : text.getText().toString();
  }

  /** The shown button of a step page with the given text. */
  private static View buttonShowing(View view, String text) {
    if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = buttonShowing(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
